/*
 * Drives the search screen that a car page opens for its departure and arrival, and checks what
 * comes back to the page. searchAndPick types a keyword, lets the suggestions load and clicks the
 * matching row, which makes the bottom form appear. The tests then submit that form and read the
 * page's address fields and price. The first test also checks the phone rule and that the price
 * follows the server's route distance. The second denies location permission after the pick.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.home.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Searching the departure and an arrival address from a car page. */
public class SearchAddressTest extends AppTestBase {

    /**
     * Finds the first car page by its carName argument alone, without requiring its view as the
     * ordering base class does.
     */
    private OrdinaryCarInfoFragment jinbei(MainActivity main) {
        return fragment(main.getSupportFragmentManager(), OrdinaryCarInfoFragment.class,
                f -> "金杯".equals(f.getArguments().getString("carName")));
    }

    private Activity searchAndPick(String keyword) {
        Activity search = follow();
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.acet_search)).setText(keyword);
        settle();
        // The bottom form is hidden until a suggestion is chosen, so its visibility shows whether
        // the pick took effect.
        View form = search.findViewById(R.id.cl_search_bottom);
        assertFalse(form.isShown());
        // The text view matching the keyword sits inside the suggestion row, so its parent is
        // clicked as the row.
        click((View) Screen.withText(search.findViewById(R.id.rv_search), keyword).getParent());
        assertTrue(form.isShown());
        return search;
    }

    @Test
    public void pickedAddressesGoBackToTheCarPageWithTheServersDistance() throws Exception {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        OrdinaryCarInfoFragment page = jinbei(main);
        TextView price = view(page, "tv_ordinary_price");
        double before = Double.parseDouble(price.getText().toString());

        click(view(page, "tv_begin_address"));
        Activity search = searchAndPick("国贸");
        assertEquals("北京市朝阳区国贸", ((TextView) search.findViewById(R.id.tv_search_address)).getText().toString());
        ((EditText) search.findViewById(R.id.acet_search_phone)).setText("1390000");
        // A seven-digit phone is refused with the phone error and the screen stays open; the
        // eleven-digit one below is accepted.
        click(search.findViewById(R.id.btn_search_submit));
        assertTrue(Screen.text().contains(search.getString(R.string.error_phone_msg)));
        assertFalse(search.isFinishing());
        ((EditText) search.findViewById(R.id.acet_search_phone)).setText("13900000001");
        Thread.sleep(810);
        click(search.findViewById(R.id.btn_search_submit));
        assertTrue(search.isFinishing());
        assertEquals("北京市朝阳区国贸", text(page, "tv_begin_address"));

        RecyclerView rows = view(page, "rv_move_address");
        click(rows.getChildAt(0).findViewById(R.id.tv_item_move_address));
        search = searchAndPick("中关村");
        Thread.sleep(810);
        click(search.findViewById(R.id.btn_search_submit));
        assertTrue(search.isFinishing());
        assertEquals("北京市海淀区中关村大街27号",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_move_address)).getText().toString());
        // 国贸 to 中关村 is 14.9 km on the server: 15 km, 10 over the 5 included, at 4 yuan each
        assertEquals(before + 40, Double.parseDouble(price.getText().toString()), 0.001);

        // a new departure 2 km away: the route is planned again and nothing is over the 5 km
        click(view(page, "tv_begin_address"));
        search = searchAndPick("五道口");
        Thread.sleep(810);
        click(search.findViewById(R.id.btn_search_submit));
        // The earlier arrival is still set, and the recomputed price equals the one read before
        // any address.
        assertEquals(before, Double.parseDouble(price.getText().toString()), 0.001);
    }

    @Test
    public void anArrivalIsPickedWhileTheLocationPermissionIsNotGranted() {
        // No location is set and no permission is granted here, unlike the first test.
        agreed();
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rows = view(jinbei(main), "rv_move_address");
        click(rows.getChildAt(0).findViewById(R.id.tv_item_move_address));
        // the pick draws the route on the map, which needs no permission
        Activity search = searchAndPick("中关村");
        // then the user denies the location
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        // The last permission request is answered as denied through the activity's own result
        // callback.
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        click(search.findViewById(R.id.btn_search_submit));
        // The denial does not block the submit: the screen finishes and the arrival still reaches
        // the page's row.
        assertTrue(search.isFinishing());
        assertEquals("北京市海淀区中关村大街27号",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_move_address)).getText().toString());
    }
}
