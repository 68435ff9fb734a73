/*
 * Shows groups of options, each drawn as a row of text chips inside a FlowLayout. Within a group
 * only one chip is selected: tapping a chip marks every child with the same name as selected and
 * clears the rest. The whole list is then redrawn, which rebuilds the chips with their new colours
 * and backgrounds.
 */
package com.obvovan.customers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.bean.home.ExtraListDataChild;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopoupSelectAdapter extends BaseQuickAdapter<ExtraListData, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public PopoupSelectAdapter() {
        super(R.layout.item_pop_additional_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraListData item) {
        FlowLayout flowLayout = helper.getView(R.id.fl_item_pop_select);
        // Reused rows still hold chips from their last bind, so they are cleared first; without
        // this the chips would pile up.
        flowLayout.removeAllViews();
        // Assumes getThingSpecVoList is non-null; a null list throws here.
        for (int i = 0; i < item.getThingSpecVoList().size(); i++) {
            ExtraListDataChild child = item.getThingSpecVoList().get(i);
            TextView view = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_pop_select_child, flowLayout, false);
            // The text colour and background both follow the child's selected flag, and the click
            // below changes that flag.
            view.setTextColor(child.isSelect() ? ContextCompat.getColor(flowLayout.getContext(), R.color.main_color) : ContextCompat.getColor(flowLayout.getContext(), R.color.color_999999));
            view.setBackgroundResource(child.isSelect() ? R.drawable.bg_shape_pop_child_on : R.drawable.bg_shape_pop_child_default);
            view.setText(child.getName());
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (ExtraListDataChild other : item.getThingSpecVoList()) {
                        // Matches by name, not by object, so two children with the same name are
                        // both selected; a child with a null name throws here.
                        if (other.getName().equals(child.getName())) {
                            other.setSelect(true);
                        } else {
                            other.setSelect(false);
                        }
                    }
                    // Redraws every row because selection lives in the data, and the chips are
                    // rebuilt from it in convert.
                    notifyDataSetChanged();
                }
            });
            flowLayout.addView(view);
        }
    }


    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
