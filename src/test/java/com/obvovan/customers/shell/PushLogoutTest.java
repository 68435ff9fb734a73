/*
 * Feeds push messages to the app by broadcasting the push library's receiver intent with a kind
 * and a JSON extras string, then checks what each push type does. pushType 2 logs out: the token
 * is removed, the agreement flag kept, and each open screen starts MainActivity with
 * outLoginToMain. pushType 11 opens or refreshes an order's details, with isAir choosing the
 * details screen. A last test shows that a request made with an ended session logs out the same
 * way and resets main to the home tab.
 */
package com.obvovan.customers.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.bean.home.GetCityData;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.order.ui.OrderAirDetailsActivity;
import com.obvovan.customers.order.ui.OrderDetailsSheetActivity;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Pushes, and the forced logout. */
public class PushLogoutTest extends AppTestBase {
    private static final String PHONE = "13800000000";

    private void push(String kind, String extras) {
        // The intent is limited to this package so the app's own receiver gets it; settle then
        // runs the handling posted to the main looper.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, kind).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        settle();
    }

    @Test
    public void aLogoutPushLogsOutEveryScreen() {
        agreed();
        loggedInAs(PHONE);
        MainActivity main = start(MainActivity.class, null);
        Bundle page = new Bundle();
        page.putInt("type", 2);
        // A second screen on top of main, so the logout has to reach both screens and not only the
        // front one.
        WebActivity other = start(WebActivity.class, page);
        push(JPushInterface.KIND_NOTIFICATION_ARRIVED, "{\"pushType\":2}");
        assertFalse(SharedPreUtils.contains(app, "token"));
        // Logout removes the token but keeps the agreement flag, so the privacy agreement is not
        // asked for again.
        assertTrue(SharedPreUtils.contains(app, "agreementHome"));
        for (Activity screen : new Activity[]{main, other}) {
            // Each screen records its own starts, so each is checked through its own shadow.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("outLoginToMain", false));
        }
    }

    @Test
    public void aClickOnAnOrderPushOpensThatOrder() {
        agreed();
        loggedInAs(PHONE);
        MainActivity main = start(MainActivity.class, null);
        String orderNo = seededOrderNo();
        // An opened notification with isAir 2 leads to the sheet details screen for the seeded
        // order.
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "{\"pushType\":11,\"orderNo\":\"" + orderNo + "\",\"isAir\":2}");
        Activity details = follow();
        assertTrue(details instanceof OrderDetailsSheetActivity);
        assertTrue(Screen.text().contains(orderNo));

        // isAir 1 leads to the other details screen, for an order number the fake server already
        // holds with an amount due.
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "{\"pushType\":11,\"orderNo\":\"KT202401050001\",\"isAir\":1}");
        assertTrue(follow() instanceof OrderAirDetailsActivity);
        assertTrue(Screen.text().contains("KT202401050001"));
        assertTrue(Screen.text().contains("待支付100.0元"));
        // Opening details must leave main in place.
        assertEquals(MainActivity.class, main.getClass());

        // The deposit paid by the driver's code: its push reloads the open details, which now ask only the rest.
        server.markPaid("KT202401050001");
        push(JPushInterface.KIND_NOTIFICATION_ARRIVED, "{\"pushType\":11,\"orderNo\":\"KT202401050001\",\"isAir\":1}");
        assertTrue(Screen.text().contains("待支付200.0元"));
    }

    @Test
    public void anEndedSessionOnTheServicePhoneLogsOutToTheHomeTab() {
        agreed();
        String token = loggedInAs(PHONE);
        // Built with a controller so the logout's restart intent can be delivered to this same
        // instance through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        ViewPager pages = main.findViewById(R.id.vp_fragment_list_top);
        click("rl_index_bottom_bar_me");
        // While logged in, the me tab hides its login entry.
        assertFalse(main.findViewById(R.id.tv_me_login).isShown());

        // Ending the session on the server makes the stored token invalid for the next request the
        // app sends.
        server.endSession(token);
        GetCityData city = new GetCityData();
        city.setCityCode("310100");
        // Posting a city on the event bus makes the app ask the server for that city's data, the
        // request that meets the ended session.
        EventBusUtils.getIntance().eventSendMsg(city);
        settle();
        assertFalse(SharedPreUtils.contains(app, "token"));
        assertTrue(main.findViewById(R.id.tv_me_login).isShown());
        Intent toMain = shadowOf(main).getNextStartedActivity();
        assertTrue(toMain.getBooleanExtra("outLoginToMain", false));
        // Robolectric only records the restart intent, so it is delivered to the running instance
        // by hand.
        controller.newIntent(toMain);
        settle();
        // With outLoginToMain set, main goes back to the home page.
        assertEquals(0, pages.getCurrentItem());

        click("rl_index_bottom_bar_order");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // With the token gone, the orders tab again only shows the toast and stays on home.
        assertEquals(0, pages.getCurrentItem());
    }
}
