// Stand-in for the Tencent map SDK's MarkerOptions (com.tencent.tencentmap.mapsdk.maps.model): a
// marker for a map that draws nothing (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    public MarkerOptions(LatLng position) {
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
