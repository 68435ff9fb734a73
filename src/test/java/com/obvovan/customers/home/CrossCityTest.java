/*
 * Starts on a small 360×400 dp screen and opens the destination search on the cross-city page to
 * work its city list: the lettered rows, a side-bar tap that scrolls to C, and a name filter. It
 * then searches a place in 广州市, submits it, and checks the address row and the price, which rises
 * by the per-km charge on the distance the server gives.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.home.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The cross-city destination's city list with pinyin letters, side-bar index and filter. */
@Config(qualifiers = "w360dp-h400dp-xhdpi")
public class CrossCityTest extends AppTestBase {

    @Test
    public void destinationCityIsPickedFromTheLetteredListAndPricedByTheServersDistance() throws Exception {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        click(Screen.withText(main.findViewById(R.id.mindicator), "跨城搬家"));
        OrdinaryCarInfoFragment page = fragment(main.getSupportFragmentManager(), OrdinaryCarInfoFragment.class,
                f -> "4".equals(f.getArguments().getString("bundle_table_type")) && "标准厢货".equals(f.getArguments().getString("carName")));
        TextView price = view(page, "tv_ordinary_price");
        double before = Double.parseDouble(price.getText().toString());
        RecyclerView rows = view(page, "rv_move_address");
        click(rows.getChildAt(0).findViewById(R.id.tv_item_move_address));
        Activity search = follow();
        assertEquals(SearchActivity.class, search.getClass());

        RecyclerView cities = search.findViewById(R.id.rv_city);
        View sideBar = search.findViewById(R.id.side_bar);
        assertTrue(cities.isShown() && sideBar.isShown());
        // Six cities come under five letters; 深圳市 has no title of its own because it shares S with
        // 上海市.
        assertEquals("B 北京市 C 成都市 G 广州市 H 杭州市 S 上海市 深圳市", shown(cities));
        LinearLayoutManager lines = (LinearLayoutManager) cities.getLayoutManager();
        assertEquals(0, lines.findFirstVisibleItemPosition());
        // The bar is taken as 27 equal slots, and 2.5/27 of its height is the centre of the third
        // slot, the one the test names C.
        float letterC = sideBar.getHeight() * 2.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, letterC, 0));
        settle();
        // 成都市 sits at position 1, so the list has scrolled until C's first city is the top full
        // row.
        assertEquals(1, lines.findFirstCompletelyVisibleItemPosition());

        click(search.findViewById(R.id.ll_search_city));
        EditText filter = search.findViewById(R.id.acet_search_city);
        filter.setText("广州");
        settle();
        assertEquals("G 广州市", shown(cities));
        filter.setText("州");
        settle();
        // The filter matches any part of a name, so 州 keeps both 广州市 and 杭州市, each with its
        // letter.
        assertEquals("G 广州市 H 杭州市", shown(cities));
        click(Screen.withText(cities, "广州市"));
        assertEquals("广州市", ((TextView) search.findViewById(R.id.tv_search_city)).getText().toString());

        ((EditText) search.findViewById(R.id.acet_search)).setText("天河");
        settle();
        // The click goes to the text's parent, the result row, rather than to the text view
        // itself.
        click((View) Screen.withText(search.findViewById(R.id.rv_search), "天河体育中心").getParent());
        assertEquals("广州市天河区天河体育中心", ((TextView) search.findViewById(R.id.tv_search_address)).getText().toString());
        click(search.findViewById(R.id.btn_search_submit));
        // The stop shows the server's full street address for the place, not the name that was
        // picked.
        assertEquals("广东省广州市天河区天河路299号",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_move_address)).getText().toString());
        // 王府井 to 天河体育中心: 1887.8 km on the server, 1888 km, 1838 over the 50 included, at 6 yuan each
        assertEquals(before + 1838 * 6, Double.parseDouble(price.getText().toString()), 0.001);
    }

    /** The letters and names the list's rows show, in order (each row bound as the list binds it). */
    @SuppressWarnings("unchecked")
    private static String shown(RecyclerView list) {
        // Builds and binds a fresh holder for every item, so rows beyond the small screen are
        // counted too; a row's title or name is left out when it is hidden.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            for (int id : new int[]{R.id.tv_item_city_title, R.id.tv_item_city_name}) {
                TextView text = row.itemView.findViewById(id);
                if (text.getVisibility() == View.VISIBLE) {
                    out.add(text.getText().toString());
                }
            }
        }
        // Joined with single spaces, so "B 北京市" reads as a title followed by a name.
        return String.join(" ", out);
    }
}
