/*
 * Tests the orders tab of the main screen. It covers the three pages filled from the test server
 * for the seed user and how the created-order event, the login event and a pull down reload them.
 * It also covers cancelling from a row after a confirm dialog. buttons() binds a single OrderList
 * to a fresh OrderAdapter set to a page, and reads the two action buttons. That gives a table of
 * page, status and flags against the labels shown.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.OrderAdapter;
import com.obvovan.customers.bean.order.OrderList;
import com.obvovan.customers.Screen;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.LoginSuccessEvent;
import com.obvovan.customers.util.EventBusUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** The orders tab's three states, refresh, reloads, cancelling a row. */
public class OrderListTest extends OrdersTestBase {

    @Test
    public void listsTheUsersOrdersByStateRefreshesAndReloads() throws Exception {
        MainActivity main = mainOnOrders();
        View going = page(main, 0);
        // The seed user starts with one in-progress air order, which can be paid but not
        // cancelled.
        assertEquals(1, rows(going));
        String air = Screen.text(row(going, 0));
        for (String shown : new String[]{"空调订单", "2024-12-25 10:00", "北京市海淀区中关村大街1号", "北京市朝阳区建国路88号", "加氟", "拆卸", "300.0", "100.0", "去支付"}) {
            assertTrue(air, air.contains(shown));
        }
        assertFalse(air.contains("取消订单"));
        String moved = Screen.text(row(page(main, 1), 0));
        assertTrue(moved, moved.contains("普通搬家\n2024-01-04 10:00-12:00\n北京市朝阳区建国路88号\n北京市海淀区中关村大街1号") && moved.contains("订单评价"));
        View cancelled = page(main, 2);
        assertEquals(0, rows(cancelled));
        // An empty page hides its list and shows the empty text; rows() counts a hidden list as
        // zero.
        assertTrue(Screen.text(cancelled).contains("您没订单哟~"));

        // The confirm screen's created-order event brings the new order into the first state.
        String orderNo = newOrder(token);
        CreateOrderEvent created = new CreateOrderEvent();
        created.setStatus(1);
        // The event carries status 1; after settle, the new order heads the first page, ahead of
        // the air order.
        EventBusUtils.getIntance().eventSendMsg(created);
        settle();
        going = page(main, 0);
        assertEquals(2, rows(going));
        String fresh = Screen.text(row(going, 0));
        assertTrue(fresh, fresh.contains("北京市东城区王府井大街1号") && fresh.contains("取消订单") && fresh.contains("去支付"));

        // A driver takes it: a pull-down shows it can't be cancelled any more.
        server.acceptOrder(orderNo);
        // Only the pull down refresh reflects the server's accept; without it the row would keep
        // its old buttons.
        drag(view(going, "srl_order"), 400);
        assertFalse(Screen.text(row(going, 0)).contains("取消订单"));

        // Done meanwhile: a login reloads every state.
        server.completeOrder(orderNo);
        // A LoginSuccessEvent alone reloads both pages: the finished order leaves page 0 and
        // becomes the done page's second row.
        EventBusUtils.getIntance().eventSendMsg(new LoginSuccessEvent());
        settle();
        assertEquals(1, rows(going));
        assertEquals(2, rows(page(main, 1)));
    }

    @Test
    public void cancelsAnOrderFromItsRowAfterConfirming() throws Exception {
        MainActivity main = mainOnOrders();
        String orderNo = newOrder(token);
        View going = page(main, 0);
        drag(view(going, "srl_order"), 400);
        assertEquals(2, rows(going));

        click(view(row(going, 0), "tv_item_conduct_complete_cancle"));
        assertTrue(Screen.text().contains("当前订单尚未完成，确定需要取消么？"));
        clickText("我再想想");
        // Choosing 我再想想 closes the dialog and keeps the stored status at 1.
        assertEquals(1, stored(orderNo).get("orderStatus").getAsInt());

        // The same row button was just tapped, so the wait lets the next tap through.
        waitOut800ms();
        click(view(row(going, 0), "tv_item_conduct_complete_cancle"));
        clickText("取消订单");
        assertTrue(Screen.text().contains("取消成功"));
        assertEquals(10, stored(orderNo).get("orderStatus").getAsInt());
        assertEquals(1, rows(going));
        assertTrue(Screen.text(row(going, 0)).contains("空调订单"));
        View cancelled = page(main, 2);
        assertEquals(1, rows(cancelled));
        String row = Screen.text(row(cancelled, 0));
        // The cancelled row keeps its address but offers no cancel button.
        assertTrue(row, row.contains("北京市东城区王府井大街1号") && !row.contains("取消订单"));
    }

    /** The row's action buttons as the adapter sets them on a page ("" when hidden). */
    private String buttons(int page, int orderStatus, boolean isCancel, int businessType, int isValid, int isComment) {
        OrderList order = new OrderList();
        order.setOrderStatus(orderStatus);
        order.setCancel(isCancel);
        order.setBusinessType(businessType);
        order.setIsValid(isValid);
        order.setIsComment(isComment);
        OrderAdapter adapter = new OrderAdapter();
        adapter.setStatus(page);
        adapter.setNewData(new ArrayList<>(Collections.singletonList(order)));
        // The adapter is bound off-screen: a themed FrameLayout parent and view type 0 are enough
        // to create and bind one holder.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme)), 0);
        adapter.onBindViewHolder(holder, 0);
        StringBuilder shown = new StringBuilder();
        for (String name : new String[]{"tv_item_conduct_complete_cancle", "tv_item_conduct_pay"}) {
            TextView button = holder.getView(id(name));
            // Only visible buttons are appended, each with a trailing semicolon, so two hidden
            // buttons give the empty string.
            shown.append(button.getVisibility() == View.VISIBLE ? button.getText() + ";" : "");
        }
        return shown.toString();
    }

    @Test
    public void rowButtonsFollowTheStateOfThePageAndTheOrder() {
        // On page 1, status 1, cancellable, type 1 and isValid 0 show both buttons. Status 3 with
        // the same flags drops the cancel. Type 4 with isValid 1 keeps only the cancel. Type 9
        // shows nothing.
        assertEquals("取消订单;去支付;", buttons(1, 1, true, 1, 0, 0));
        assertEquals("取消订单;", buttons(1, 0, true, 4, 1, 0));
        assertEquals("", buttons(1, 1, false, 1, 1, 0));
        assertEquals("去支付;", buttons(1, 3, true, 1, 0, 0));
        assertEquals("", buttons(1, 1, true, 9, 1, 0));
        // On page 2, status 6 offers 订单评价 while isComment is 0 and reads 已评价 once it is 1.
        assertEquals("订单评价;", buttons(2, 6, false, 2, 1, 0));
        assertEquals("已评价;", buttons(2, 6, false, 2, 1, 1));
        // Status 5 with type 9 on page 2, and status 10 on page 3, show no button at all.
        assertEquals("", buttons(2, 5, false, 9, 1, 0));
        assertEquals("", buttons(3, 10, false, 1, 1, 0));
    }
}
