// Stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps.UiSettings):
// the gesture switch of a map that draws nothing and takes no gestures (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
