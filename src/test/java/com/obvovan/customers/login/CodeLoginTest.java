/*
 * Drives the SMS-code login end to end against the test server: from the orders tab of a device
 * with no session, through the phone screen's checks and the code screen, back to the main screen
 * with the user stored. The second test opens the code screen directly and checks sending, the
 * resend countdown and a refused code. Both read the code the server issued through lastSmsCode
 * rather than typing a fixed value, so they work with whatever six digits it generates.
 */
package com.obvovan.customers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.CodeActivity;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;

/** Logging in with an SMS code from the orders tab of a device without a session; getting the code. */
public class CodeLoginTest extends AppTestBase {

    @Test
    public void codeLoginFromOrdersTabStoresUserAndReturnsToMain() throws Exception {
        agreed();
        start(MainActivity.class, null);
        // With no stored session, tapping the orders tab leads to the phone screen instead of the
        // orders list.
        click("rl_index_bottom_bar_order");
        Activity phoneScreen = follow();
        assertTrue(phoneScreen instanceof CodePhoneActivity);

        EditText phone = Screen.find("acet_login_phone");
        phone.setText("13912345678");
        click("btn_login");
        // The agreement box is checked before the number, so even a valid number is refused while
        // the box is unticked.
        assertTrue(Screen.text(), Screen.text().contains("请先阅读并同意用户协议和隐私政策"));
        click("cb_login");
        phone.setText("1391234567");
        // Waits out the double-click guard's pause, so this second tap on the same button is not
        // ignored.
        Thread.sleep(810);
        click("btn_login");
        assertTrue(Screen.text(), Screen.text().contains("请输入正确的手机号码"));
        phone.setText("13912345678");
        Thread.sleep(810);
        click("btn_login");

        Activity codeScreen = follow();
        assertTrue(codeScreen instanceof CodeActivity);
        String code = server.lastSmsCode("13912345678");
        assertEquals(6, code.length());
        ((EditText) Screen.find("nciv_code")).setText(code);
        settle();

        assertTrue(codeScreen.isFinishing());
        assertTrue(phoneScreen.isFinishing());
        // The stored name is the fixed prefix followed by the masked phone: 13912345678 gives
        // xdbj_139****5678.
        assertEquals("13912345678", SharedPreUtils.get(app, "phone", ""));
        assertEquals("xdbj_139****5678", SharedPreUtils.get(app, "name", ""));
        // A record for the number on the server shows that the first login created the account.
        assertTrue(server.user("13912345678") != null);
        Activity back = follow();
        assertTrue(back instanceof MainActivity);
        // The Me tab of the returned main screen then shows the stored name, the masked phone and
        // the profile entry.
        click(back.findViewById(R.id.rl_index_bottom_bar_me));
        assertEquals("xdbj_139****5678", ((TextView) back.findViewById(R.id.tv_me_user)).getText().toString());
        assertEquals("139****5678", ((TextView) back.findViewById(R.id.tv_me_phone)).getText().toString());
        assertTrue(back.findViewById(R.id.tv_me_up_user_info).isShown());
    }

    @Test
    public void codeIsSentOnOpenAndResentWithCountdownAndWrongCodeShowsServerMessage() {
        Bundle extras = new Bundle();
        // The code screen takes the number from this extra and asks for a code as soon as it
        // opens.
        extras.putString("bundle_phone", "13912345678");
        CodeActivity screen = start(CodeActivity.class, extras);
        TextView countdown = screen.findViewById(R.id.tv_code_numbers);
        Button resend = screen.findViewById(R.id.btn_code);
        String first = server.lastSmsCode("13912345678");
        assertNotNull(first);
        assertTrue(Screen.text().contains("发送成功"));
        assertEquals("60s", countdown.getText().toString());
        // idle(20) moves the countdown on by 20 seconds, so 60s becomes 40s.
        idle(20);
        assertEquals("40s", countdown.getText().toString());

        int served = server.requestsServed();
        click(resend);
        // Each resend click makes exactly one request.
        assertEquals(served + 1, server.requestsServed());
        assertFalse(resend.isEnabled());
        assertEquals("60s", countdown.getText().toString());
        idle(61);
        // After 61 seconds the countdown text is cleared, and the button and the countdown view
        // accept clicks again.
        assertEquals("", countdown.getText().toString());
        assertTrue(resend.isEnabled());
        assertTrue(countdown.isClickable());

        String code = server.lastSmsCode("13912345678");
        // Only the last digit is flipped, so the code is sure to differ from the real one: 482910
        // becomes 482911, and 482916 becomes 482910.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
        ((EditText) screen.findViewById(R.id.nciv_code)).setText(wrong);
        settle();
        assertTrue(Screen.text(), Screen.text().contains("验证码错误或已过期"));
        // A refused code leaves the screen open and stores no token.
        assertFalse(screen.isFinishing());
        assertEquals("", SharedPreUtils.get(app, "token", ""));
    }
}
