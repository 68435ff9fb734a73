/*
 * Opens the manual-labour tab on the home screen and steps the people and hours counters up and
 * down, checking the shown price at each step and in the details popup.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.OrdinaryArtificialFragment;

import org.junit.Test;

/** Manual labour: the people and hours counters and the price they give. */
public class ArtificialTest extends OrderingTestBase {

    /**
     * Set in the test before any tap, because tap reads its views from it.
     */
    private OrdinaryArtificialFragment page;

    private void tap(String id) {
        click(view(page, id));
    }

    @Test
    public void priceIsPeopleTimesHoursTimesTheHourlyPrice() throws Exception {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        click(Screen.withText(main.findViewById(R.id.magic_indicator), "人工劳务"));
        later(1);
        page = fragment(main.getSupportFragmentManager(), OrdinaryArtificialFragment.class, f -> true);
        assertEquals("0.0", text(page, "tv_ordinary_price"));

        tap("iv_personnel_plus");
        tap("iv_time_plus");
        assertEquals("1", text(page, "tv_personnel_nums"));
        assertEquals("60.0", text(page, "tv_ordinary_price"));
        Thread.sleep(810);
        tap("iv_personnel_plus");
        tap("iv_time_plus");
        assertEquals("2", text(page, "tv_time_nums"));
        // Each counter has been raised twice: 2 people × 2 hours × 60.0 = 240.0, after 1 × 1 ×
        // 60.0 = 60.0; picking a date leaves the price unchanged.
        assertEquals("240.0", text(page, "tv_ordinary_price"));
        pickPlainDay(view(page, "iv_ordinary_date_arrow"));
        assertEquals("240.0", text(page, "tv_ordinary_price"));
        tap("tv_ordinary_to_details");
        String details = Screen.text();
        assertTrue(details, details.contains("2小时") && details.contains("240.0元"));
        click("iv_car_type_price_close");

        tap("iv_personnel_reduce");
        tap("iv_time_reduce");
        Thread.sleep(810);
        tap("iv_time_reduce");
        tap("iv_personnel_reduce");
        Thread.sleep(810);
        // Both counters are already 0 here; this last tap checks that the hours stay at 0 instead
        // of going negative.
        tap("iv_time_reduce");
        assertEquals("0", text(page, "tv_time_nums"));
        assertEquals("0", text(page, "tv_personnel_nums"));
        assertEquals("0.0", text(page, "tv_ordinary_price"));
    }
}
