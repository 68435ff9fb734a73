/*
 * Lists GaoDeCity entries with a letter header that appears only above the first city of each
 * first-letter group. Tapping a city name reports that city and its current position to the
 * listener.
 */
package com.obvovan.customers.adapter;

import android.view.View;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.GaoDeCity;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GaoDeCityAdapter extends BaseQuickAdapter<GaoDeCity, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public GaoDeCityAdapter() {
        super(R.layout.item_gaode_city);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GaoDeCity city) {
        String firstLetter = city.getFirstLetter();
        TextView cityLetterView = helper.getView(R.id.tv_item_city_title);
        TextView nameView = helper.getView(R.id.tv_item_city_name);

        // Reset to visible first, because the view may be recycled from a row where the header was
        // hidden.
        cityLetterView.setVisibility(View.VISIBLE);
        cityLetterView.setText(firstLetter.toUpperCase());

        int selection = helper.getLayoutPosition();
        int position = getPositionForSection(firstLetter);

        // The header stays only on the first row carrying this letter. For letters A, A, B, rows 0
        // and 2 show headers and row 1 does not. A letter that reappears later in the list gets no
        // header there, so the data needs to be grouped by letter.
        if (selection != position) {
            cityLetterView.setVisibility(View.GONE);
        }

        nameView.setText(city.getName());

        nameView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), city);

                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * A linear scan that returns the first index whose first letter matches case-insensitively, or
     * -1 if none matches. It runs once per bound row, so its cost grows with the list size.
     */
    public int getPositionForSection(String catalog) {
        for (int i = 0; i < mData.size(); i++) {
            String firstLetter = mData.get(i).getFirstLetter();
            if (catalog.equalsIgnoreCase(firstLetter)) {
                return i;
            }
        }
        return -1;
    }
}
