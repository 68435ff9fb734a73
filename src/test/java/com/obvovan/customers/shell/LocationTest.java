/*
 * Drives MainActivity under Robolectric from a seeded location fix to the app-wide location state,
 * the home city label and the service list, using helpers inherited from AppTestBase such as
 * agreed, locatedAt, start, click and settle. Each test sets agreement and location before
 * starting the activity, because the activity reads them as it comes up. The third test walks the
 * permission path: a rationale dialog, a denied result, a dialog leading to the app's settings,
 * then a resume once a fix has been supplied.
 */
package com.obvovan.customers.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Location, the open-city check and the city reaching home; the service phone. */
public class LocationTest extends AppTestBase {
    /**
     * Both location permissions, in the order the hand-made denied result below reports them; the
     * int array passed with it must have the same length.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void aFixInAnOpenCityBringsItsServicesAndItsServicePhoneWhichDials() {
        agreed();
        // The fix is set before start so the first location read at startup sees it; it is
        // expected to resolve to the city whose code and name are asserted below.
        locatedAt(22.5431, 114.0579);
        MainActivity main = start(MainActivity.class, null);
        assertTrue(CustomersApp.getInstance().isOpenLoccation());
        assertEquals("440300", CustomersApp.getInstance().getLocation().getCityCode());
        // getValues returns an Object, so the flag is compared with the boxed true rather than
        // passed to assertTrue.
        assertEquals(true, CustomersApp.getInstance().getValues("isOpenCity"));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_home_city)).getText().toString());
        String home = Screen.text();
        // Only an open city's services appear: two named services must be on the home screen and a
        // third must be absent.
        assertTrue(home.contains("普通搬家") && home.contains("单位搬家") && !home.contains("日式搬家"));

        // The floating home button opens the service phone popup; the number it shows is the one
        // the dial intent must carry.
        click("fab_home");
        assertEquals("400-800-0755", ((TextView) Screen.find("tv_pop_service_phone_call")).getText().toString());
        click(Screen.find("ll_service_phone_call"));
        // Robolectric records the activity start instead of launching a dialer, so the recorded
        // intent is checked for ACTION_DIAL and a tel: URI of the same number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0755", dial.getDataString());
    }

    @Test
    public void aFixInACityNotOpenIsShownButMarkedOutOfService() {
        agreed();
        // This fix is expected to resolve to a city that is not open: its name still shows in the
        // home label while isOpenCity is false.
        locatedAt(30.2741, 120.1551);
        MainActivity main = start(MainActivity.class, null);
        assertEquals(false, CustomersApp.getInstance().getValues("isOpenCity"));
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_home_city)).getText().toString());
    }

    @Test
    public void withoutPermissionTheRationaleThenNeverAskAgainLeadToTheSettingsAndBack() {
        agreed();
        // A controller is used instead of start so the same instance can be paused and resumed
        // later; no locatedAt call comes first, so there is no fix.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        assertFalse(CustomersApp.getInstance().isOpenLoccation());
        // Tapping the city label without location leads to a rationale dialog before any
        // permission request.
        click("tv_home_city");
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(Screen.text().contains(app.getString(R.string.str_permission_location_desc)));
        click(rationale.findViewById(R.id.btn_ok));
        assertFalse(rationale.isShowing());
        // Confirming the rationale issues the permission request with request code 0, which the
        // hand-made callback below reuses.
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);

        // Simulates the user denying both permissions; the activity answers with a second dialog
        // that leads to the app's settings page.
        main.onRequestPermissionsResult(0, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog neverAsk = ShadowDialog.getLatestDialog();
        assertTrue(neverAsk != rationale && neverAsk.isShowing());
        click(neverAsk.findViewById(R.id.btn_ok));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Supplying a fix and then pausing and resuming stands for the return from settings;
        // onResume must read the location again and update the label.
        locatedAt(31.2304, 121.4737);
        controller.pause().resume();
        settle();
        assertTrue(CustomersApp.getInstance().isOpenLoccation());
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_home_city)).getText().toString());
    }
}
