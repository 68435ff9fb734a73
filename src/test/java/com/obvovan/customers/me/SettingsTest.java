/*
 * Drives the settings screen under Robolectric against the test server. One test follows its links
 * to the password page and the two agreement pages. The other two check that logging out and
 * closing the account each survive a first, cancelled dialog. They then check that the confirmed
 * action ends the server session, clears the stored login and sends the app back to MainActivity.
 * The helpers read the shared title bar and the HTML last loaded into the WebView.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.ForgetPassActivity;
import com.obvovan.customers.me.ui.SettingActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;

/** Settings show the version and open the password page and the two agreement pages. */
public class SettingsTest extends AppTestBase {

    @Test
    public void versionPasswordAndAgreementLinks() {
        loggedInAs("13800000000");
        start(SettingActivity.class, null);
        // Screen.text reads what is visible, so the version label must already be on the settings
        // page as it is first built.
        assertTrue(Screen.text().contains("v1.0.0"));

        click("tv_setting_pass");
        // Each opened page is finished before the next link is clicked, so settings is back in
        // front for the next click.
        Activity password = follow();
        assertEquals(ForgetPassActivity.class, password.getClass());
        assertEquals("设置密码", title(password));
        password.finish();

        click("tv_setting_user_agreement");
        Activity agreement = follow();
        assertEquals("用户协议", title(agreement));
        // Agreement text lives in the HTML handed to the WebView, not in views, which is why
        // page() is used here instead of Screen.text.
        assertTrue(page(agreement).contains("欢迎使用本应用。"));
        agreement.finish();

        click("tv_setting_privacy_agreement");
        Activity privacy = follow();
        assertEquals("隐私政策", title(privacy));
        assertTrue(page(privacy).contains("我们仅为提供服务收集必要的信息"));
    }

    @Test
    public void logOutEndsTheSessionAndLogsOutEverywhere() throws Exception {
        agreed();
        String token = loggedInAs("13800000000");
        MainActivity main = start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        // The phone label showing on the Me tab is the logged-in state that the logout has to undo
        // at the end.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_me_phone).getVisibility());
        click(MeMenuTest.menuRow("设置"));
        Activity settings = follow();

        click("btn_setting_out_login");
        // Cancelling the dialog must leave both the locally stored token and the server's user
        // untouched.
        clickText("取消");
        assertEquals(token, SharedPreUtils.userToken(app));
        assertTrue(server.user("13800000000") != null);

        // Sleeps just past 800 ms, the same wait the order tests take with waitOut800ms, so the
        // second tap on the same button is not dropped.
        Thread.sleep(810);
        click("btn_setting_out_login");
        clickText("退出");
        assertTrue(Screen.text().contains("退出成功"));
        // sessionOpen asks the server with the old token, so this proves the session ended on the
        // server side and not only in the app.
        assertFalse(sessionOpen(token));
        later(2);

        // The stored token and phone are read only after later(2), and both come back as empty
        // strings.
        assertEquals("", SharedPreUtils.userToken(app));
        assertEquals("", SharedPreUtils.get(app, "phone", ""));
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return to MainActivity carries outLoginToMain set to true, and the existing main
        // screen's Me tab flips back to the login prompt.
        assertTrue(back.getBooleanExtra("outLoginToMain", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_me_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_me_phone).getVisibility());
    }

    @Test
    public void closeAccountAsksThenTheServerClosesItAndTheAppLogsOut() throws Exception {
        String token = loggedInAs("13800000000");
        SettingActivity settings = start(SettingActivity.class, null);

        click("tv_setting_cancellation");
        clickText("考虑一下");
        assertTrue(server.user("13800000000") != null);

        Thread.sleep(810);
        click("tv_setting_cancellation");
        clickText("注销账户");
        assertTrue(Screen.text().contains("销户成功"));
        // Unlike logout, closing the account removes the user record on the server.
        assertNull(server.user("13800000000"));
        assertFalse(sessionOpen(token));
        later(2);

        assertEquals("", SharedPreUtils.userToken(app));
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("outLoginToMain", false));
    }

    /** Whether the server still takes this token (its user info answers code 200). */
    private boolean sessionOpen(String token) throws Exception {
        // Relies on the reply's JSON text: any code other than 200, or no code at all, counts as a
        // closed session.
        return post("customer/app/customer/user/myInfo", token, "{}").toString().contains("\"code\":200");
    }

    private static String title(Activity screen) {
        // Reads the shared base title view, which both the password page and the web pages carry.
        return text(screen, R.id.tv_base_title);
    }

    private static String page(Activity web) {
        // Gives the data of the last loadDataWithBaseURL call on the screen's webview.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
