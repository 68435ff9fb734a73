/*
 * Opens the air-conditioner order from the first in-progress row and checks its details:
 * technician, addresses, itemised prices totalling 300 with 100 due. It also checks the dial
 * intent for the technician. It then pays 100 through Alipay with PayTask.paidInTests set and
 * marks the order paid on the server; after a refresh, 200 is due. A WeChat attempt at that rest
 * comes back cancelled and leaves the order without tailPaid.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.order.ui.OrderAirDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An air-conditioner order's details, its technician and paying. */
public class OrderAirDetailsTest extends OrdersTestBase {

    @Test
    public void showsTheOrderAndItsTechnicianAndPays() throws Exception {
        MainActivity main = mainOnOrders();
        click(view(row(page(main, 0), 0), "cl_item_order"));
        Activity details = follow();
        assertTrue(details instanceof OrderAirDetailsActivity);
        String shown = Screen.text(details.getWindow().getDecorView());
        for (String part : new String[]{"等待拆装师傅服务\n", "王师傅\n139****0011\n", "装\n北京市海淀区中关村大街1号\n卸\n北京市朝阳区建国路88号\n",
                "拆卸\n80元\n安装\n120元\n加氟\n100元\n总计：\n300.0元\n待支付100.0元\n", "KT202401050001\n支付100.0元"}) {
            assertTrue(shown, shown.contains(part));
        }
        click("iv_master_worker_info_call");
        // The call icon starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
        // the call.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // The flag is static, so it is reset in finally; a failed assertion cannot then leave
        // later tests paying through Alipay.
        PayTask.paidInTests = true;
        try {
            click("tv_air_submit_pay");
                click("cl_pay_ali");
            click("btn_pay");
            assertTrue(Screen.text().contains("支付成功"));
        } finally {
            PayTask.paidInTests = false;
        }
        // The prepay request asked for the 100 that was due at that point.
        assertEquals(100.0, stored(AIR_ORDER).getAsJsonObject("lastPrepay").get("amount").getAsDouble(), 0.001);
        server.markPaid(AIR_ORDER); // Alipay's notice to the server
        // A pull down on the details' refresh layout reloads the order after the server's payment
        // notice.
        drag(details.findViewById(id("srl_order_air")), 400);
        shown = Screen.text(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待支付200.0元\n") && shown.contains("支付200.0元"));

        // The rest by WeChat, which answers unpaid.
        waitOut800ms();
        click("tv_air_submit_pay");
        click("cl_pay_weichat");
        click("btn_pay");
        // follow picks up the WeChat result screen, which ends with the cancel toast.
        follow();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("wechat", stored(AIR_ORDER).getAsJsonObject("lastPrepay").get("channel").getAsString());
        assertFalse(stored(AIR_ORDER).has("tailPaid"));
    }
}
