/*
 * Binds each MeMenuBean to a row showing its name, its icon and a divider that is hidden on the
 * last row. Taps on the row container go to the listener set through setItemListener; until one is
 * set, taps do nothing.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MeMenuBean;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeMenuAdapter extends BaseQuickAdapter<MeMenuBean, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public MeMenuAdapter() {
        super(R.layout.item_me_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeMenuBean item) {
        // An empty name leaves the text view as it is; it is not cleared.
        if (!TextUtils.isEmpty(item.getMenuName())) {
            helper.setText(R.id.tv_item_me_menu_name, item.getMenuName());
        }
        helper.setImageResource(R.id.iv_item_me_menu_icon, item.getMenuIcon());

        ConstraintLayout cl = helper.getView(R.id.cl_item_me_menu);

        cl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });

        // With five items, only position 4 equals size minus one, so only that row hides its
        // divider; INVISIBLE keeps the line's space in the layout.
        boolean isLast= helper.getAdapterPosition() == mData.size() - 1;
        helper.getView(R.id.v_me_menu_line).setVisibility(isLast ?View.INVISIBLE : View.VISIBLE);
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
