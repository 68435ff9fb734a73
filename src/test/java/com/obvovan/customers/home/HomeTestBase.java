package com.obvovan.customers.home;

import com.obvovan.customers.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

/** The home tests' device: as AppTestBase, started afresh as a phone starts the app. */
abstract class HomeTestBase extends AppTestBase {

    @Before
    public void freshProcess() {
        // The screens of earlier tests stay subscribed to the one default bus and would answer
        // this test's events (with their own, dead sessions); a new process has a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // BasePopup learns the application from its content provider, which a phone starts from
        // the manifest; the host starts no provider by itself (and the library keeps the first
        // application it got).
        ReflectionHelpers.setStaticField(BasePopupSDK.class, "mApplicationContext", null);
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }
}
