/*
 * Checks the Me menu's rows by login state and customer type, and what each row launches. The
 * customer type is copied from the fake server's user into shared preferences before the main
 * screen starts, and only the enterprise user's menu gains the exclusive-service row. menu() reads
 * the rows in on-screen order, menuRow() finds a row by name, and tap() clicks it after a wait
 * past the double-tap guard. The launched screens are read back with next().
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.me.ui.CouponActivity;
import com.obvovan.customers.me.ui.ExclusiveServiceActivity;
import com.obvovan.customers.me.ui.FeedBackActivity;
import com.obvovan.customers.me.ui.SettingActivity;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Me menu, its items by login state and customer type, and the screen each opens. */
public class MeMenuTest extends AppTestBase {

    @Test
    public void loggedOutTheMenuAsksToLogIn() throws Exception {
        agreed();
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        assertEquals(Arrays.asList("优惠券", "联系客服", "意见反馈", "关于我们", "设置"), menu());

        // Each item that needs a login shows a toast and opens the phone-code login with type 1
        // instead of its own screen.
        for (String item : new String[]{"优惠券", "意见反馈", "设置"}) {
            tap(item);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            Intent next = next();
            assertEquals(CodePhoneActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("type", 0));
        }
        // About us works without a login: it opens the web screen with type 1 and its title.
        tap("关于我们");
        Intent about = next();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(1, about.getIntExtra("type", 0));
        assertEquals("关于我们", about.getStringExtra("title"));
    }

    @Test
    public void anEnterpriseCustomerHasTheExclusiveServiceAndEachItemOpensItsScreen() throws Exception {
        agreed();
        loggedInAs("13800000000");
        // The menu's exclusive-service row follows the customer type held in preferences, so the
        // server's value is put there first.
        SharedPreUtils.put(app, "customerType", server.user("13800000000").get("customerType").getAsInt());
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        assertEquals(Arrays.asList("优惠券", "专属客服", "联系客服", "意见反馈", "关于我们", "设置"), menu());

        // Contact customer service and about us are left out of this table; the first opens a
        // popup and the second the web screen.
        String[][] opens = {{"优惠券", CouponActivity.class.getName()}, {"专属客服", ExclusiveServiceActivity.class.getName()},
                {"意见反馈", FeedBackActivity.class.getName()}, {"设置", SettingActivity.class.getName()}};
        for (String[] item : opens) {
            tap(item[0]);
            assertEquals(item[1], next().getComponent().getClassName());
        }
    }

    @Test
    public void anOrdinaryCustomerHasNoExclusiveService() throws Exception {
        agreed();
        loggedInAs("13900009999");
        SharedPreUtils.put(app, "customerType", server.user("13900009999").get("customerType").getAsInt());
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        assertEquals(Arrays.asList("优惠券", "联系客服", "意见反馈", "关于我们", "设置"), menu());
    }

    @Test
    public void customerServiceShowsTheCitysNumberAndDialsIt() throws Exception {
        agreed();
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        tap("联系客服");
        // The popup shows the number; tapping its call row dials it and closes the popup, so its
        // view is gone afterwards.
        assertEquals("400-800-0110", text("tv_pop_service_phone_call"));
        click(Screen.find("ll_service_phone_call"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0110", dial.getDataString());
        assertTrue(Screen.find("tv_pop_service_phone_call") == null);
    }

    private static List<String> menu() {
        RecyclerView list = Screen.find("rv_me_menu");
        List<String> names = new ArrayList<>();
        // Reads the laid-out children in screen order, taking each row's name label.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(com.obvovan.customers.R.id.tv_item_me_menu_name)).getText().toString());
        }
        return names;
    }

    /** Taps the menu row with this name (rows share their view ids, so the wait between taps keeps the double-tap guard quiet). */
    private void tap(String name) throws InterruptedException {
        // The row is found before the wait, so a missing name fails at once.
        View row = menuRow(name);
        Thread.sleep(810);
        click(row);
    }

    /** The clickable row of the Me menu with this name. */
    static View menuRow(String name) {
        RecyclerView list = Screen.find("rv_me_menu");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(com.obvovan.customers.R.id.tv_item_me_menu_name)).getText().toString())) {
                // Returns the inner cl_item_me_menu container rather than the row view itself.
                return row.findViewById(com.obvovan.customers.R.id.cl_item_me_menu);
            }
        }
        throw new AssertionError("no menu row " + name);
    }
}
