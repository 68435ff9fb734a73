/*
 * Exercises invoice application end to end against the fake server. The first test goes from the
 * manager list through the application screen into the more-details screen and back. It then
 * submits a company invoice, checks every stored field, and checks that the manager afterwards
 * shows its empty view with a zero total. The other two tests submit a form repeatedly, fixing one
 * field after each refusal, so each tip proves the checks run in a fixed order and stop at the
 * first failure. Tips are read from the newest dialog through tip().
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.InvoiceActivity;
import com.obvovan.customers.me.ui.InvoiceManagerActivity;
import com.obvovan.customers.me.ui.InvoiceMoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Applying for an invoice, for a company (with its more-details screen) or a person; the checks on the way. */
public class InvoiceApplyTest extends AppTestBase {

    /**
     * The seed user's phone, which also appears prefilled as the contact phone and is stored with
     * each invoice.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void companyInvoiceWithMoreDetailsIsStoredAndLeavesTheList() {
        loggedInAs(PHONE);
        // The first order is read before any screen opens so the stored invoice's orderNo can be
        // compared with it.
        String orderNo = server.orders(PHONE).get(0).get("orderNo").getAsString();
        InvoiceManagerActivity manager = start(InvoiceManagerActivity.class, null);
        // Selecting the first invoiceable row enables the next button, which then opens the
        // application screen.
        click("cl_item_manager");
        click("btn_manager");
        Activity apply = follow();
        // The price is the selected order's amount handed on from the manager, shown with a yen
        // sign and one decimal.
        assertEquals("￥188.0", text(apply, R.id.tv_invoice_price));
        assertEquals(PHONE, field(apply, R.id.icl_phone).getText().toString());
        field(apply, R.id.icl_company).setText("北京远航科技有限公司");
        field(apply, R.id.icl_number).setText("91110105MA01ABCDE1");
        field(apply, R.id.icl_email).setText("zhang@example.com");

        click("tv_invoice_more_desc");
        Activity more = follow();
        assertEquals(InvoiceMoreActivity.class, more.getClass());
        ((EditText) more.findViewById(R.id.acet_company_more)).setText("北京市朝阳区建国路88号");
        ((EditText) more.findViewById(R.id.acet_company_phone)).setText("010-88886666");
        ((EditText) more.findViewById(R.id.acet_company_bank)).setText("招商银行北京分行");
        ((EditText) more.findViewById(R.id.acet_company_bank_number)).setText("6225880012345678");
        ((EditText) more.findViewById(R.id.acet_company_remarks)).setText("请尽快开具");
        click(more.findViewById(R.id.btn_invoice_more_submit));
        assertTrue(more.isFinishing());
        // The returned details are joined with the enumeration comma in the order address, phone,
        // bank, account. The remarks are left out of this summary but are still submitted, as the
        // description check below shows.
        assertEquals("北京市朝阳区建国路88号、010-88886666、招商银行北京分行、6225880012345678", text(apply, R.id.tv_invoice_more_desc));

        click(apply.findViewById(R.id.btn_submit));
        assertTrue(tip().contains("提交成功"));
        List<JsonObject> invoices = server.invoices(PHONE);
        assertEquals(1, invoices.size());
        JsonObject invoice = invoices.get(0);
        assertEquals("北京远航科技有限公司", invoice.get("header").getAsString());
        // Header type 1 is the company header, the tab left selected here; the personal tab gives
        // 2, as the next test shows.
        assertEquals(1, invoice.get("headerType").getAsInt());
        assertEquals("91110105MA01ABCDE1", invoice.get("taxesIdentity").getAsString());
        assertEquals(PHONE, invoice.get("contactPhone").getAsString());
        assertEquals("zhang@example.com", invoice.get("email").getAsString());
        assertEquals(188.0, invoice.get("originalMoney").getAsDouble(), 0);
        assertEquals(orderNo, invoice.get("orderNo").getAsString());
        // The bank name is stored under accounts and the account number under accountsBank.
        assertEquals("招商银行北京分行", invoice.get("accounts").getAsString());
        assertEquals("6225880012345678", invoice.get("accountsBank").getAsString());
        assertEquals("请尽快开具", invoice.get("description").getAsString());
        // Once submitted, the order is no longer invoiceable: the manager underneath shows its
        // empty view and a total of 0.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.el_invoice).getVisibility());
        assertEquals("0", text(manager, R.id.tv_invoice_manager_total));
    }

    @Test
    public void headerTaxNumberPhoneAndEmailAreCheckedInTurn() throws Exception {
        loggedInAs(PHONE);
        Bundle extras = new Bundle();
        extras.putDouble("price", 188.0);
        // Opening the application screen directly needs the two extras the manager would pass on:
        // price and orderNo.
        extras.putString("orderNo", server.orders(PHONE).get(0).get("orderNo").getAsString());
        InvoiceActivity apply = start(InvoiceActivity.class, extras);
        View submit = apply.findViewById(R.id.btn_submit);

        click(submit);
        assertTrue(tip().contains("请输入发票抬头"));
        field(apply, R.id.icl_company).setText("张三");
        again(submit);
        assertTrue(tip().contains("请输入纳税人识别号"));

        // Switching to the personal header hides the tax-number field and relabels the header, so
        // the tax-number check no longer blocks the submit.
        click(apply.findViewById(R.id.ll_invoice_private));
        assertEquals(View.GONE, apply.findViewById(R.id.icl_number).getVisibility());
        assertEquals("个人抬头", ((TextView) apply.findViewById(R.id.icl_company).findViewById(R.id.tv_invoice_name)).getText().toString());
        // Ten digits, one short of a mobile number, so the phone check refuses it.
        field(apply, R.id.icl_phone).setText("1380000000");
        again(submit);
        assertTrue(tip().contains("请输入正确的手机号码"));
        field(apply, R.id.icl_phone).setText(PHONE);
        // No dot after the domain, so the email check refuses it; nothing has reached the server
        // yet.
        field(apply, R.id.icl_email).setText("zhang@example");
        again(submit);
        assertTrue(tip().contains("请输入正确的邮箱地址"));
        assertTrue(server.invoices(PHONE).isEmpty());

        field(apply, R.id.icl_email).setText("zhang@example.com");
        again(submit);
        assertTrue(tip().contains("提交成功"));
        assertEquals(2, server.invoices(PHONE).get(0).get("headerType").getAsInt());
    }

    @Test
    public void moreDetailsNeedAddressPhoneBankAndAccount() throws Exception {
        loggedInAs(PHONE);
        InvoiceMoreActivity more = start(InvoiceMoreActivity.class, null);
        View submit = more.findViewById(R.id.btn_invoice_more_submit);
        click(submit);
        assertTrue(tip().contains("请输入公司地址"));
        ((EditText) more.findViewById(R.id.acet_company_more)).setText("北京市朝阳区建国路88号");
        again(submit);
        // The company phone check uses the mobile-number message, yet a landline with area code
        // and hyphen passes on the next try.
        assertTrue(tip().contains("请输入正确的手机号码"));
        ((EditText) more.findViewById(R.id.acet_company_phone)).setText("010-88886666");
        again(submit);
        assertTrue(tip().contains("请输入开户银行"));
        ((EditText) more.findViewById(R.id.acet_company_bank)).setText("招商银行北京分行");
        again(submit);
        assertTrue(tip().contains("请输入银行账号"));
        // Still open after four refusals; the screen finishes only once address, phone, bank and
        // account are filled, while remarks stay optional.
        assertFalse(more.isFinishing());
        ((EditText) more.findViewById(R.id.acet_company_bank_number)).setText("6225880012345678");
        again(submit);
        assertTrue(more.isFinishing());
    }

    /** A second click on the same button, past the app's double-click guard. */
    private void again(View button) throws InterruptedException {
        Thread.sleep(810);
        click(button);
    }

    private static EditText field(Activity screen, int childLayout) {
        // Each application input is an included layout whose text field shares one id, so the
        // lookup goes through the row's own id first.
        return screen.findViewById(childLayout).findViewById(R.id.acet_invoice_content);
    }

    /** The texts of the newest dialog on screen (the app's success and error tips). */
    private static String tip() {
        // The dialog must still be showing, so a tip that was already dismissed fails the test
        // instead of being read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return Screen.text(dialog.getWindow().getDecorView());
    }
}
