/*
 * Shows address rows of three kinds chosen by item type: 1 uses the install layout, 2 the channel
 * layout and 3 the uninstall layout. Each kind reads the same getInstall child, logs its address
 * and writes address and phone into its own layout's two text views. An item type other than these
 * three matches no case, so its row is left unwritten.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.MultiConfirmInstallChild;
import com.obvovan.customers.util.LoggerUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConfirmInstallAdapter extends BaseMultiItemQuickAdapter<MultiConfirmInstall, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and each item's type picks one of the three
     * layouts registered below.
     */
    public ConfirmInstallAdapter(List<MultiConfirmInstall> data) {
        super(data);
        addItemType(1, R.layout.item_confirm_install);
        addItemType(2, R.layout.item_confirm_channel);
        addItemType(3, R.layout.item_confirm_uninstall);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiConfirmInstall item) {
        LoggerUtils.e(TAG, "TYPE:" + item.getItemType());
        // Each case looks up only the ids of its own layout, so an item's type must match the
        // layout its row was inflated with.
        switch (item.getItemType()) {
            case 1:
                //安装
                MultiConfirmInstallChild install = item.getInstall();
                // A null child clears the row's text, and so does an empty phone for its
                // view, which matters for recycled rows.
                if (install != null) {
                    LoggerUtils.e(TAG, "install_address:" + install.getAddressName());
                    helper.setText(R.id.tv_item_install_address, install.getAddressName());
                    if (!TextUtils.isEmpty(install.getPhone())) {
                        helper.setText(R.id.tv_item_install_desc, install.getPhone());
                    } else {
                        helper.setText(R.id.tv_item_install_desc, "");
                    }
                } else {
                    helper.setText(R.id.tv_item_install_address, "");
                    helper.setText(R.id.tv_item_install_desc, "");
                }
                break;
            // The channel row follows the same rules as the install case, with its own view ids.
            case 2:
                MultiConfirmInstallChild channel = item.getInstall();
                if (channel != null) {
                    LoggerUtils.e(TAG, "channel_address:" + channel.getAddressName());
                    helper.setText(R.id.tv_item_channel_address, channel.getAddressName());
                    if (!TextUtils.isEmpty(channel.getPhone())) {
                        helper.setText(R.id.tv_item_channel_desc, channel.getPhone());
                    } else {
                        helper.setText(R.id.tv_item_channel_desc, "");
                    }
                } else {
                    helper.setText(R.id.tv_item_channel_address, "");
                    helper.setText(R.id.tv_item_channel_desc, "");
                }
                break;
            // The uninstall row follows the same rules again, with the uninstall layout's ids.
            case 3:
                MultiConfirmInstallChild unInstall = item.getInstall();
                if (unInstall != null) {
                    LoggerUtils.e(TAG, "unInstall_address:" + unInstall.getAddressName());
                    helper.setText(R.id.tv_item_uninstall_address, unInstall.getAddressName());
                    if (!TextUtils.isEmpty(unInstall.getPhone())) {
                        helper.setText(R.id.tv_item_uninstall_desc, unInstall.getPhone());
                    } else {
                        helper.setText(R.id.tv_item_uninstall_desc, "");
                    }
                } else {
                    helper.setText(R.id.tv_item_uninstall_address, "");
                    helper.setText(R.id.tv_item_uninstall_desc, "");
                }
                break;
        }
    }
}
