/*
 * Tests redeeming an exchange code on the valid tab: the typed code goes to the server, the coupon
 * it brings is listed and the field is cleared, and a refusal shows its reason.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.CouponActivity;
import com.obvovan.customers.me.ui.CouponNotUsedFragment;

import org.junit.Test;

/** Redeeming an exchange code on the valid tab. */
public class CouponRedeemTest extends AppTestBase {

    @Test
    public void aCodeBringsItsCoupon() {
        loggedInAs("13800000000");
        View page = CouponListTest.page(start(CouponActivity.class, null), CouponNotUsedFragment.class);
        EditText code = page.findViewById(R.id.acet_coupon_not_used_search);
        // A lowercase code still matches MOVE2024.
        code.setText("move2024");
        click(page.findViewById(R.id.tv_coupon_not_used_search));

        // A successful redeem clears the field.
        assertEquals("", code.getText().toString());
        assertEquals(1, CouponListTest.rows(page).size());
        assertTrue(CouponListTest.rows(page).get(0).startsWith("北京日式搬家券|50|"));
        // This coupon has no car name, so nothing follows the second dash in its scope.
        assertTrue(CouponListTest.rows(page).get(0).endsWith("|限 北京市-日式搬家- 使用|赠送好友"));
        // The server holds exactly one copy of the coupon.
        assertEquals(1, server.coupons("13800000000").stream().filter(c -> c.get("couponName").getAsString().equals("北京日式搬家券")).count());
    }

    /** The code must be there; the server refuses unknown and used codes, and the screen says why. */
    @Test
    public void emptyUnknownAndUsedCodesAreRefused() throws Exception {
        loggedInAs("13800000000");
        View page = CouponListTest.page(start(CouponActivity.class, null), CouponNotUsedFragment.class);
        int served = server.requestsServed();
        // A code of only spaces counts as empty and is refused without a request.
        redeem(page, "  ");
        assertTrue(Screen.text().contains("请输入兑换码"));
        assertEquals(served, server.requestsServed());

        redeem(page, "NOPE");
        assertTrue(Screen.text().contains("兑换码无效"));
        redeem(page, "JINBEI10");
        // The second use of the same code is refused by the server as already used.
        redeem(page, "JINBEI10");
        assertTrue(Screen.text().contains("该兑换码已使用"));
        assertEquals(1, server.coupons("13800000000").stream().filter(c -> c.get("couponName").getAsString().equals("金杯车型券")).count());
        // Only the first JINBEI10 added a coupon, on the server and in the list.
        assertEquals(1, CouponListTest.rows(page).size());
    }

    private void redeem(View page, String code) throws InterruptedException {
        ((EditText) page.findViewById(R.id.acet_coupon_not_used_search)).setText(code);
        // Waits out the double-click guard, since every redeem clicks the same button.
        Thread.sleep(810);
        click(page.findViewById(R.id.tv_coupon_not_used_search));
    }
}
