/*
 * Runs the first start from SplashActivity through the permission tip and the server-fed guide
 * pages into MainActivity, and checks that a later start goes straight to main. It also covers the
 * first-run privacy agreement shown over MainActivity: its two links open WebActivity with the
 * server's texts, accepting stores agreementHome, sets the map SDK's privacy flag and connects the
 * push library once, and declining finishes main without storing anything.
 */
package com.obvovan.customers.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.SplashActivity;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.util.SharedPreUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

/** The start through the splash, and the first-run privacy agreement. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheTipThenTheServersGuideThenTheMainTabs() throws Exception {
        // No agreed() call, so the splash behaves as on a first install.
        SplashActivity splash = start(SplashActivity.class, null);
        assertTrue(Screen.text().contains(app.getString(R.string.splash_permission_title)));
        click("tv_splash_submit");

        MZBannerView guide = Screen.find("bannner_splash");
        // The banner's first child is its ViewPager, and the server supplies three guide pages.
        ViewPager pages = (ViewPager) guide.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // The guide image loads off the main thread, so the test waits for its drawable.
        Popups.waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertEquals("立即体验", ((TextView) Screen.find("tv_splash_submit")).getText().toString());
        // Waits on the real clock past the 800 ms click throttle so the second tap on the same
        // button is not dropped.
        Thread.sleep(810);
        click("tv_splash_submit");
        assertTrue(splash.isFinishing());
        assertTrue(follow() instanceof MainActivity);
        assertTrue(Screen.text().contains("首页\n订单\n我的"));

        // Once the guide has been passed, a new splash finishes at once and starts MainActivity.
        SplashActivity again = start(SplashActivity.class, null);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksShowTheServersTextsAndAcceptStartsTheSdksOnce() {
        // Resets the privacy flag so the test can show that only accepting the agreement sets it.
        TencentMapInitializer.setAgreePrivacy(false);
        MainActivity main = start(MainActivity.class, null);
        TextView message = Screen.find("tv_message");
        // The message is a Spanned holding exactly two clickable links, the user agreement first
        // and the privacy policy second.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{"用户协议", "欢迎使用本应用"}, {"隐私政策", "我们仅为提供服务收集必要的信息"}};
        for (int i = 0; i < 2; i++) {
            // Calls the link's onClick on the message view; follow then returns the WebActivity it
            // started.
            links[i].onClick(message);
            Activity web = follow();
            assertTrue(web instanceof WebActivity);
            assertTrue(Screen.text().contains(pages[i][0]));
            WebView view = web.findViewById(R.id.webview);
            // The server's text is checked in the data passed to loadDataWithBaseURL, where the
            // page content ends up.
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
            web.finish();
        }
        // Opening the two documents must not count as agreeing.
        assertFalse(TencentMapInitializer.getAgreePrivacy());

        click(Screen.find("tv_ok"));
        assertTrue(SharedPreUtils.contains(app, "agreementHome"));
        assertTrue(TencentMapInitializer.getAgreePrivacy());
        assertTrue(Popups.shown("tv_ok").isEmpty());
        // Focus is gained twice, and the count below requires that only one push connection
        // results.
        main.onWindowFocusChanged(true);
        main.onWindowFocusChanged(true);
        // Counts broadcasts carrying the push library's connected kind; exactly one is expected.
        long connects = shadowOf((android.app.Application) app).getBroadcastIntents().stream()
                .filter(i -> JPushInterface.KIND_CONNECTED.equals(i.getStringExtra(JPushInterface.EXTRA_KIND))).count();
        assertEquals(1, connects);
    }

    @Test
    public void declineLeavesAndAsksAgainNextTime() {
        MainActivity main = start(MainActivity.class, null);
        // Declining finishes main and stores no agreement, so the next start shows the agreement
        // again.
        click(Screen.find("tv_no"));
        assertTrue(main.isFinishing());
        assertFalse(SharedPreUtils.contains(app, "agreementHome"));
        start(MainActivity.class, null);
        assertNotNull(Screen.find("tv_ok"));
    }
}
