/*
 * Builds a labour order on the 人工劳务 page, checks the confirm screen's summary, then pays by Alipay
 * twice. The first time the payment flag is off, so payment fails and the screen stays open; the
 * second time it is on, and the screen finishes for the same order.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.ConfirmArtificialActivity;
import com.obvovan.customers.home.ui.OrdinaryArtificialFragment;

import org.junit.After;
import org.junit.Test;

/** A manual-labour order confirmed, created on the server and its deposit paid by Alipay. */
public class ConfirmArtificialTest extends OrderingTestBase {

    /**
     * Clears the static payment flag after each test, so a later test starts with payment failing.
     */
    @After
    public void unpaid() {
        PayTask.paidInTests = false;
    }

    @Test
    public void labourOrderIsCreatedAndPaidByAlipay() throws Exception {
        locatedAt(39.9087, 116.4605);
        home();
        clickText("人工劳务");
        later(2);
        OrdinaryArtificialFragment labour = page(OrdinaryArtificialFragment.class, "人工劳务");
        click(view(labour, "tv_begin_address"));
        search("三里屯");
        // Two taps on people and three on hours give 2 people and 3 hours; the pause after each
        // hours tap keeps the repeated taps apart.
        for (String plus : new String[]{"iv_personnel_plus", "iv_time_plus", "iv_time_plus", "iv_personnel_plus", "iv_time_plus"}) {
            click(view(labour, plus));
            Thread.sleep(plus.equals("iv_time_plus") ? 810 : 0);
        }
        String date = pickPlainDay(view(labour, "tv_ordinary_date"));
        click(view(labour, "btn_ordinary_next"));
        ConfirmArtificialActivity confirm = (ConfirmArtificialActivity) follow();
        // 3 hours × 2 people × 60.0 = 360.0 in total, with 30.0 as the deposit.
        assertTrue(Screen.text(), Screen.text().contains("工作时间\n" + date + " 08:00-10:00\n工作地点\n北京市朝阳区三里屯\n"
                + "工作时长（小时）\n3小时\n人数\n2人\n每人/小时\n60.0元\n费用总计\n360.0元\n"));
        assertEquals("定金30.0元", text("tv_confirm_deposit"));

        click("btn_confirm_submit");
        click("cl_pay_ali");
        click("btn_pay");
        JsonObject order = lastOrder();
        assertEquals(1, order.get("hasHandLabor").getAsInt());
        assertEquals(2, order.get("workerNum").getAsInt());
        assertEquals(360.0, order.get("workerFee").getAsDouble(), 0);
        assertEquals(360.0, order.get("feeTotal").getAsDouble(), 0);
        assertEquals(30.0, order.get("handselOne").getAsDouble(), 0);
        assertEquals(2, order.getAsJsonObject("tOrderPayDetailVo").get("payMethod").getAsInt());
        assertTrue(Screen.text().contains("支付失败"));
        assertFalse(confirm.isFinishing());

        PayTask.paidInTests = true;
        Thread.sleep(810);
        click("btn_confirm_submit");
        Thread.sleep(810);
        click("btn_pay");
        assertTrue(confirm.isFinishing());
        // The second payment reuses the stored order rather than creating another, so the newest
        // order keeps its number.
        assertEquals(order.get("orderNo"), lastOrder().get("orderNo"));
        // Once payment goes through, the main screen's order list switches to its second page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_fragment_list_top)).getCurrentItem());
    }
}
