// Stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps.UiSettings):
// the gesture switch.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
