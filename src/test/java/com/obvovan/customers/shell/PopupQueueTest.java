/*
 * Exercises MainActivity's popup queue: the privacy agreement, the advertisement, the coupon popup
 * and the notification prompt must appear one at a time, each held back until the one before it
 * closes. Each popup is found by the id name of one view inside it, and expectShown waits on the
 * main looper through Popups, then requires that popup alone among the four. The tests also check
 * the fake server's side, such as a granted coupon and a recorded login time, and the coupon
 * popup's return after a new intent and after a comment event.
 */
package com.obvovan.customers.shell;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.base.body.OrderCommentBody;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.event.CommentSuccessEvent;
import com.obvovan.customers.util.EventBusUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Coupons, the advertisement, the notification prompt, and the queue the popups keep. */
public class PopupQueueTest extends AppTestBase {
    /**
     * The test account on the fake server; its coupons, orders and user record are looked up by
     * this number.
     */
    private static final String PHONE = "13800000000";
    /**
     * Id names of one view inside each of the four popups, used both to find them and to report
     * which are shown.
     */
    private static final String AGREEMENT = "tv_ok", AD = "riv_advertisement", COUPONS = "rv_pop_coupon",
            NOTIFICATION = "tv_open_notification_submit";

    /** Waits for this popup, then checks that it is the only one. */
    private void expectShown(String popup) {
        // Waits for exactly one window holding the popup, since two windows holding it would give
        // size 2.
        Popups.waitFor(() -> Popups.shown(popup).size() == 1);
        settle();
        // Lists all four popup kinds on screen and requires this one alone, so any other popup
        // showing at the same time fails the test.
        assertEquals(singletonList(popup), Popups.shown(AGREEMENT, AD, COUPONS, NOTIFICATION));
    }

    @Test
    public void theAdShowsTheServersPictureAndCloses() throws Exception {
        agreed();
        start(MainActivity.class, null);
        expectShown(AD);
        ImageView picture = Screen.find(AD);
        // The picture loads on another thread and is set on the main looper, so the test waits
        // until the drawable is there.
        Popups.waitFor(() -> picture.getDrawable() != null);
        click(Screen.find("iv_advertisement_close"));
        assertTrue(Popups.shown(AD).isEmpty());
    }

    @Test
    public void atStartTheAdAndTheCouponsComeOneAfterTheOther() {
        agreed();
        loggedInAs(PHONE);
        start(MainActivity.class, null);
        // The advertisement and the coupons may arrive in either order, so the test waits for
        // whichever comes first and closes it with the matching button.
        Popups.waitFor(() -> !Popups.shown(AD, COUPONS).isEmpty());
        settle();
        List<String> first = Popups.shown(AGREEMENT, AD, COUPONS, NOTIFICATION);
        assertEquals(1, first.size());
        click(Screen.find(first.contains(AD) ? "iv_advertisement_close" : "iv_pop_home_coupon_close"));
        // Once the first popup closes, the other must follow, alone.
        expectShown(first.contains(AD) ? COUPONS : AD);
        List<String> second = Popups.shown(AD, COUPONS);
        if (second.contains(COUPONS)) {
            // Screen.text joins the coupon's amount, name and validity label with newlines, as
            // this check spells out.
            assertTrue(Screen.text().contains("20\n新人专享券\n有效期："));
        }
        // Whichever popup came second is closed; the server checks that follow hold for either
        // order, so they do not rest on which button was used.
        click(Screen.find(second.contains(AD) ? "iv_advertisement_close" : "iv_home_coupon_submit"));
        assertTrue(Popups.shown(AD, COUPONS).isEmpty());
        assertTrue(server.coupons(PHONE).stream().anyMatch(c -> "新人专享券".equals(c.get("couponName").getAsString())));
        // Starting the app while logged in is expected to have recorded a last login time on the
        // server.
        assertTrue(server.user(PHONE).has("lastLoginTime"));
    }

    @Test
    public void couponsComeOnReturnToMainAndAfterAComment() throws Exception {
        agreed();
        // The controller keeps the same activity so that newIntent later reaches it as a return to
        // main.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(Screen.find("iv_advertisement_close"));
        // Logging in after the activity is up means the startup fetch had no token; the coupons
        // must come from the new intent below.
        String token = loggedInAs(PHONE);
        controller.newIntent(new Intent(app, MainActivity.class));
        settle();
        expectShown(COUPONS);
        assertTrue(Screen.text().contains("新人专享券"));
        click(Screen.find("iv_pop_home_coupon_close"));

        // Submits a five-star comment for each of the account's orders straight through the API
        // client, without the UI, using the same token.
        for (JsonObject order : server.orders(PHONE)) {
            OrderCommentBody comment = new OrderCommentBody();
            comment.setOrderNum(order.get("orderNo").getAsString());
            comment.setEvaluateScore(5);
            ResquestManager.getInstance().iApiServer().requestCommentSubmit(token, comment).execute();
        }
        // The comment event makes the activity ask for coupons again, now expected to hold the
        // comment reward.
        EventBusUtils.getIntance().eventSendMsg(new CommentSuccessEvent());
        settle();
        expectShown(COUPONS);
        assertTrue(Screen.text().contains("15\n评价返券"));
    }

    @Test
    public void theNotificationPromptOpensTheSettingsThenTheHeldPopupsFollow() {
        // Notifications are turned off before start, so the notification prompt comes first, ahead
        // of the coupons and the ad.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        agreed();
        loggedInAs(PHONE);
        start(MainActivity.class, null);
        expectShown(NOTIFICATION);
        click(Screen.find(NOTIFICATION));
        // The settings are started from the application context, so the start is read from the
        // application's shadow, not the activity's.
        Intent settings = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // After the prompt the held popups follow in order: coupons, then the ad.
        expectShown(COUPONS);
        click(Screen.find("iv_pop_home_coupon_close"));
        expectShown(AD);
    }

    @Test
    public void onTheFirstRunTheAgreementComesAloneAndTheHeldCouponsAfterIt() {
        // No agreed() call, so this is a first run: the agreement must show alone while the
        // logged-in account's coupons wait behind it.
        loggedInAs(PHONE);
        start(MainActivity.class, null);
        expectShown(AGREEMENT);
        click(Screen.find(AGREEMENT));
        expectShown(COUPONS);
        click(Screen.find("iv_pop_home_coupon_close"));
        expectShown(AD);
        assertNotNull(Screen.find(AD));
    }
}
