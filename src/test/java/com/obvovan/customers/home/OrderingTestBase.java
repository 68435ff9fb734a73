package com.obvovan.customers.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.adapter.PopouDateAdapter;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.util.DateTimeHelper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

/** Steps of placing an order from the home tab: the car pages, the floor picker, the date popup, the search screen. */
abstract class OrderingTestBase extends AppTestBase {

    static final String USER = "13800000000";

    protected MainActivity main;

    /** The app started by a logged-in user who agreed to the terms, with the start popups closed. */
    protected MainActivity home() {
        agreed();
        loggedInAs(USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        main = start(MainActivity.class, null);
        for (String close : new String[]{"iv_home_coupon_submit", "iv_advertisement_close"}) {
            View view = Screen.find(close);
            if (view != null) {
                click(view);
            }
        }
        later(2);
        return main;
    }

    /** The user's coupon received at start (新人专享券, 20 off from 100). */
    protected JsonObject newcomerCoupon() {
        for (JsonObject coupon : server.coupons(USER)) {
            if ("新人专享券".equals(coupon.get("couponName").getAsString())) {
                return coupon;
            }
        }
        throw new AssertionError("no newcomer coupon");
    }

    /** The order the user placed last, as the server stored it. */
    protected JsonObject lastOrder() {
        List<JsonObject> orders = server.orders(USER);
        return orders.get(orders.size() - 1);
    }

    /** The page of the home tab showing this car (its carName). */
    protected <F extends Fragment> F page(Class<F> type, String carName) {
        return fragment(main.getSupportFragmentManager(), type, f -> f.getView() != null && carName.equals(f.getArguments().getString("carName")));
    }

    /** Chooses an option in the open floor picker and confirms it. */
    protected void pick(String option) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = Screen.first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                clickText("确定");
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /**
     * In the date popup this view opens: a day from tomorrow on that is neither a weekend nor a
     * discount day, its first slot, confirmed. Answers the day (yyyy-MM-dd).
     */
    protected String pickPlainDay(View opener) throws InterruptedException {
        click(opener);
        PopoupDateResponse day = clickDay(1, d -> !DateTimeHelper.isWekend(d.getDataTime()) && !d.getDiscount().isIfDiscount());
        click("rl_item_pop_time");
        Thread.sleep(810);
        click("btn_pop_date_submit");
        return day.getDataTime();
    }

    /** In the open date popup: clicks the first day from this index on that is such a day; answers it. */
    protected PopoupDateResponse clickDay(int from, Predicate<PopoupDateResponse> which) {
        RecyclerView dates = Screen.find("rv_pop_date");
        List<PopoupDateResponse> days = ((PopouDateAdapter) dates.getAdapter()).getData();
        int day = from;
        while (!which.test(days.get(day))) {
            day++;
        }
        click(dates.getChildAt(day).findViewById(R.id.ll_item_pop_date));
        return days.get(day);
    }

    /** On the first car page (金杯): departure 国贸 on the 3rd floor, arrival 中关村 on the 2nd, a plain day. */
    protected OrdinaryCarInfoFragment jinbeiOrder() throws InterruptedException {
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        click(view(jinbei, "tv_begin_address"));
        search("国贸");
        click(view(jinbei, "tv_item_move_address"));
        search("中关村");
        click(view(jinbei, "ll_begin_stoery"));
        pick("3楼");
        click(view(jinbei, "ll_item_move_storey"));
        pick("2楼");
        pickPlainDay(view(jinbei, "cl_ordinary_date_select"));
        return jinbei;
    }

    /** The HTML a web view of a page was given. */
    protected static String html(View web) {
        return shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
    }

    /** Takes the screens that finished off the device. */
    protected void closeFinished() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        settle();
    }

    /** On the search screen the page opened: types the place, picks the first suggestion, submits. */
    protected void search(String place) {
        Activity search = follow();
        ((EditText) Screen.find("acet_search")).setText(place);
        settle();
        click("cl_item_search_location");
        click("btn_search_submit");
        if (!search.isFinishing()) {
            throw new AssertionError("search screen stays:\n" + Screen.text());
        }
        closeFinished();
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }
}
