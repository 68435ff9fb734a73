/*
 * Seeds eight completed, rated orders for the seed user and opens the comment list from the main
 * screen's more-comments link. The list shows ten rows at first and eleven after a pull up at its
 * end. The eleventh row is a seeded comment with a picture. Tapping its first thumbnail starts
 * PhotoBrowserActivity with that one URL at position 0, and the browser accepts the intent without
 * finishing.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.PhotoBrowserActivity;
import com.obvovan.customers.order.ui.CommentListActivity;
import com.obvovan.customers.widget.picture.PhotoBrowserProcessor;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** All comments, a page at a time, and their pictures in the photo browser. */
public class CommentListTest extends OrdersTestBase {

    @Test
    public void listsCommentsLoadsMoreAndOpensPictures() throws Exception {
        agreed();
        token = loggedInAs(SEED);
        // Each order is placed, completed on the server and rated 5 with numbered text, so the
        // newest, the eighth, heads the list.
        for (int i = 1; i <= 8; i++) {
            String orderNo = newOrder(token);
            server.completeOrder(orderNo);
            post("customer/app/customer/evaluate/insertConsumerOrderEvaluate", token,
                    "{\"orderNum\":\"" + orderNo + "\",\"driverId\":\"1001\",\"type\":3,\"evaluateScore\":5,\"evaluateContent\":\"第" + i + "次搬家\"}");
        }
        start(MainActivity.class, null);
        click("ll_item_more_comments");
        Activity list = follow();
        assertTrue(list instanceof CommentListActivity);
        RecyclerView rows = list.findViewById(id("rv_comments"));
        // The first page stops at ten rows even though more exist, as the pull up below shows.
        assertEquals(10, rows.getAdapter().getItemCount());
        String shown = Screen.text(list.getWindow().getDecorView());
        // The newest comment comes first, with the user's phone masked in the middle.
        assertTrue(shown, shown.contains("北京市 138****0000\n太赞了\n第8次搬家\n李师傅\n标准厢货\n"));

        // At the end of the list, a pull up loads the next page.
        rows.scrollToPosition(9);
        // settle lets the scroll finish, so the refresh layout sees the list at its end before the
        // drag.
        settle();
        // A negative drag is a pull up on srl_comments; exactly one more row arrives from the next
        // page.
        drag(list.findViewById(id("srl_comments")), -400);
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.scrollToPosition(10);
        settle();
        View last = rows.getLayoutManager().findViewByPosition(10);
        assertTrue(Screen.text(last), Screen.text(last).contains("北京市 137****0001\n太赞了\n师傅很专业，搬运很小心，准时到达。"));

        // The first child of the picture flow layout is the row's first thumbnail.
        click(((android.view.ViewGroup) view(last, "fplayout_comment")).getChildAt(0));
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(Collections.singletonList("https://api.example/files/comment-seed-1.png"), browser.getStringArrayListExtra(PhotoBrowserProcessor.EXTRA_PHOTOS));
        assertEquals(0, browser.getIntExtra(PhotoBrowserProcessor.EXTRA_POSITION, -1));
        // Building the browser from the captured intent proves it accepts these extras and does
        // not finish at once.
        Activity photos = Robolectric.buildActivity(PhotoBrowserActivity.class, browser).setup().get();
        assertFalse(photos.isFinishing());
    }
}
