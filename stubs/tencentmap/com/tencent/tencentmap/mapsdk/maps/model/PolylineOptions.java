// Stand-in for the Tencent map SDK's PolylineOptions (com.tencent.tencentmap.mapsdk.maps.model): a
// line for a map that draws nothing (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
