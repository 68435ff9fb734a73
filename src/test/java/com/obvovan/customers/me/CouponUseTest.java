/*
 * Checks that a coupon's use button sends the user back to the main screen's home tab. The main
 * screen is built through a controller, so the intent the button starts can be handed to that same
 * running instance with newIntent.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.me.ui.CouponNotUsedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Using a coupon takes the user back to the home tab to order. */
public class CouponUseTest extends AppTestBase {

    @Test
    public void useGoesBackToTheHomeTab() throws Exception {
        agreed();
        loggedInAs("13800000000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click("rl_index_bottom_bar_me");
        click(MeMenuTest.menuRow("优惠券"));
        FragmentActivity coupons = (FragmentActivity) follow();
        RecyclerView list = CouponListTest.page(coupons, CouponNotUsedFragment.class).findViewById(R.id.rv_coupon_not_used);
        ViewPager pages = main.get().findViewById(R.id.vp_fragment_list_top);
        // Opening the Me tab has put the pager on page 2.
        assertEquals(2, pages.getCurrentItem());
        click(list.getChildAt(0).findViewById(R.id.tv_item_coupon_use));

        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The use button starts MainActivity with outLoginToMain set.
        assertTrue(back.getBooleanExtra("outLoginToMain", false));
        // a single-task screen: the running main screen gets the intent
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Handing the intent to the running main screen moves its pager to page 0, the home tab.
        main.newIntent(back);
        settle();
        assertEquals(0, pages.getCurrentItem());
    }
}
