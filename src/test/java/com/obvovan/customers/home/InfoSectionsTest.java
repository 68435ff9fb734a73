/*
 * Checks the information tabs of the first car page. The charge and service web views receive the
 * server's HTML, and the FAQ list expands and collapses a row. The call button leads to a dial
 * intent, and the more-comments link opens the comment list.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.order.ui.CommentListActivity;

import org.junit.Test;

/** The charge, service, FAQ and comment sections of a car page; calling the service from the FAQ. */
public class InfoSectionsTest extends OrderingTestBase {

    @Test
    public void sectionsShowTheServerTextsAndTheFaqOpens() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        ((TabLayout) view(jinbei, "tabLayout")).getTabAt(1).select();
        later(2);
        // Tab 1 loads the charge and service texts; html reads back the data each web view was
        // last given.
        assertTrue(html(view(jinbei, "wv_item_charge")).contains("金杯起步价88.0元（含5公里），超出后4元/公里；周末加收10.0元；定金20.0元"));
        assertTrue(html(view(jinbei, "wv_item_service")).contains("专业司机与搬家师傅上门，全程搬运，透明收费。"));
        ((TabLayout) view(jinbei, "tabLayout")).getTabAt(3).select();
        later(2);

        RecyclerView faq = view(jinbei, "rv_item_problem");
        assertEquals(2, faq.getAdapter().getItemCount());
        // Clicking a question inserts its answer as the next row, so the count goes from 2 to 3
        // with the answer at index 1. A second click removes it again.
        click(faq.getChildAt(0));
        assertEquals(3, faq.getAdapter().getItemCount());
        assertEquals("起步价含起步里程，超出里程、楼层费、附加服务另计。",
                ((android.widget.TextView) faq.getChildAt(1).findViewById(R.id.tv_item_problem_desc)).getText().toString());
        Thread.sleep(810);
        click(faq.getChildAt(0));
        assertEquals(2, faq.getAdapter().getItemCount());

        click(view(jinbei, "cl_call_phone"));
        assertEquals("400-800-0110", text("tv_pop_service_phone_call"));
        click("ll_service_phone_call");
        // The phone popup starts a dial intent, not a call, with the number in a tel: URI.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0110", dial.getDataString());
    }

    @Test
    public void moreCommentsOpenTheCommentList() {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        View more = view(jinbei, "ll_item_more_comments");
        click(more);
        assertTrue(follow() instanceof CommentListActivity);
        assertTrue(Screen.text(), Screen.text().contains("价格透明，服务不错。"));
    }
}
