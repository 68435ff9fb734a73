/*
 * Checks the message centre's reminder and system tabs against the fake server, using
 * CouponListTest.page to find each tab's page view. Rows are compared as title, content and
 * unread-dot strings, so a refresh after the server marks messages read shows up as the lost dot.
 * Paging is driven by scrolls and pull-up drags: full pages of ten keep loading, a shorter page
 * stops further requests, and a user with no messages sees the empty view.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.MessageActivity;
import com.obvovan.customers.me.ui.MessageRemindFragment;
import com.obvovan.customers.me.ui.MessageSystemFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message centre's reminder and system tabs. */
public class MessageCentreTest extends AppTestBase {

    @Test
    public void showsTheServersMessagesWithTheUnreadDot() throws Exception {
        agreed();
        loggedInAs("13800000000");
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        click("cl_me_message");
        FragmentActivity messages = (FragmentActivity) follow();
        // The reminder tab shows first, with one unread coupon reminder for the seed user.
        assertEquals(Arrays.asList("提醒|您获得了一张优惠券：新人专享券。|•"), rows(CouponListTest.page(messages, MessageRemindFragment.class)));

        // The system tab is chosen by its label in the tab indicator.
        click(Screen.withText(messages.findViewById(R.id.mi_message), "系统"));
        View system = CouponListTest.page(messages, MessageSystemFragment.class);
        assertEquals(Arrays.asList("系统消息|春节期间服务时间调整为8:00-18:00。|•", "系统消息|欢迎使用搬家服务，新用户下单立减20元。|•"), rows(system));
        // pulled down, the list comes again from the server, which has marked those messages read
        drag(system.findViewById(R.id.srl_message), 600);
        assertEquals(Arrays.asList("系统消息|春节期间服务时间调整为8:00-18:00。", "系统消息|欢迎使用搬家服务，新用户下单立减20元。"), rows(system));
    }

    @Test
    public void loadsMoreWhileFullPagesComeAndShowsTheEmptyView() {
        loggedInAs("13800000000");
        String orderNo = server.orders("13800000000").get(0).get("orderNo").getAsString();
        // eleven payment notices leave eleven reminders: a full page and one more
        for (int i = 0; i < 11; i++) {
            // Each payment mark adds one reminder for the same order.
            server.markPaid(orderNo);
        }
        FragmentActivity messages = start(MessageActivity.class, null);
        RecyclerView list = CouponListTest.page(messages, MessageRemindFragment.class).findViewById(R.id.rv_message);
        // The first page holds ten rows; scrolling to the bottom lets the pull-up load the second
        // page, which adds the eleventh.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000);
        View refresh = CouponListTest.page(messages, MessageRemindFragment.class).findViewById(R.id.srl_message);
        drag(refresh, -600);
        assertEquals(11, list.getAdapter().getItemCount());
        // a short page was the last: pulling up again asks for nothing
        int served = server.requestsServed();
        list.scrollBy(0, 100_000);
        drag(refresh, -600);
        assertEquals(served, server.requestsServed());

        // The second seeded user has no reminders, and a fresh message screen is started for them.
        loggedInAs("13900009999");
        View remind = CouponListTest.page(start(MessageActivity.class, null), MessageRemindFragment.class);
        // An empty result hides the list and shows the empty view with its no-messages text.
        assertEquals(View.GONE, remind.findViewById(R.id.rv_message).getVisibility());
        assertEquals(View.VISIBLE, remind.findViewById(R.id.el_message).getVisibility());
        assertTrue(Screen.text().contains("暂无消息~"));
    }

    /** Each row as "title|content|dot" where dot is "•" when the unread dot shows. */
    private static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rv_message);
        List<String> rows = new ArrayList<>();
        // A hidden list yields no rows, so the empty state reads as an empty list rather than as
        // stale children.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_item_message_title)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_item_message_content)).getText()
                    + (row.findViewById(R.id.v_item_message_point).getVisibility() == View.VISIBLE ? "|•" : ""));
        }
        return rows;
    }
}
