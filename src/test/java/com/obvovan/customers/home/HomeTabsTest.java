/*
 * Checks that the home screen builds one indicator title and one pager page per service type, in
 * the same order. Selecting a title moves the pager and recolours the titles. The titles helper
 * walks the indicator's view tree depth-first, so the titles come back in layout order and line up
 * with the page indexes.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.home.ui.CompanyMoveFragment;
import com.obvovan.customers.home.ui.DayMoveFragment;
import com.obvovan.customers.home.ui.OrdinaryFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home page's service-type tabs for the current city, one page per type. */
public class HomeTabsTest extends AppTestBase {

    @Test
    public void homeShowsOneTabAndPagePerServiceTypeOfTheCity() {
        agreed();
        start(MainActivity.class, null);

        List<TextView> titles = titles(Screen.find("mindicator"));
        List<String> names = new ArrayList<>();
        for (TextView title : titles) {
            names.add(title.getText().toString());
        }
        assertEquals(List.of("普通搬家", "日式搬家", "单位搬家", "跨城搬家"), names);
        ViewPager pager = Screen.find("cvp_home");
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        assertEquals(OrdinaryFragment.class, pages.getItem(0).getClass());
        assertEquals(DayMoveFragment.class, pages.getItem(1).getClass());
        assertEquals(CompanyMoveFragment.class, pages.getItem(2).getClass());
        // The fourth type reuses the ordinary page and is told apart by its bundle_table_type
        // argument of "4".
        assertEquals(OrdinaryFragment.class, pages.getItem(3).getClass());
        assertEquals("4", pages.getItem(3).getArguments().getString("bundle_table_type"));
        // the selected title stands out from the bar it sits on
        int bar = ((ColorDrawable) Screen.find("cl_home_bar").getBackground()).getColor();
        // The first title is the selected one at start, so its text colour must differ from the
        // bar's ColorDrawable colour.
        assertNotEquals(bar, titles.get(0).getCurrentTextColor());

        click(titles.get(2));
        assertEquals(2, pager.getCurrentItem());
        // After the third title is selected, the two unselected titles share one colour and the
        // selected one has another.
        assertEquals(titles.get(0).getCurrentTextColor(), titles.get(1).getCurrentTextColor());
        assertNotEquals(titles.get(0).getCurrentTextColor(), titles.get(2).getCurrentTextColor());
    }

    /**
     * Returns the indicator's SimplePagerTitleView instances in depth-first order, or an empty
     * list if none are found.
     */
    static List<TextView> titles(View indicator) {
        List<TextView> out = new ArrayList<>();
        collect(indicator, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        // A title is collected without searching inside it. Any other ViewGroup is searched child
        // by child, and other plain views are ignored.
        if (v instanceof SimplePagerTitleView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
