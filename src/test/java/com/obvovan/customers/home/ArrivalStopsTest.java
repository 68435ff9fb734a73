/*
 * Adds two arrival stops to the 金杯 page, sets floors for the departure and the last stop, then
 * removes that stop, checking that the price follows each change.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;

import org.junit.Test;

/** Arrival stops added and removed on a car page; departure and arrival floors from the picker. */
public class ArrivalStopsTest extends OrderingTestBase {

    @Test
    public void stopsComeAndGoAndFloorsAddTheirFees() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        RecyclerView stops = view(jinbei, "rv_move_address");
        assertEquals(1, stops.getAdapter().getItemCount());
        click(row(stops, 0, R.id.iv_item_move_icon));
        assertEquals(2, stops.getAdapter().getItemCount());
        // Pauses before the next tap on a stop icon, as these tests do before each repeated tap on
        // the same kind of control.
        Thread.sleep(810);
        click(row(stops, 1, R.id.iv_item_move_icon));
        assertEquals(3, stops.getAdapter().getItemCount());

        click(view(jinbei, "ll_begin_stoery"));
        pick("3楼");
        assertEquals("3楼", text(jinbei, "tv_begin_stoery"));
        assertEquals("108.0", text(jinbei, "tv_ordinary_price"));
        click(row(stops, 2, R.id.ll_item_move_storey));
        pick("2楼");
        assertEquals("2楼", ((TextView) row(stops, 2, R.id.tv_item_move_storey)).getText().toString());
        // Floor three at departure gives 108.0; the last stop's second floor adds 10.0 to reach
        // 118.0, and removing that stop below brings back 108.0.
        assertEquals("118.0", text(jinbei, "tv_ordinary_price"));

        Thread.sleep(810);
        click(row(stops, 2, R.id.iv_item_move_icon));
        assertEquals(2, stops.getAdapter().getItemCount());
        assertEquals("108.0", text(jinbei, "tv_ordinary_price"));
    }

    /**
     * getChildAt counts laid-out rows, so position matches the adapter position only while the
     * list shows every row from the first.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }
}
