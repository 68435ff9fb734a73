/*
 * Checks the invoiceable-order list against a fake server in which the seed user's air-conditioner
 * order is completed and marked paid, giving two rows. Tapping a row toggles its selection, the
 * total sums the selected prices, and the next button is enabled only while something is selected.
 * Next passes the selection's total and order number on to the application screen. Further tests
 * cover select-all, unselecting everything, a pull-to-refresh that resets the selection, and an
 * ended session.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.InvoiceActivity;
import com.obvovan.customers.me.ui.InvoiceManagerActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;

/** The orders that can be invoiced, their selection and total, on to the application. */
public class InvoiceManagerTest extends AppTestBase {

    /**
     * Order number of the seed user's air-conditioner order, which shows as the 100.0 row at the
     * top of the list.
     */
    private static final String AIR = "KT202401050001";

    /** The seed user's open air-conditioner order is done and its deposit paid: two orders can be invoiced. */
    private String twoInvoiceableOrders() {
        String token = loggedInAs("13800000000");
        // Completing and paying the order make it invoiceable alongside the 188.0 order, giving
        // the two rows the tests expect.
        server.completeOrder(AIR);
        server.markPaid(AIR);
        return token;
    }

    @Test
    public void ordersSelectedAndTotalledGoOnToTheApplication() {
        twoInvoiceableOrders();
        InvoiceManagerActivity screen = start(InvoiceManagerActivity.class, null);
        assertTrue(Screen.text().contains("订单完成后180天内可申请开具发票"));
        RecyclerView rows = screen.findViewById(R.id.rv_invoice_manager);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("100.0", text(rows.getChildAt(0), R.id.tv_item_manager_price));
        assertEquals("2024-12-25 10:00", text(rows.getChildAt(0), R.id.tv_item_manager_date));
        assertEquals("188.0", text(rows.getChildAt(1), R.id.tv_item_manager_price));
        assertEquals("北京市朝阳区建国路88号", text(rows.getChildAt(1), R.id.tv_item_install_address));
        assertEquals("北京市海淀区中关村大街1号", text(rows.getChildAt(1), R.id.tv_item_uninstall_address));
        View next = screen.findViewById(R.id.btn_manager);
        assertFalse(next.isEnabled());

        click(rows.getChildAt(1).findViewById(R.id.cl_item_manager));
        // Tracing the taps: row 1 gives 188.0; adding row 0 gives 100.0 + 188.0 = 288.0; tapping
        // row 1 again removes it and leaves 100.0.
        assertEquals("188.0", text(screen, R.id.tv_invoice_manager_total));
        assertTrue(next.isEnabled());
        click(rows.getChildAt(0).findViewById(R.id.cl_item_manager));
        assertEquals("288.0", text(screen, R.id.tv_invoice_manager_total));
        click(rows.getChildAt(1).findViewById(R.id.cl_item_manager));
        assertEquals("100.0", text(screen, R.id.tv_invoice_manager_total));

        click(next);
        Intent apply = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), apply.getComponent().getClassName());
        // Only row 0 is left selected, so the extras carry its 100.0 and the air-conditioner order
        // number.
        assertEquals(100.0, apply.getDoubleExtra("price", 0), 0);
        assertEquals(AIR, apply.getStringExtra("orderNo"));
    }

    @Test
    public void selectAllUnselectAndRefreshKeepTheTotalTrue() {
        twoInvoiceableOrders();
        InvoiceManagerActivity screen = start(InvoiceManagerActivity.class, null);
        CheckBox all = screen.findViewById(R.id.cb_manager);
        View next = screen.findViewById(R.id.btn_manager);

        click(all);
        assertEquals("288.0", text(screen, R.id.tv_invoice_manager_total));
        assertTrue(next.isEnabled());
        click(all);
        assertEquals("0.0", text(screen, R.id.tv_invoice_manager_total));
        assertFalse(next.isEnabled());

        RecyclerView rows = screen.findViewById(R.id.rv_invoice_manager);
        click(rows.getChildAt(0).findViewById(R.id.cl_item_manager));
        assertEquals("100.0", text(screen, R.id.tv_invoice_manager_total));
        // The request count taken before the drag proves the pull went back to the server instead
        // of only redrawing.
        int served = server.requestsServed();
        drag(screen.findViewById(R.id.srl_invoice), 600);
        assertTrue(server.requestsServed() > served);
        assertEquals(2, rows.getAdapter().getItemCount());
        // After the refresh the earlier selection of row 0 is gone: the total is back to 0.0, next
        // is disabled and select-all is unchecked.
        assertEquals("0.0", text(screen, R.id.tv_invoice_manager_total));
        assertFalse(next.isEnabled());
        assertFalse(all.isChecked());
    }

    @Test
    public void endedSessionShowsTheEmptyListAndLogsOut() {
        // The session is ended on the server after login, so the list request fails while the
        // token is still stored locally.
        server.endSession(loggedInAs("13800000000"));
        InvoiceManagerActivity screen = start(InvoiceManagerActivity.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.el_invoice).getVisibility());
        assertTrue(Screen.text().contains("暂无可开具发票的订单~"));
        // Logging out is observed as the stored token becoming an empty string.
        assertEquals("", SharedPreUtils.userToken(app));
    }
}
