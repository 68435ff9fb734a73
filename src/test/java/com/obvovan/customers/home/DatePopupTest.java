/*
 * Drives the date popup of the car pages and of the manual-labour page, both through the home
 * screen and by building a popup directly from JSON. The screen-driven tests open the popup from a
 * page, pick a day with clickDay from the base class and then read the page's fields. The direct
 * tests attach a listener that records each (position, text) pair the popup reports. There a
 * position of -1 marks a refused submit and 0 an accepted one.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.adapter.PopouDateAdapter;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.home.ui.OrdinaryArtificialFragment;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.util.DateTimeHelper;
import com.obvovan.customers.widget.popoup.DatePopoup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The date and time-slot popup of a car page, and its rule on discount days. */
public class DatePopupTest extends OrderingTestBase {

    @Test
    public void aWeekendDayAndSlotBecomeTheMovingTime() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        click(view(jinbei, "cl_ordinary_date_select"));
        RecyclerView dates = Screen.find("rv_pop_date");
        // Seven days are offered, and the weekend search starts at index 1, so the first entry is
        // never the one picked.
        assertEquals(7, ((PopouDateAdapter) dates.getAdapter()).getData().size());
        PopoupDateResponse weekend = clickDay(1, d -> DateTimeHelper.isWekend(d.getDataTime()));
        // Picking the weekend day alone already moves the estimate to 98.0, before anything is
        // submitted.
        assertEquals("98.0", text(jinbei, "tv_ordinary_price"));

        click("btn_pop_date_submit");
        // Without a slot the submit is refused, and the popup asks for a time slot.
        assertTrue(Screen.text(), Screen.text().contains("请选择下单时间段"));
        click("rl_item_pop_time");
        Thread.sleep(810);
        click("btn_pop_date_submit");
        // The page shows the day joined to the first slot's label, and the popup has been
        // dismissed.
        assertEquals(weekend.getDataTime() + " 08:00-10:00", text(jinbei, "tv_ordinary_date"));
        assertEquals(null, Screen.find("rv_pop_date"));
    }

    @Test
    public void aPageRefusesADiscountDayOverItsTotal() throws Exception {
        home();
        clickText("人工劳务");
        later(2);
        OrdinaryArtificialFragment labour = page(OrdinaryArtificialFragment.class, "人工劳务");
        click(view(labour, "tv_ordinary_date"));
        // The search starts at index 0 here, so the first listed day may be the discount day
        // picked.
        clickDay(0, d -> d.getDiscount().isIfDiscount());
        click("btn_pop_date_submit");
        // The labour page has no amount yet, which is below the discount. The submit is refused
        // with the discount-day message, the date field stays empty and the popup stays open.
        assertTrue(Screen.text().contains("优惠日订单总金额,不得低于优惠金额"));
        assertEquals("", text(labour, "tv_ordinary_date"));
        assertTrue(Screen.find("rv_pop_date") != null);
    }

    @Test
    public void aDiscountMayNotExceedTheTotal() throws Exception {
        home();
        DatePopoup popup = new DatePopoup(main);
        List<Object[]> answers = new ArrayList<>();
        popup.setItemListener((view, position, object) -> answers.add(new Object[]{position, object}));
        // One day worth 20 off with one slot. Gson parses it from lenient JSON with unquoted keys
        // and single quotes.
        popup.setDateAdapterData(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{dataTime:'2030-01-01',dataLable:'周二 01-01',discount:{ifDiscount:true,discountAmount:20},"
                        + "data:[{lable:'08:00-10:00',startTime:1893456000,endTime:1893463200}]}]", PopoupDateResponse[].class))));
        // 19.5 is below the 20 discount, so the first submit answers position -1 and leaves the
        // popup showing.
        popup.setTotal(19.5);
        popup.showPopupWindow();
        settle();
        assertTrue(Screen.text().contains("优惠日下单即可享受20.0元优惠"));
        click("rl_item_pop_time");
        click("btn_pop_date_submit");
        assertEquals(-1, answers.get(0)[0]);
        assertTrue(popup.isShowing());

        // A total of exactly 20 passes: the listener gets position 0 and the day with the slot
        // label, and the chosen slot keeps its start time.
        popup.setTotal(20);
        Thread.sleep(810);
        click("btn_pop_date_submit");
        assertEquals(0, answers.get(1)[0]);
        assertEquals("2030-01-01 08:00-10:00", answers.get(1)[1]);
        assertEquals(1893456000L, popup.timeChild.getStartTime());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aFullDaySaysSoAndKeepsNoSlotOfTheDayBefore() throws Exception {
        home();
        DatePopoup popup = new DatePopoup(main);
        List<Object[]> answers = new ArrayList<>();
        popup.setItemListener((view, position, object) -> answers.add(new Object[]{position, object}));
        // The second day has an empty slot list, which the popup labels as full and keeps visible.
        popup.setDateAdapterData(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{dataTime:'2030-01-01',dataLable:'周二 01-01',data:[{lable:'08:00-10:00',startTime:1893456000,endTime:1893463200}]},"
                        + "{dataTime:'2030-01-02',dataLable:'周三 01-02',data:[]}]", PopoupDateResponse[].class))));
        popup.showPopupWindow();
        settle();
        // A slot of the first day is chosen before the full day is clicked; the check below shows
        // that choice is not carried over.
        click("rl_item_pop_time");
        View full = ((RecyclerView) Screen.find("rv_pop_date")).getChildAt(1);
        TextView label = full.findViewById(R.id.tv_item_pop_discount);
        assertEquals("爆满", label.getText().toString());
        assertTrue(label.isShown());
        click(full.findViewById(R.id.ll_item_pop_date));
        Thread.sleep(810);
        click("btn_pop_date_submit");
        assertTrue(Screen.text(), Screen.text().contains("请选择下单时间段"));
        // A refused submit reaches the listener not at all.
        assertTrue(answers.isEmpty());
    }
}
