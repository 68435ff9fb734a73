package com.obvovan.customers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obvovan.customers.base.net.ServerAddress;
import com.obvovan.customers.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the stand-in server, then starts the app the way the home screen does (the
 * manifest's MAIN/LAUNCHER activity) with Robolectric as the device, and prints what the screen
 * shows (a PNG of it too, where native drawing works).
 * Run: mvn -q test-compile exec:exec@launch [-Dtaps=id1,id2,...]
 * Each name in taps is a view id the user taps in turn; the screen is printed after each.
 */
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ServerAddress.PROPERTY, server.url());
        System.out.println("stand-in server at " + server.url());
        // real drawing for the PNG; the tests keep Robolectric's default, where nothing is drawn
        System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone-sized screen, 720x1280 px
    public static class Device {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("launching " + launch.getComponent().flattenToShortString());
            Activity activity = open(launch);
            String taps = System.getProperty("taps", "");
            for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
                View view = Screen.find(tap.trim());
                if (view == null) {
                    System.out.println("no visible view #" + tap + " to tap");
                    break;
                }
                System.out.println("tap #" + tap);
                view.performClick();
                settle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = open(next);
                } else {
                    closeFinished();
                    print(activity);
                }
            }
            picture(activity);
        }

        /** The screens started so far; a finished one is closed, as the system closes it. */
        private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

        private static void closeFinished() {
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                }
            }
        }

        private static Activity open(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            screens.add(controller);
            Activity activity = controller.get();
            settle();
            closeFinished();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && activity.isFinishing()) {
                // a screen that hands straight on to another (a splash on later runs)
                return open(next);
            }
            print(activity);
            return activity;
        }

        private static void print(Activity activity) {
            System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
            System.out.print(Screen.dump());
        }

        /** Lets the app finish its requests: the main looper runs while answers arrive. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 150; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }

        /** Draws every window, oldest first, into one picture of the screen. */
        private static void picture(Activity activity) {
            View decor = activity.getWindow().getDecorView();
            try {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                List<View> windows = Screen.windows();
                for (View root : windows.isEmpty() ? List.of(decor) : windows) {
                    root.draw(canvas);
                }
                try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture: target/screen.png");
            } catch (Throwable e) {
                System.out.println("no picture on this machine: " + e);
            }
        }
    }
}
