/*
 * Checks the estimates of a car page and of the manual-labour page, and the detail popups behind
 * them. The car estimate adds a distance charge, floor charges and a weekend surcharge to the base
 * price. The labour estimate multiplies a unit price by people and by hours.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.home.ui.OrdinaryArtificialFragment;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.util.DateTimeHelper;

import org.junit.Test;

/** The estimate of a car page and of the manual-labour page, and their detail popups. */
public class PriceEstimateTest extends OrderingTestBase {

    @Test
    public void carPageAddsDistanceFloorsAndWeekend() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        click(view(jinbei, "tv_begin_address"));
        search("国贸");
        click(view(jinbei, "tv_item_move_address"));
        search("中关村");
        // The two addresses add 40.0 of distance charge to the 88.0 base: 88.0 + 40.0 = 128.0.
        assertEquals("128.0", text(jinbei, "tv_ordinary_price"));
        click(view(jinbei, "ll_begin_stoery"));
        pick("3楼");
        RecyclerView stops = view(jinbei, "rv_move_address");
        click(stops.getChildAt(0).findViewById(R.id.ll_item_move_storey));
        pick("2楼");
        click(view(jinbei, "cl_ordinary_date_select"));
        clickDay(1, d -> DateTimeHelper.isWekend(d.getDataTime()));
        // Cancelling the popup still leaves the weekend day in the estimate, as the total below
        // shows.
        click("tv_pop_date_cancle");
        later(2);
        assertEquals("168.0", text(jinbei, "tv_ordinary_price"));

        click(view(jinbei, "tv_ordinary_to_details"));
        assertEquals("98.0元", text("tv_car_type_feebase"));
        assertEquals("40.0元", text("tv_car_type_feeextra"));
        assertEquals("20.0元", text("tv_car_type_floorout"));
        assertEquals("10.0元", text("tv_car_type_floorin"));
        // 168.0 = 98.0 (the base with its 10.0 weekend surcharge) + 40.0 distance + 20.0 for the
        // third floor out + 10.0 for the second floor in.
        assertEquals("168.0元", text("tv_car_type_total"));
    }

    @Test
    public void manualLabourIsPeopleTimesHours() throws Exception {
        home();
        clickText("人工劳务");
        later(2);
        OrdinaryArtificialFragment labour = page(OrdinaryArtificialFragment.class, "人工劳务");
        assertEquals("0.0", text(labour, "tv_ordinary_price"));
        click(view(labour, "iv_personnel_plus"));
        Thread.sleep(810);
        click(view(labour, "iv_personnel_plus"));
        for (int hour = 0; hour < 3; hour++) {
            Thread.sleep(810);
            click(view(labour, "iv_time_plus"));
        }
        // Two people for three hours at 60.0 each gives 2 × 3 × 60.0 = 360.0. The detail rows then
        // hold the unit price, the people and the hours.
        assertEquals("360.0", text(labour, "tv_ordinary_price"));

        click(view(labour, "tv_ordinary_to_details"));
        assertEquals("人工劳务", text("tv_car_type_price_title"));
        assertEquals("60.0元", text("tv_car_type_feebase"));
        assertEquals("2", text("tv_car_type_feeextra"));
        assertEquals("3小时", text("tv_car_type_floorout"));
        assertEquals("360.0元", text("tv_car_type_total"));
    }
}
