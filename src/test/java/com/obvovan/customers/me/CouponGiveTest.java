/*
 * Tests giving a coupon from the valid tab. A page with two redeemed coupons is built, a row's
 * give button opens a dialog asking for the friend's phone, and the number is sent with the
 * dialog's confirm button. Results are checked on the list and on the server's coupon lists for
 * both phones.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.CouponActivity;
import com.obvovan.customers.me.ui.CouponNotUsedFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Giving a valid coupon to a friend's phone. */
public class CouponGiveTest extends AppTestBase {

    @Test
    public void theFriendGetsTheCoupon() throws Exception {
        View page = pageWithTwoCoupons();
        // Row 1 is 北京日式搬家券; the coupon in row 0 is left alone.
        Dialog ask = give(page, 1);
        assertTrue(Screen.text().contains("输入好友的手机号"));
        enter(ask, "13900001111");

        assertTrue(Screen.text().contains("赠送成功"));
        assertEquals(1, CouponListTest.rows(page).size());
        assertTrue(CouponListTest.rows(page).get(0).startsWith("金杯车型券|"));
        assertEquals(List.of("北京日式搬家券"), names(server.coupons("13900001111")));
        // The giver keeps both invalid coupons and the one not given; only the given coupon moves.
        assertEquals(List.of("元旦搬家券", "单位搬家券", "金杯车型券"), names(server.coupons("13800000000")));
    }

    /** A phone that isn't a mainland mobile number is refused on the spot and the dialog stays; the server refuses the user's own. */
    @Test
    public void aBadPhoneIsRefused() throws Exception {
        View page = pageWithTwoCoupons();
        Dialog ask = give(page, 0);
        int served = server.requestsServed();
        // Empty, ten digits, 12 as the first two digits, 2 as the first digit: each is refused on
        // the device, and the dialog stays open for another try.
        for (String phone : new String[]{"", "1380000000", "12345678901", "23800000000"}) {
            enter(ask, phone);
            assertTrue(Screen.text().contains("请输入正确的手机号码"));
            assertTrue(ask.isShowing());
        }
        // None of them made a request.
        assertEquals(served, server.requestsServed());

        enter(ask, "13800000000");
        // The giver's own number passes the device check, but the server refuses it and no coupon
        // moves.
        assertTrue(Screen.text().contains("不能赠送给自己"));
        assertEquals(2, CouponListTest.rows(page).size());
        assertEquals(List.of("元旦搬家券", "单位搬家券", "北京日式搬家券", "金杯车型券"), names(server.coupons("13800000000")));
    }

    /** The valid tab of the seed user after redeeming two codes: 金杯车型券, then 北京日式搬家券. */
    private View pageWithTwoCoupons() throws InterruptedException {
        loggedInAs("13800000000");
        View page = CouponListTest.page(start(CouponActivity.class, null), CouponNotUsedFragment.class);
        // Each code adds one row; together they give the two rows the tests index into.
        for (String code : new String[]{"MOVE2024", "JINBEI10"}) {
            ((EditText) page.findViewById(R.id.acet_coupon_not_used_search)).setText(code);
            // Waits out the double-click guard, since both codes are sent with the same button.
            Thread.sleep(810);
            click(page.findViewById(R.id.tv_coupon_not_used_search));
        }
        assertEquals(2, CouponListTest.rows(page).size());
        return page;
    }

    private Dialog give(View page, int row) {
        RecyclerView list = page.findViewById(R.id.rv_coupon_not_used);
        click(list.getChildAt(row).findViewById(R.id.tv_item_coupon_give));
        // The give dialog is taken as the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void enter(Dialog dialog, String phone) throws InterruptedException {
        // Searches the dialog's whole window for its first text field and its 确定 (confirm) button.
        ViewGroup content = (ViewGroup) dialog.getWindow().getDecorView();
        Screen.first(content, EditText.class).setText(phone);
        Thread.sleep(810);
        click(Screen.withText(content, "确定"));
    }

    private static List<String> names(List<JsonObject> coupons) {
        List<String> names = new ArrayList<>();
        for (JsonObject coupon : coupons) {
            // Names are kept in the order the server lists them, so the assertions also pin that
            // order.
            names.add(coupon.get("couponName").getAsString());
        }
        return names;
    }
}
