/*
 * Checks MainActivity's bottom tab bar against the ViewPager it drives, where pages 0, 1 and 2 are
 * home, orders and me, and the back-key handling that keeps the app from leaving on one press. The
 * orders tab depends on a stored token: without one it stays on home, shows a login toast and
 * starts the code-login screen. A CreateOrderEvent posted on the event bus also switches to the
 * orders page.
 */
package com.obvovan.customers.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.util.EventBusUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main tabs, and back twice to leave. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void theOrdersTabAsksToLogInWithoutATokenAndTheOtherTabsSwitch() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        ViewPager pages = main.findViewById(R.id.vp_fragment_list_top);
        click("rl_index_bottom_bar_order");
        // Without a token the pager must not move off home; the click only shows the toast and
        // starts the login screen.
        assertEquals(0, pages.getCurrentItem());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(CodePhoneActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets type 0; the default of -1 makes a missing extra fail the check.
        assertEquals(0, login.getIntExtra("type", -1));

        click("rl_index_bottom_bar_me");
        assertEquals(2, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_me_login).isShown());
        click("rl_index_bottom_bar_home");
        assertEquals(0, pages.getCurrentItem());
        // The posted event moves the pager to the orders page even without a token, unlike the tab
        // click.
        EventBusUtils.getIntance().eventSendMsg(new CreateOrderEvent());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void withATokenTheOrdersTabShowsTheOrders() {
        agreed();
        loggedInAs("13800000000");
        MainActivity main = start(MainActivity.class, null);
        ViewPager pages = main.findViewById(R.id.vp_fragment_list_top);
        click("rl_index_bottom_bar_order");
        assertEquals(1, pages.getCurrentItem());
        // With a token no login screen is started; null from the shadow means no start was
        // recorded.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.mi_order).isShown());
    }

    @Test
    public void backOnceShowsTheHintTwiceWithinTwoSecondsLeaves() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waits past the two-second window on the real clock so the next press counts as a first
        // press again and shows the hint once more.
        Thread.sleep(2100);
        // Clears the recorded toast so the next assertion can only see a toast from the new press.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        back(main);
        // The second press within the window moves the task to the back, and the next assertion
        // shows the activity is not finished.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    private void back(MainActivity main) {
        // Sends both the down and the up event, as a real key press would; settle then runs
        // whatever the activity posted in answer.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
