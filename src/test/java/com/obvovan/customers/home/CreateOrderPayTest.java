/*
 * Applies the newcomer coupon to the 金杯 order, submits it, pays by WeChat, and then checks the
 * order stored on the server field by field. The first payment runs with the WeChat payment flag
 * off and is cancelled, leaving the confirm screen open; the second, with the flag on, finishes
 * that screen for the same order.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obvovan.customers.home.ui.ConfirmOrderActivity;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A car order created on the server, its deposit paid by WeChat through the pay stand-in. */
public class CreateOrderPayTest extends OrderingTestBase {

    /**
     * Resets the static payment flag, so later tests start with WeChat payment cancelled.
     */
    @After
    public void unpaid() {
        WXAPIFactory.paidInTests = false;
    }

    @Test
    public void orderIsStoredAndItsDepositPaidByWeChat() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = jinbeiOrder();
        click(view(jinbei, "btn_ordinary_next"));
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) follow();
        click("tv_confirm_discount_desc");
        follow();
        click("tv_item_coupon_use");
        closeFinished();
        click("btn_confirm_submit");
        click("btn_pay");

        JsonObject order = lastOrder();
        assertEquals("1", order.get("businessType").getAsString());
        assertEquals(1, order.get("carType").getAsInt());
        assertEquals(138.0, order.get("feeTotal").getAsDouble(), 0);
        assertEquals(20.0, order.get("feeCoupon").getAsDouble(), 0);
        assertEquals(20.0, order.get("handselOne").getAsDouble(), 0);
        // The 138.0 total less the 20.0 deposit leaves 118.0 owing; the 20.0 coupon has already
        // come off the 158.0.
        assertEquals(118.0, order.get("arrearsFee").getAsDouble(), 0);
        assertEquals(30.0, order.get("feeFloor").getAsDouble(), 0);
        assertEquals(40.0, order.get("feeExtra").getAsDouble(), 0);
        assertEquals("北京市朝阳区国贸", order.getAsJsonArray("moveAddressList").get(0).getAsJsonObject().get("addInfo").getAsString());
        assertEquals("无电梯2楼，每层10元", order.getAsJsonArray("moveAddressList").get(1).getAsJsonObject().get("floor").getAsString());
        // payMethod 1 is WeChat here, where the Alipay test stores 2.
        assertEquals(1, order.getAsJsonObject("tOrderPayDetailVo").get("payMethod").getAsInt());
        assertTrue(newcomerCoupon().get("used").getAsBoolean());

        assertTrue(follow() instanceof WXPayEntryActivity);
        // With the flag off, the pay entry screen reports a cancelled payment as a toast.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());

        WXAPIFactory.paidInTests = true;
        Thread.sleep(810);
        click("btn_confirm_submit");
        Thread.sleep(810);
        click("btn_pay");
        follow();
        assertTrue(confirm.isFinishing());
        // Paying again reuses the stored order, so the newest order on the server keeps the same
        // number.
        assertEquals(order.get("orderNo"), lastOrder().get("orderNo"));
        assertEquals(1, ((ViewPager) main.findViewById(com.obvovan.customers.R.id.vp_fragment_list_top)).getCurrentItem());
    }
}
