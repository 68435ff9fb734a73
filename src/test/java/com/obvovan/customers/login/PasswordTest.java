/*
 * Exercises the three password flows through the screens and the test server: logging in with a
 * password, resetting a forgotten one from the login screen, and setting one from Settings on the
 * same reset screen, whose layout depends on how it was opened. The submit helper waits out the
 * double-click guard, clicks, checks the message and idles two seconds, so each step leaves the
 * screen ready for the next. Each flow checks the refusals made on the device first, then the
 * server's answer, then what was stored.
 */
package com.obvovan.customers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.login.ui.ForgetPassActivity;
import com.obvovan.customers.login.ui.LoginActivity;
import com.obvovan.customers.me.ui.SettingActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;

/** Logging in with a password, resetting a forgotten one, setting one from Settings. */
public class PasswordTest extends AppTestBase {
    private static final String SEED = "13800000000";

    @Test
    public void passwordLoginChecksInputAndShowsServerRefusal() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        Activity phoneScreen = start(CodePhoneActivity.class, extras);
        // The password login screen is reached from the code-login phone screen opened with type
        // 0.
        click("tv_login_pass");
        Activity screen = follow();
        assertTrue(screen instanceof LoginActivity);
        type(screen, R.id.acet_login_phone, SEED);
        type(screen, R.id.acet_login_pass, "abc123456");
        // The checks run in a fixed order: agreement box, phone, password length, then the server,
        // so each later message appears only once the earlier inputs are valid.
        submit(screen, R.id.btn_login, "请先阅读并同意用户协议和隐私政策");
        click(screen.findViewById(R.id.cb_login));
        type(screen, R.id.acet_login_phone, "1280000000");
        submit(screen, R.id.btn_login, "请输入正确的手机号码");
        type(screen, R.id.acet_login_phone, SEED);
        type(screen, R.id.acet_login_pass, "abc12");
        submit(screen, R.id.btn_login, "请输入至少6位的密码");
        type(screen, R.id.acet_login_pass, "abc1234567");
        // A wrong password long enough to pass the device check is refused by the server, and no
        // token is stored.
        submit(screen, R.id.btn_login, "账号或密码错误");
        assertEquals("", SharedPreUtils.get(app, "token", ""));

        type(screen, R.id.acet_login_pass, "abc123456");
        submit(screen, R.id.btn_login, "登录成功");
        assertTrue(screen.isFinishing());
        // Success closes both the login screen and the phone screen beneath it, and starts the
        // main screen.
        assertTrue(phoneScreen.isFinishing());
        assertEquals(SEED, SharedPreUtils.get(app, "phone", ""));
        // The stored name is taken from the server's record, not built from the phone number.
        assertEquals(server.user(SEED).get("name").getAsString(), SharedPreUtils.get(app, "name", ""));
        assertFalse(((String) SharedPreUtils.get(app, "token", "")).isEmpty());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithCode() throws Exception {
        Activity login = start(LoginActivity.class, new Bundle());
        click(login.findViewById(R.id.tv_login_forget_pass));
        Activity screen = follow();
        assertTrue(screen instanceof ForgetPassActivity);
        assertTrue(screen.findViewById(R.id.acet_login_phone).isEnabled());
        // Opened from the login screen, the phone is editable, the repeat-password row is hidden
        // and the button reads 重置并登录 (reset and log in).
        assertFalse(screen.findViewById(R.id.cl_forget_pass_agin).isShown());
        assertEquals("重置并登录", ((TextView) screen.findViewById(R.id.btn_forget_pass)).getText().toString());

        type(screen, R.id.acet_login_phone, "13911112222");
        // The server refuses to send a code to a number it has no account for.
        submit(screen, R.id.tv_forget_code, "该手机号码未注册");
        type(screen, R.id.acet_login_phone, SEED);
        submit(screen, R.id.tv_forget_code, "发送成功");
        // 58s is the 60-second countdown minus the two seconds that submit idles.
        assertEquals("58s", ((TextView) screen.findViewById(R.id.tv_forget_code)).getText().toString());
        String code = server.lastSmsCode(SEED);
        type(screen, R.id.acet_login_phone, "1380000000");
        // Submit checks the phone, then the code length, then the password length, all before any
        // request.
        submit(screen, R.id.btn_forget_pass, "请输入正确的手机号码");
        type(screen, R.id.acet_login_phone, SEED);
        type(screen, R.id.acet_forget_code, "123");
        submit(screen, R.id.btn_forget_pass, "请输入正确的验证码");
        type(screen, R.id.acet_forget_code, code);
        type(screen, R.id.acet_forget_pass, "new12");
        submit(screen, R.id.btn_forget_pass, "请输入至少6位的密码");
        type(screen, R.id.acet_forget_pass, "new123");
        submit(screen, R.id.btn_forget_pass, "设置成功,登录时请使用新密码登录");
        assertTrue(server.passwordIs(SEED, "new123"));
        // After 61 seconds the screen has finished, and the code button offers to fetch a code
        // again (重新获取).
        idle(61);
        assertTrue(screen.isFinishing());
        assertEquals("重新获取", ((TextView) screen.findViewById(R.id.tv_forget_code)).getText().toString());
    }

    @Test
    public void passwordIsSetFromSettings() throws Exception {
        // With a logged-in user, the screen fills the phone from the session and locks it.
        loggedInAs(SEED);
        Activity settings = start(SettingActivity.class, null);
        click(settings.findViewById(R.id.tv_setting_pass));
        Activity screen = follow();
        assertTrue(screen instanceof ForgetPassActivity);
        EditText phone = screen.findViewById(R.id.acet_login_phone);
        assertEquals(SEED, phone.getText().toString());
        assertFalse(phone.isEnabled());
        assertTrue(screen.findViewById(R.id.cl_forget_pass_agin).isShown());
        assertEquals("确定提交", ((TextView) screen.findViewById(R.id.btn_forget_pass)).getText().toString());

        submit(screen, R.id.tv_forget_code, "发送成功");
        type(screen, R.id.acet_forget_code, server.lastSmsCode(SEED));
        type(screen, R.id.acet_forget_pass, "secret88");
        type(screen, R.id.acet_forget_pass_agin, "secret89");
        int served = server.requestsServed();
        submit(screen, R.id.btn_forget_pass, "两次密码不一致");
        // The mismatch is caught on the device, so the request count stays the same.
        assertEquals("checked on the device", served, server.requestsServed());
        type(screen, R.id.acet_forget_pass_agin, "secret88");
        submit(screen, R.id.btn_forget_pass, "设置成功,登录时请使用新密码登录");
        assertTrue(server.passwordIs(SEED, "secret88"));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view (after the double-click guard's pause) and expects the message on screen. */
    private void submit(Activity screen, int id, String message) throws InterruptedException {
        Thread.sleep(810);
        click(screen.findViewById(id));
        assertTrue(Screen.text(), Screen.text().contains(message));
        // These two idle seconds also run down any active countdown, so every reading taken after
        // submit is two seconds lower.
        idle(2);
    }
}
