/*
 * Shows each AdditionalSection as a titled row that holds a nested list of its content items,
 * built with a fresh ContentChildAdapter on every bind. A click inside the nested list reaches the
 * listener set here as two calls. The first carries the outer row position and section, and the
 * second carries the child view, child position and child object. Rows bound while no listener is
 * set get no nested click handler, so the listener should be set before data arrives.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.AdditionalSection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdditionalContentAdapter extends BaseQuickAdapter<AdditionalSection, BaseViewHolder> {

    private AdditionalContentAdapterItemListener itemListener;

    public AdditionalContentAdapter() {
        super(R.layout.item_content_child);
    }

    /**
     * The outer position and section come through onItemListener, and what the nested adapter
     * reported comes through onItemChildListener.
     */
    public interface AdditionalContentAdapterItemListener {
        void onItemChildListener(View view, int position, Object object);

        void onItemListener(int position, Object object);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdditionalSection item) {
        helper.setText(R.id.tv_item_content_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_item_child);
        // A new layout manager and adapter replace whatever a recycled row held, so the nested
        // list shows only this section's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        ContentChildAdapter contentChildAdapter = new ContentChildAdapter();
        contentChildAdapter.setNewData(item.getContentBean());

        recyclerView.setAdapter(contentChildAdapter);
        if (null != itemListener) {
            contentChildAdapter.setItemListener((view, position, object) -> {
                // Checked again at click time because the listener may have been replaced with
                // null after the row was bound.
                if (null != itemListener) {
                    // The layout position is read when the click happens, so it is the row's
                    // current place rather than its place at bind time.
                    itemListener.onItemListener(helper.getLayoutPosition(), item);
                    itemListener.onItemChildListener(view, position, object);
                }
            });

        }

    }

    public void setItemListener(AdditionalContentAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
