/*
 * Checks the update flow: the fake server announces a version and a mode, MainActivity shows an
 * update popup, and its submit button downloads the package through DownFileService and then
 * starts the installer. The service is built by Robolectric and registered as the answer to
 * bindService, since the activity reaches it through a binding. Mode 1 gives a popup with no
 * cancel button; mode 2 gives one that can be cancelled. A failed download starts nothing and
 * re-enables the button for another try.
 */
package com.obvovan.customers.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.R;
import com.obvovan.customers.jpush.DownFileService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** The version check, the update popup and the download of the new package. */
public class VersionTest extends AppTestBase {

    @Test
    public void aForcedUpdateHasNoCancelAndDownloadsTheServersPackageToTheInstaller() throws Exception {
        // Mode 1 is the forced case; the version is set before start so the startup check sees it.
        server.setAppVersion("1.1.0", 1);
        agreed();
        MainActivity main = start(MainActivity.class, null);
        Popups.waitFor(() -> Screen.find("tv_up_apk_submit") != null);
        assertEquals("v1.1.0", text("tv_up_apk_version"));
        assertTrue(text("tv_up_apk_content").startsWith("1. 优化下单流程"));
        // A forced update has no cancel view at all, not merely a hidden one.
        assertTrue(Screen.find("tv_up_apk_cancle") == null);

        // Runs before the submit click, so the binder is registered by the time the activity
        // binds.
        bindDownloadService(main);
        View popup = Screen.find("tv_up_apk_submit");
        // The progress views belong to the popup's layout, so the test climbs parents from the
        // submit button until a view holds the progress text.
        while (popup.findViewById(R.id.tv_up_apk_progressbar) == null) {
            popup = (View) popup.getParent();
        }
        TextView progress = popup.findViewById(R.id.tv_up_apk_progressbar);
        click(Screen.find("tv_up_apk_submit"));
        // The download runs off the main thread; the test peeks for the installer start so the
        // later get can still consume it.
        Popups.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        settle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's file provider, not a file path.
        assertEquals("content://com.obvovan.customers.fileProvider/xdbj_customers_up/xdbj_customers.apk", install.getDataString());
        assertEquals("更新进度：100%", progress.getText().toString());
        assertEquals(100, ((ProgressBar) popup.findViewById(R.id.pb_up_apk_progress)).getProgress());
        assertTrue(Screen.find("tv_up_apk_submit").isEnabled());
        byte[] apk = Files.readAllBytes(new File(app.getExternalCacheDir(), "xdbj_customers_up/xdbj_customers.apk").toPath());
        // The file on disk has the expected size and starts with the two bytes of a zip header, as
        // an apk does.
        assertEquals(262144, apk.length);
        assertEquals("PK", new String(apk, 0, 2, "US-ASCII"));
    }

    @Test
    public void aFailedDownloadInstallsNothingAndCanBeTriedAgain() throws Exception {
        server.setAppVersion("1.1.0", 1);
        agreed();
        MainActivity main = start(MainActivity.class, null);
        Popups.waitFor(() -> Screen.find("tv_up_apk_submit") != null);
        bindDownloadService(main);
        // Changing the announced version after the popup is up is what makes this download fail.
        server.setAppVersion("1.2.0", 1);
        click(Screen.find("tv_up_apk_submit"));
        // A failed download re-enables the submit button, so the test waits for that instead of a
        // start.
        Popups.waitFor(() -> Screen.find("tv_up_apk_submit").isEnabled());
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());

        server.setAppVersion("1.1.0", 1);
        // Waits past the click throttle so the retry on the same button is accepted.
        Thread.sleep(810);
        click(Screen.find("tv_up_apk_submit"));
        Popups.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
    }

    private void bindDownloadService(MainActivity main) {
        Intent bind = new Intent(main, DownFileService.class);
        // create() runs the service's onCreate; its binder is then returned for any bind with a
        // matching intent.
        DownFileService service = Robolectric.buildService(DownFileService.class, bind).create().get();
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, DownFileService.class), service.onBind(bind));
    }

    @Test
    public void anOptionalUpdateCanBeCancelled() {
        // Mode 2 gives an optional update, so the popup carries a cancel button.
        server.setAppVersion("0.9.0", 2);
        agreed();
        start(MainActivity.class, null);
        Popups.waitFor(() -> Screen.find("tv_up_apk_cancle") != null);
        click(Screen.find("tv_up_apk_cancle"));
        // Cancelling removes the popup from the screen.
        assertTrue(Popups.shown("tv_up_apk_submit").isEmpty());
    }
}
