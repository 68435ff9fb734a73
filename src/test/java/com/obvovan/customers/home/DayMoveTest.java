/*
 * Checks the day-move page. Its whole-day and half-day cards show 1280.0 and 720.0, and the chosen
 * card sets the page's price and is drawn with a shadow. The choice survives a pull-to-refresh
 * that fetches the data again.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.DayMoveFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The day move's whole-day / half-day choice and its price. */
public class DayMoveTest extends AppTestBase {

    @Test
    public void wholeOrHalfDayGivesItsPriceAlsoAfterARefresh() {
        agreed();
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        click(Screen.withText(main.findViewById(R.id.mindicator), "日式搬家"));
        DayMoveFragment page = fragment(main.getSupportFragmentManager(), DayMoveFragment.class, f -> true);
        assertEquals("1280.0元", text(page, "tv_move_all_price"));
        assertEquals("720.0元", text(page, "tv_move_half_price"));
        assertNotNull(Screen.withText(view(page, "fl_move_all"), "全天服务"));
        assertNotNull(Screen.withText(view(page, "fl_move_half"), "4小时服务"));
        assertEquals("1280.0", text(page, "tv_day_move_price"));

        click(view(page, "cl_move_half"));
        assertEquals("720.0", text(page, "tv_day_move_price"));
        // Selection is read from the shadow colour each card paints: none (0) for the other card,
        // 0x44000000 for the chosen one.
        assertEquals(0, shadowColorDrawn(view(page, "sl_move_all")));
        assertEquals(0x44000000, shadowColorDrawn(view(page, "sl_move_half")));
        // pull the page down: the data reloads and the half day keeps its price
        int served = server.requestsServed();
        // A drag on the refresh layout reloads the data, which the rising served-request count
        // proves before the price is checked.
        drag(view(page, "srl_car"), 690);
        assertEquals(true, server.requestsServed() > served);
        assertEquals("720.0", text(page, "tv_day_move_price"));

        click(view(page, "cl_move_all"));
        assertEquals("1280.0", text(page, "tv_day_move_price"));
    }

    /** The shadow colour that a ShadowLayout draws under its card. */
    private static int shadowColorDrawn(View layout) {
        // Drawing once onto a 1x1 bitmap makes the layout configure its paint. mPaint is then read
        // by reflection, and Robolectric's shadow of that Paint reports the shadow colour set on
        // it.
        layout.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        Paint paint = ReflectionHelpers.getField(layout, "mPaint");
        return shadowOf(paint).getShadowColor();
    }
}
