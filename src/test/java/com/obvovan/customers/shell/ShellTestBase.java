package com.obvovan.customers.shell;

import com.obvovan.customers.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** The shell's tests: screens left by earlier tests stay on EventBus's one bus, where they would take this test's events. */
abstract class ShellTestBase extends AppTestBase {

    @Before
    public void dropEarlierScreensFromTheBus() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }
}
