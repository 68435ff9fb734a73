/*
 * Opens the city screen from the home page, picks 广州市 from its four-city grid, and checks that the
 * app's location, the home city label and the move tabs all switch to Guangzhou.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.bean.MapLocation;
import com.obvovan.customers.home.ui.CityActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Choosing a city on the city screen reloads the home page for it. */
public class CityTest extends AppTestBase {

    @Test
    public void pickedCityIsGeocodedAndHomeReloadsForIt() {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        // Leaves for the me tab and returns, so the city label is tapped on a home tab that has
        // been shown again.
        click("rl_index_bottom_bar_me");
        click("rl_index_bottom_bar_home");
        click("tv_home_city");
        Activity city = follow();
        assertEquals(CityActivity.class, city.getClass());
        RecyclerView grid = Screen.find("rv_city");
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(Screen.text().contains("上海市"));

        click(Screen.withText(grid, "广州市"));
        assertTrue(city.isFinishing());
        MapLocation location = CustomersApp.getInstance().getLocation();
        assertEquals("440100", location.getCityCode());
        // The latitude is checked only to within 0.01 degrees of 23.1291, roughly a kilometre.
        assertEquals(23.1291, location.getLatitude(), 0.01);
        assertEquals("广州市", ((TextView) main.findViewById(com.obvovan.customers.R.id.tv_home_city)).getText().toString());
        List<String> names = new ArrayList<>();
        for (TextView title : HomeTabsTest.titles(main.findViewById(com.obvovan.customers.R.id.mindicator))) {
            names.add(title.getText().toString());
        }
        // Guangzhou's home offers exactly these three move types, in this order.
        assertEquals(List.of("普通搬家", "日式搬家", "跨城搬家"), names);
    }
}
