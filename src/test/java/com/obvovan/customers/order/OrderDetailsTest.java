/*
 * Exercises OrderDetailsSheetActivity for moving orders, opened from an orders-page row or
 * directly through details(). One test checks a done order's full text and that its estimate,
 * cancel and pay parts are absent. Another pays a 138 balance after WeChat fails and Alipay
 * succeeds. A third cancels a waiting order and sees it move to the cancelled page. The driver
 * card and message button are followed to their screens. Orders are the seeded done order or new
 * ones from OrdersTestBase.newOrder.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.MyConversationActivity;
import com.obvovan.customers.order.ui.DriverCarInfoActivity;
import com.obvovan.customers.order.ui.OrderDetailsSheetActivity;
import com.obvovan.customers.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

/** A moving order's details screen, cancelling from it, and the screens it opens. */
public class OrderDetailsTest extends OrdersTestBase {

    private Activity details(String orderNo, int orderType) {
        // Starts the sheet directly, skipping the list, with the order number and type as extras.
        Bundle extras = new Bundle();
        extras.putString("orderNo", orderNo);
        extras.putInt("orderType", orderType);
        return start(OrderDetailsSheetActivity.class, extras);
    }

    @Test
    public void showsADoneOrderFromItsRow() {
        MainActivity main = mainOnOrders();
        click(view(row(page(main, 1), 0), "cl_item_order"));
        Activity details = follow();
        assertTrue(details instanceof OrderDetailsSheetActivity);
        String shown = Screen.text(details.getWindow().getDecorView());
        for (String part : new String[]{"已完成\n", "李师傅\n钻石司机\n京A·D1001\n服务326单\n发消息\n", "普通搬家\n2024-01-04 10:00-12:00\n138****0000\n",
                "装\n北京市朝阳区建国路88号\n卸\n北京市海淀区中关村大街1号\n", "标准厢货\n", "¥\n188.0\n起步价\n168.0元\n", "楼层费\n20.0元\n", "已支付188.0元\n",
                "定金\n50.0元\n支付时间：2024-01-03 09:12:00\n尾款\n138.0元\n支付时间：2024-01-04 12:30:00\n", "有一台钢琴\n订单编号：\n" + seededOrderNo()}) {
            assertTrue(shown, shown.contains(part));
        }
        // A done, fully paid order shows no estimate, no cancel and no pay button.
        assertFalse(shown, shown.contains("预估费用") || shown.contains("取消订单") || shown.contains("支付138.0元"));
    }

    @Test
    public void paysTheRestOfADoneOrder() throws Exception {
        agreed();
        token = loggedInAs(SEED);
        String orderNo = newOrder(token);
        // Marking paid before completing leaves the order done with newOrder's 138 arrears still
        // due.
        server.markPaid(orderNo);
        server.completeOrder(orderNo);
        Activity details = details(orderNo, 2);
        String shown = Screen.text(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已完成，待付款\n") && shown.contains("待支付138.0元\n") && shown.contains("支付138.0元"));

        // WeChat answers unpaid: the pay page says so and the rest stays open.
        click("tv_submit_pay");
        // With no channel chosen, the pay page goes to WeChat, as the WXPayEntryActivity that
        // follows shows.
        click("btn_pay");
        // The prepay request is made for the full 138 before WeChat answers.
        assertEquals(138.0, stored(orderNo).getAsJsonObject("lastPrepay").get("amount").getAsDouble(), 0.001);
        Activity wechat = follow();
        assertTrue(wechat instanceof WXPayEntryActivity && wechat.isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // No tailPaid on the stored order means the failed attempt recorded no payment.
        assertFalse(stored(orderNo).has("tailPaid"));

        // Reset in finally, since the static flag would otherwise leak into later tests.
        PayTask.paidInTests = true;
        try {
            waitOut800ms();
            click("tv_submit_pay");
            click("cl_pay_ali");
            click("btn_pay");
            assertTrue(Screen.text().contains("支付成功"));
        } finally {
            PayTask.paidInTests = false;
        }
        assertEquals("alipay", stored(orderNo).getAsJsonObject("lastPrepay").get("channel").getAsString());
        server.markPaid(orderNo); // Alipay's notice to the server
        // After the pull down reload, the order reads 已完成 with 188 paid and the pay button gone.
        drag(details.findViewById(id("srl_sheet")), 400);
        shown = Screen.text(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已完成\n") && shown.contains("已支付188.0元\n") && !shown.contains("支付138.0元"));
    }

    @Test
    public void cancelsAWaitingOrderFromItsDetails() throws Exception {
        MainActivity main = mainOnOrders();
        String orderNo = newOrder(token);
        View going = page(main, 0);
        // The new order shows on the in-progress page only after this pull down refresh.
        drag(view(going, "srl_order"), 400);
        click(view(row(going, 0), "cl_item_order"));
        Activity details = follow();
        assertTrue(Screen.text(details.getWindow().getDecorView()).contains("等待司机接单\n"));

        click("tv_submit_cancle");
        assertTrue(Screen.text().contains("当前订单尚未完成，确定需要取消么？"));
        clickText("取消订单");
        // Confirming sets the stored status to 10, the same value OrderListTest checks after a row
        // cancel.
        assertEquals(10, stored(orderNo).get("orderStatus").getAsInt());
        String shown = Screen.text(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已取消\n") && shown.contains("已支付0.0元") && Screen.text().contains("取消成功"));
        // Neither the cancel nor the pay button stays shown on a cancelled order.
        assertFalse(details.findViewById(id("tv_submit_cancle")).isShown() || details.findViewById(id("tv_submit_pay")).isShown());

        details.finish();
        drag(view(going, "srl_order"), 400);
        // Back on the list, a refresh leaves only the air order in progress, and the cancelled
        // order heads the cancelled page.
        assertEquals(1, rows(going));
        assertTrue(Screen.text(row(page(main, 2), 0)).contains("北京市东城区王府井大街1号"));
    }

    @Test
    public void driverCardOpensTheDriverAndCarInfo() {
        agreed();
        loggedInAs(SEED);
        details(seededOrderNo(), 2);
        click("cl_order_details_driver");
        Activity info = follow();
        assertTrue(info instanceof DriverCarInfoActivity);
        String shown = Screen.text(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李师傅") && shown.contains("京A·D1001") && shown.contains("钻石司机") && shown.contains("配工标准：1人"));
        click("iv_car_info_back");
        // The back icon finishes the info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void messageButtonOpensTheChatWithTheDriver() {
        agreed();
        loggedInAs(SEED);
        details(seededOrderNo(), 2);
        click("tv_order_message");
        Activity chat = follow();
        assertTrue(chat instanceof MyConversationActivity);
        String shown = Screen.text(chat.getWindow().getDecorView());
        // The chat opens with the driver's name, and its own text says the chat service is
        // unavailable here.
        assertTrue(shown, shown.contains("李师傅") && shown.contains("会话服务在此不可用"));
        // Opening the chat turns on attaching user info to messages.
        assertTrue(RongIM.getInstance().isMessageAttachedUserInfo());
    }
}
