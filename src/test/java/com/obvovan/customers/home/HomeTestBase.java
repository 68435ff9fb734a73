package com.obvovan.customers.home;

import com.obvovan.customers.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

/** The home tests' device: as AppTestBase, with the popups' library started as a phone starts it. */
abstract class HomeTestBase extends AppTestBase {

    /**
     * BasePopup learns the application from its content provider, which a phone starts from the
     * manifest; the host starts no provider by itself (and the library keeps the first one it got).
     */
    @Before
    public void startPopupProvider() {
        ReflectionHelpers.setStaticField(BasePopupSDK.class, "mApplicationContext", null);
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }
}
