/*
 * Shows a single-choice strip of type names. The selected entry is drawn bold at 14sp on white,
 * and every other entry is plain at 12sp on a transparent background. A click marks only the
 * clicked position as selected in the backing data, redraws the whole list and then passes view,
 * position and item to the listener if one is set. Selection is kept in the item beans, so each
 * rebind reads it back from them.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.AddtionalTitleBean;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdditionalTypeAdapter extends BaseQuickAdapter<AddtionalTitleBean, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public AdditionalTypeAdapter() {
        super(R.layout.item_additional_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddtionalTitleBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_item_type_name);
        textView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        textView.setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setBackgroundColor(item.isSelect() ? Color.WHITE : Color.TRANSPARENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isSelect() ? 14f : 12f);
        textView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Every item is rewritten, so clicking position 2 of four items leaves only index
                // 2 selected.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(helper.getLayoutPosition() == i);
                }
                // The whole list is redrawn because the row that was selected before must lose its
                // bold text and white background.
                notifyDataSetChanged();
                if (null != itemListener) {
                    itemListener.onItemClickListener(view, helper.getLayoutPosition(), item);
                }
            }
        });

    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
