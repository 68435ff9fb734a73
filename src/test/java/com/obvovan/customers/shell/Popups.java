package com.obvovan.customers.shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obvovan.customers.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The popups on screen, and waiting for what other threads bring back. */
final class Popups {
    private Popups() {
    }

    /** Which of these views are on screen, oldest window first: one id name per popup asked about. */
    static List<String> shown(String... idNames) {
        List<String> shown = new ArrayList<>();
        for (View root : Screen.windows()) {
            for (String idName : idNames) {
                if (Screen.find(root, idName) != null) {
                    shown.add(idName);
                }
            }
        }
        return shown;
    }

    /** Runs the main looper until the condition holds (work of other threads, e.g. Glide's, comes back there). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("still not so after 5 s:\n" + Screen.text());
        }
    }
}
