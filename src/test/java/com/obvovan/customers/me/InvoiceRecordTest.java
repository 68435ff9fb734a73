/*
 * Seeds three invoice applications by posting to the app's endpoint. Two are then settled on the
 * fake server, one rejected and one issued, and the third is left pending. The test opens the
 * history from the manager's edit action. Rows come newest first, each with its status text,
 * colour and remark line. Tapping the issued company invoice and the pending personal one opens
 * details with and without the company section.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.me.ui.InvoiceManagerActivity;
import com.obvovan.customers.me.ui.InvoiceRecordActivity;
import com.obvovan.customers.me.ui.InvoiceRecordDetailsActivity;

import org.junit.Test;

import java.util.List;

/** The invoice history with each status, and an invoice's details. */
public class InvoiceRecordTest extends AppTestBase {

    private static final String PHONE = "13800000000", AIR = "KT202401050001";

    @Test
    public void historyShowsEachStatusAndOpensTheDetails() throws Exception {
        String token = loggedInAs(PHONE);
        server.completeOrder(AIR);
        server.markPaid(AIR);
        // Both company applications go against the user's first order; the personal one goes
        // against the air-conditioner order.
        String move = server.orders(PHONE).get(0).get("orderNo").getAsString();
        // A rejected application does not block a second one for the same order, which here is
        // then issued with a number.
        server.settleInvoice(apply(token, move, 188, 1), false, "税号有误");
        server.settleInvoice(apply(token, move, 188, 1), true, "No.20240001");
        apply(token, AIR, 100, 2);

        start(InvoiceManagerActivity.class, null);
        click("tv_base_edit");
        Activity history = follow();
        assertEquals(InvoiceRecordActivity.class, history.getClass());
        RecyclerView rows = history.findViewById(R.id.rv_invoice_record);
        // Three rows in reverse order of application: the pending personal one at 0, the issued
        // one at 1, the rejected one at 2.
        assertEquals(3, rows.getAdapter().getItemCount());
        // A pending row hides its remarks line, so null is passed for the remark.
        assertRow(rows.getChildAt(0), "开票中", "#666C9F", null);
        assertEquals("100.0", text(rows.getChildAt(0), R.id.tv_item_record_price));
        assertRow(rows.getChildAt(1), "已开票", "#20B922", "发票编号：No.20240001");
        assertRow(rows.getChildAt(2), "已驳回", "#CB2934", "税号有误");
        assertEquals("北京远航科技有限公司", text(rows.getChildAt(2), R.id.tv_item_record_company));

        click(rows.getChildAt(1).findViewById(R.id.cl_item_invoice_record));
        Activity details = follow();
        assertEquals(InvoiceRecordDetailsActivity.class, details.getClass());
        assertEquals("已开票", text(details.getWindow().getDecorView(), R.id.tv_incoice_details_status_name));
        assertEquals("发票编号：No.20240001", text(details.getWindow().getDecorView(), R.id.tv_incoice_details_reason));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_company).getVisibility());
        assertEquals("北京远航科技有限公司", detail(details, R.id.idcl_header));
        assertEquals("91110105MA01ABCDE1", detail(details, R.id.idcl_taxes_identity));
        // A field left empty on the application shows as a double dash on the details screen.
        assertEquals("--", detail(details, R.id.idcl_company_address));
        assertEquals("188.0", detail(details, R.id.idcl_total_price));
        assertEquals(PHONE, detail(details, R.id.idcl_phone));
        details.finish();

        click(rows.getChildAt(0).findViewById(R.id.cl_item_invoice_record));
        Activity personal = follow();
        assertEquals("开票中", text(personal.getWindow().getDecorView(), R.id.tv_incoice_details_status_name));
        // A personal header hides the company block on the details screen.
        assertEquals(View.GONE, personal.findViewById(R.id.ll_company).getVisibility());
    }

    private static void assertRow(View row, String status, String colour, String remark) {
        TextView label = row.findViewById(R.id.tv_item_record_status);
        assertEquals(status, label.getText().toString());
        // Colours are compared as parsed ints, so the letter case in the hex string does not
        // matter.
        assertEquals(Color.parseColor(colour), label.getCurrentTextColor());
        TextView remarks = row.findViewById(R.id.tv_item_record_remarks);
        // The remarks view must be gone exactly when no remark is expected, and visible with the
        // exact text otherwise.
        assertEquals(remark == null ? View.GONE : View.VISIBLE, remarks.getVisibility());
        if (remark != null) {
            assertEquals(remark, remarks.getText().toString());
        }
    }

    private static String detail(Activity details, int row) {
        // Each details row is an included layout whose value sits in the shared content view.
        return text(details.findViewById(row), R.id.tv_record_details_chil_content);
    }

    /** Setup: an invoice application as the app posts it (header type 1 company, 2 person); answers the stored invoice's id. */
    private String apply(String token, String orderNo, double money, int headerType) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("header", headerType == 1 ? "北京远航科技有限公司" : "张三");
        body.addProperty("headerType", headerType);
        body.addProperty("taxesIdentity", headerType == 1 ? "91110105MA01ABCDE1" : "");
        body.addProperty("phone", PHONE);
        body.addProperty("email", "zhang@example.com");
        body.addProperty("originalMoney", money);
        body.addProperty("actualMoney", money);
        body.addProperty("orderNo", orderNo);
        body.addProperty("invoiceType", 1);
        // Setup fails unless the raw response contains a code of 200.
        assertTrue(post("customer/app/customer/invoice/applyBillsByUser", token, body.toString()).toString().contains("\"code\":200"));
        List<JsonObject> invoices = server.invoices(PHONE);
        // The new invoice is taken to be the last one the server lists for the phone; its id is
        // what settleInvoice needs.
        return invoices.get(invoices.size() - 1).get("id").getAsString();
    }
}
