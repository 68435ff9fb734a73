/*
 * Pins the input rules the login screens depend on: RegexUtil's phone check and mask, the
 * IsPassWord12 length rule, and the reset screen's password and code checks at their bounds. The
 * last test also shows which check runs on the device and which answer comes from the server.
 */
package com.obvovan.customers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.ForgetPassActivity;
import com.obvovan.customers.util.RegexUtil;

import org.junit.Test;

/** The checks the login screens rest on: phone number, masking, password and code lengths. */
public class LoginRulesTest extends AppTestBase {

    @Test
    public void phoneNumberRuleAndMask() {
        // Eleven digits starting 13 or 19 pass; 12 as the first two digits fails, as do ten or
        // twelve digits, a letter and null.
        assertTrue(RegexUtil.checkMobile("13912345678"));
        assertTrue(RegexUtil.checkMobile("19912345678"));
        assertFalse(RegexUtil.checkMobile("12912345678"));
        assertFalse(RegexUtil.checkMobile("1391234567"));
        assertFalse(RegexUtil.checkMobile("139123456789"));
        assertFalse(RegexUtil.checkMobile("1391234567a"));
        assertFalse(RegexUtil.checkMobile(null));
        // The mask keeps the first three and last four digits; a number of any other length comes
        // back unchanged, and null becomes empty.
        assertEquals("139****5678", RegexUtil.maskMobile("13912345678"));
        assertEquals("1391234567", RegexUtil.maskMobile("1391234567"));
        assertEquals("", RegexUtil.maskMobile(null));
    }

    /** IsPassWord12 answers true for a password the login refuses; every password the reset screen sets must pass. */
    @Test
    public void loginPasswordRuleAcceptsWhatTheResetScreenSets() {
        // True means refused: null, empty and five characters are refused; six and fifteen
        // characters pass, and so does a password with a space.
        assertTrue(RegexUtil.IsPassWord12(null));
        assertTrue(RegexUtil.IsPassWord12(""));
        assertTrue(RegexUtil.IsPassWord12("abc12"));
        assertFalse(RegexUtil.IsPassWord12("abc123"));
        assertFalse(RegexUtil.IsPassWord12("abc123456789xyz"));
        assertFalse(RegexUtil.IsPassWord12("abc 123"));
    }

    @Test
    public void resetScreenChecksTrimmedPasswordAndCodeLengthAtTheirBounds() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "密码找回");
        Activity screen = start(ForgetPassActivity.class, extras);
        ((EditText) screen.findViewById(R.id.acet_login_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.acet_forget_code)).setText("1234");
        ((EditText) screen.findViewById(R.id.acet_forget_pass)).setText(" 12345 ");
        click(screen.findViewById(R.id.btn_forget_pass));
        assertTrue(Screen.text(), Screen.text().contains("请输入至少6位的密码"));
        ((EditText) screen.findViewById(R.id.acet_forget_pass)).setText("123456");
        Thread.sleep(810);
        click(screen.findViewById(R.id.btn_forget_pass));
        // Six characters pass every check on the device, so the request reaches the server, which
        // refuses the code 1234; the stored password stays abc123456.
        assertTrue(Screen.text(), Screen.text().contains("验证码错误或已过期"));
        assertTrue(server.passwordIs("13800000000", "abc123456"));
    }
}
