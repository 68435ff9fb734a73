/*
 * Checks that the second picture of a comment on the car page opens the photo browser at that
 * picture. The comment is posted straight to the server before the app starts, so the page loads
 * it with both pictures.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.R;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.home.ui.PhotoBrowserActivity;

import org.junit.Test;

/** A comment picture on a car page opens the photo browser at that picture. */
public class PhotoBrowserTest extends OrderingTestBase {

    @Test
    public void secondPictureOpensTheBrowserAtIt() throws Exception {
        commentWithTwoPictures();
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        ViewGroup pictures = view(jinbei, "fplayout_comment");
        click(pictures.getChildAt(1));
        PhotoBrowserActivity browser = (PhotoBrowserActivity) follow();
        ViewPager pager = browser.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Two pages for two pictures, with the pager on index 1, the picture clicked. The stored
        // relative path comes back as a full address in the photos extra.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("https://api.example/files/move-2.png", browser.getIntent().getStringArrayListExtra("photos").get(1));
    }

    /** The seed user comments on the seeded done order with two pictures (a recommended comment, shown first). */
    private void commentWithTwoPictures() throws Exception {
        String body = "{\"orderNum\":\"" + seededOrderNo() + "\",\"evaluateScore\":5,\"evaluateContent\":\"很好\","
                + "\"evaluatePics\":\"files/move-1.png,files/move-2.png\"}";
        String answer = post("customer/app/customer/evaluate/insertConsumerOrderEvaluate", loggedInAs(USER), body).toString();
        // The server's whole answer is the failure message, so a refused post shows why.
        assertEquals(answer, true, answer.contains("\"code\":200"));
    }
}
