/*
 * Lists submitted invoice requests with their date, header, tax identity, amount, email and
 * processing time. Each row also has a colored status label and a remarks line chosen by status.
 * Tapping a row passes the record to the listener.
 */
package com.obvovan.customers.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.InvoiceRecordResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceRecordAdapter extends BaseQuickAdapter<InvoiceRecordResponse, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public InvoiceRecordAdapter() {
        super(R.layout.item_invoice_record);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceRecordResponse item) {
        // Empty text fields show as blank. The amount goes through String.valueOf, so its format
        // follows the getter's type.
        helper.setText(R.id.tv_item_record_date, TextUtils.isEmpty(item.getSubmitTime()) ? "" : item.getSubmitTime())
                .setText(R.id.tv_item_record_company, TextUtils.isEmpty(item.getHeader()) ? "" : item.getHeader())
                .setText(R.id.tv_item_record_number, TextUtils.isEmpty(item.getTaxesIdentity()) ? "" : item.getTaxesIdentity())
                .setText(R.id.tv_item_record_price, String.valueOf(item.getOriginalMoney()))
                .setText(R.id.tv_item_record_email, TextUtils.isEmpty(item.getEmail()) ? "" : item.getEmail())
                .setText(R.id.tv_item_record_status_date, TextUtils.isEmpty(item.getBillTime()) ? "" : item.getBillTime());

        TextView tvStatus = helper.getView(R.id.tv_item_record_status);
        TextView tvRemarks = helper.getView(R.id.tv_item_record_remarks);

        // These defaults apply when the status is not 1, 2 or 3: gray text, a blank label and
        // blank remarks. The remarks view's visibility is then left untouched and keeps its
        // previous state.
        String remarks = "";
        String status = "";
        int color = Color.parseColor("#333333");
        switch (item.getStatus()) {
            // Status 1 builds the invoice-number remark but hides the remarks view.
            case 1:
                color = Color.parseColor("#666C9F");
                remarks = "发票编号：" + (TextUtils.isEmpty(item.getInvoiceNum()) ? "" : item.getInvoiceNum());
                tvRemarks.setVisibility(View.GONE);
                status = "开票中";
                break;
            // Status 2 shows the reason in red, or a blank line if there is none.
            case 2:
                color = Color.parseColor("#CB2934");
                remarks = TextUtils.isEmpty(item.getReason()) ? "" : item.getReason();
                tvRemarks.setVisibility(View.VISIBLE);
                status = "已驳回";
                break;

            // Status 3 shows the invoice number in green.
            case 3:
                color = Color.parseColor("#20B922");
                remarks = "发票编号：" + (TextUtils.isEmpty(item.getInvoiceNum()) ? "" : item.getInvoiceNum());
                tvRemarks.setVisibility(View.VISIBLE);
                status = "已开票";
                break;
        }

        tvStatus.setTextColor(color);
        tvStatus.setText(status);

        // Written in every case, even while the view is hidden.
        tvRemarks.setText(remarks);

        helper.setOnClickListener(R.id.cl_item_invoice_record, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The position is read at tap time, so it matches the row's current place.
                    onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
