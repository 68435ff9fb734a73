/*
 * Opens the confirm screen for the prepared 金杯 order and checks its car, date, masked phone,
 * addresses, fee lines and deposit. One test applies the newcomer coupon and sees the total drop.
 * The other applies the coupon, then cancels it, and checks that the submitted order carries no
 * discount or coupon and that the coupon stays unused.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.ConfirmOrderActivity;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.me.ui.OrderCouponListActivity;

import org.junit.Test;

/** The confirm screen of a car order, its usable coupons and the total after one. */
public class ConfirmOrderTest extends OrderingTestBase {

    @Test
    public void confirmShowsTheOrderAndTakesACoupon() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = jinbeiOrder();
        String date = text(jinbei, "tv_ordinary_date");
        click(view(jinbei, "btn_ordinary_next"));
        assertTrue(follow() instanceof ConfirmOrderActivity);
        assertEquals("金杯", text("tv_confirm_car_name"));
        assertEquals("车内尺寸：2.4×1.5×1.8m", text("tv_confirm_car_desc"));
        assertEquals(date, text("tv_confirm_date"));
        assertEquals("138****0000", text("tv_confirm_phone"));
        assertEquals("北京市朝阳区国贸", text("tv_item_install_address"));
        assertEquals("北京市海淀区中关村大街27号", text("tv_item_uninstall_address"));
        // 88.0 start + 40.0 over-distance + 30.0 floors = 158.0; at 4 yuan per km past the
        // included 5, the 40.0 stands for 10 km more.
        assertTrue(Screen.text().contains("起步价\n88.0元\n超公里费\n40.0元\n楼层费\n30.0元\n"));
        assertEquals("158.0", text("tv_item_cost_total"));
        assertEquals("定金20.0元", text("tv_confirm_deposit"));
        assertEquals("可用1张", text("tv_confirm_discount_desc"));

        click("tv_confirm_discount_desc");
        assertTrue(follow() instanceof OrderCouponListActivity);
        assertTrue(Screen.text().contains("新人专享券"));
        click("tv_item_coupon_use");
        closeFinished();
        assertEquals("-20元", text("tv_confirm_discount_desc"));
        assertEquals("138.0", text("tv_item_cost_total"));
    }

    @Test
    public void aCouponTakenBackIsNeitherDeductedNorSpent() throws Exception {
        home();
        click(view(jinbeiOrder(), "btn_ordinary_next"));
        follow();
        // The first round applies the coupon and the second takes it back; each waits before the
        // next tap on the discount row.
        for (String use : new String[]{"立即使用", "取消使用"}) {
            click("tv_confirm_discount_desc");
            follow();
            clickText(use);
            closeFinished();
            Thread.sleep(810);
        }
        assertEquals("可用1张", text("tv_confirm_discount_desc"));
        assertEquals("158.0", text("tv_item_cost_total"));
        click("btn_confirm_submit");
        // The order is submitted and its payment started, so the server holds an order to inspect.
        click("btn_pay");
        JsonObject order = lastOrder();
        assertEquals(158.0, order.get("feeTotal").getAsDouble(), 0);
        assertFalse(order.has("feeCouponId"));
        assertFalse(newcomerCoupon().get("used").getAsBoolean());
    }
}
