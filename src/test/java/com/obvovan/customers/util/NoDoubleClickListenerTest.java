package com.obvovan.customers.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The tab bar and most buttons rest on this throttle: one click per view id per 800 ms. */
@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickListenerTest {

    @Test
    public void secondClickWithin800msOnSameIdIsDroppedOtherIdsPass() throws Exception {
        List<Integer> passed = new ArrayList<>();
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) { passed.add(v.getId()); }
        };
        View a = new View(RuntimeEnvironment.getApplication());
        a.setId(1);
        View b = new View(RuntimeEnvironment.getApplication());
        b.setId(2);

        listener.onClick(a);
        listener.onClick(a);
        listener.onClick(b);
        assertEquals(List.of(1, 2), passed);

        Thread.sleep(801); // the listener reads the wall clock, which Robolectric leaves running
        listener.onClick(a);
        assertEquals(List.of(1, 2, 1), passed);
    }
}
