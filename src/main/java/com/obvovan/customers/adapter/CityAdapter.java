/*
 * Shows a single-choice city picker. A selected city gets the highlighted background with white
 * text, and every other city gets the default background with dark grey text. Clicking a city
 * marks only that position as selected in the data, calls the listener and then redraws the list.
 * The listener therefore runs while the screen still shows the old highlight, although the data
 * already holds the new selection.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public CityAdapter() {
        super(R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityData item) {
        // An empty or null city name is shown as empty text instead of being passed to the view.
        helper.setText(R.id.tv_item_city, TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName())
                .setBackgroundRes(R.id.tv_item_city,
                        item.isSelect() ? R.drawable.bg_shape_comment_desc_on : R.drawable.bg_shape_comment_desc_default)
                .setTextColor(R.id.tv_item_city, item.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        helper.setOnClickListener(R.id.tv_item_city, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With three cities, tapping index 1 leaves the flags as false, true, false.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(i == helper.getLayoutPosition());
                }
                if (null != itemListener) {
                    itemListener.onItemClickListener(view, helper.getLayoutPosition(), item);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
