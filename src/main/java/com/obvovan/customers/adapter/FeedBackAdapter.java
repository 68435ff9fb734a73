/*
 * Shows feedback categories as a single-choice list with a tick on each row. The selection is
 * stored on the items themselves. A tap marks the tapped row selected and clears all others, tells
 * the listener, then redraws every row so the ticks follow the new state.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.FeedBackResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackResponse, BaseViewHolder> {


    private OnAdapterItemListener itemListener;

    public FeedBackAdapter() {
        super(R.layout.item_feed_back);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FeedBackResponse item) {

        helper.setText(R.id.tv_item_feed_back_name, TextUtils.isEmpty(item.getClassifyName()) ? "" : item.getClassifyName())
                .setImageResource(R.id.iv_item_feed_back_select, item.isSelect() ? R.drawable.icon_tick_on : R.drawable.icon_tick_default);

        helper.setOnClickListener(R.id.ll_item_feed_back, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Compares against the position at tap time, so afterwards exactly one item has
                // isSelect true, provided that position lies within mData.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(i == helper.getLayoutPosition());
                }

                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
                // A full refresh is needed because the previously ticked row must redraw too, not
                // only the tapped one.
                notifyDataSetChanged();
            }
        });
    }


    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;

    }
}
