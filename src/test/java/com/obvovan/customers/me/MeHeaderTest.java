/*
 * Checks the Me tab's profile header in both login states. Logged in, the name cached in shared
 * preferences shows first with the phone masked. Once pending work settles, the server's name
 * replaces it and the login link is absent. Logged out, the link opens the phone-code login; after
 * the phone is entered, the box ticked, and the server's SMS code typed, the header shows the
 * user.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;

/** The profile header on the Me tab. */
public class MeHeaderTest extends AppTestBase {

    @Test
    public void showsTheCachedUserThenTheServers() {
        agreed();
        loggedInAs("13800000000");
        // A stale cached name shows whether the header reads the cache before the server's answer
        // arrives.
        SharedPreUtils.put(app, "name", "旧名字");
        start(MainActivity.class, null);

        Screen.find("rl_index_bottom_bar_me").performClick();
        TextView name = Screen.find("tv_me_user");
        assertEquals("旧名字", name.getText().toString());
        // The middle four digits of the phone are masked.
        assertEquals("138****0000", ((TextView) Screen.find("tv_me_phone")).getText().toString());
        settle();
        assertEquals("张三", name.getText().toString());
        assertTrue(Screen.find("tv_me_up_user_info") != null);
        assertTrue(Screen.find("tv_me_login") == null);
    }

    /** Logged out, the header offers the login link; after a login (also once the tab's view was rebuilt) it shows the user. */
    @Test
    public void logsInFromTheLoggedOutHeader() throws Exception {
        agreed();
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        // Going to home and back to Me, with waits past the double-tap guard, rebuilds the tab's
        // view before the login.
        Thread.sleep(810);
        click("rl_index_bottom_bar_home");
        Thread.sleep(810);
        click("rl_index_bottom_bar_me");
        assertTrue(Screen.find("tv_me_user") == null);
        click("tv_me_login");

        Activity codePhone = follow();
        assertTrue(codePhone instanceof CodePhoneActivity);
        ((EditText) Screen.find("acet_login_phone")).setText("13800000000");
        click("cb_login");
        click("btn_login");
        follow();
        ((EditText) Screen.find("nciv_code")).setText(server.lastSmsCode("13800000000"));
        settle();
        assertEquals("张三", ((TextView) Screen.find("tv_me_user")).getText().toString());
        assertEquals("138****0000", ((TextView) Screen.find("tv_me_phone")).getText().toString());
        assertTrue(Screen.find("tv_me_login") == null);
    }
}
