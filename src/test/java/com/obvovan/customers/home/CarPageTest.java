/*
 * Starts the home screen located in Beijing and reads the 金杯 and 标准厢货 ordinary pages and the
 * cross-city 标准厢货 page, checking prices, price rules, sizes, banners, review and charge sections,
 * and the floor and date pickers. Pages are looked up by the car type and car name their arguments
 * hold, and expected prices add a weekend surcharge when the day in China is a Saturday or Sunday.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

/** Ordinary and cross-city moves: car-type tabs and each car page's contents. */
public class CarPageTest extends OrderingTestBase {

    /**
     * Picks the car page whose arguments carry this type string and car name; the test uses "1"
     * for the ordinary tabs and "4" after switching to 跨城搬家.
     */
    private static OrdinaryCarInfoFragment car(MainActivity main, String type, String name) {
        return fragment(main.getSupportFragmentManager(), OrdinaryCarInfoFragment.class,
                f -> type.equals(f.getArguments().getString("bundle_table_type")) && name.equals(f.getArguments().getString("carName")));
    }

    /**
     * The page count comes from the first ViewPager among the banner's direct children; it is 0
     * when there is none.
     */
    private static int bannerPages(OrdinaryCarInfoFragment page) {
        ViewGroup banner = view(page, "banner_client_home");
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return ((ViewPager) banner.getChildAt(i)).getAdapter().getCount();
            }
        }
        return 0;
    }

    /** The first bookable day the pages preselect (the server's today) is a Saturday or Sunday. */
    private static boolean todayIsWeekend() {
        // Asia/Shanghai keeps the check on the Chinese calendar day whatever the machine's own
        // time zone is.
        DayOfWeek day = LocalDate.now(ZoneId.of("Asia/Shanghai")).getDayOfWeek();
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
    }

    @Test
    public void carPagesShowTheirModelsData() {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        View tabs = main.findViewById(R.id.magic_indicator);
        assertNotNull(Screen.withText(tabs, "人工劳务"));
        OrdinaryCarInfoFragment jinbei = car(main, "1", "金杯");
        // Weekend surcharges differ by car: 10 on 金杯, 20 on 标准厢货 and 50 across cities, so 88.0
        // becomes 98.0 on a Saturday.
        int weekend = todayIsWeekend() ? 10 : 0;
        assertEquals(String.valueOf(88.0 + weekend), text(jinbei, "tv_ordinary_price"));
        assertEquals("含5公里，超出后4元/公里", text(jinbei, "tv_ordinary_price_desc"));
        assertEquals("载重：1吨", text(jinbei, "tv_car_heft"));
        assertEquals("2.4×1.5×1.8m", text(jinbei, "tv_car_desc_cncc_value"));
        assertEquals(1, bannerPages(jinbei));
        assertEquals(View.VISIBLE, view(jinbei, "cl_additional").getVisibility());
        View sections = view(jinbei, "rv_ordinary");
        assertNotNull(Screen.withText(sections, "师傅很专业，搬运很小心，准时到达。"));
        assertTrue(html(sections.findViewById(R.id.wv_item_charge)).contains("金杯起步价88.0元（含5公里）"));
        click(view(jinbei, "ll_begin_stoery"));
        // The floor picker opens as a dialog, so its options are searched in that dialog's decor
        // view, not the activity's.
        Dialog floors = ShadowDialog.getLatestDialog();
        assertNotNull(Screen.withText(floors.getWindow().getDecorView(), "2楼"));
        floors.dismiss();
        click(view(jinbei, "cl_ordinary_date_select"));
        // The date popup, read from all windows, must list a slot for today; its cancel button
        // then closes it.
        assertTrue(Screen.text().contains("今天 "));
        click("tv_pop_date_cancle");

        click(Screen.withText(tabs, "标准厢货"));
        later(1);
        OrdinaryCarInfoFragment box = car(main, "1", "标准厢货");
        assertEquals("载重：2吨", text(box, "tv_car_heft"));
        assertEquals(String.valueOf(168.0 + (weekend > 0 ? 20 : 0)), text(box, "tv_ordinary_price"));

        click(Screen.withText(main.findViewById(R.id.mindicator), "跨城搬家"));
        OrdinaryCarInfoFragment cross = car(main, "4", "标准厢货");
        assertEquals("含50公里，超出后6元/公里", text(cross, "tv_ordinary_price_desc"));
        assertEquals(String.valueOf(688.0 + (weekend > 0 ? 50 : 0)), text(cross, "tv_ordinary_price"));
        assertEquals(2, bannerPages(cross));
        assertTrue(html(view(cross, "rv_ordinary").findViewById(R.id.wv_item_service)).contains("跨城搬家"));
    }
}
