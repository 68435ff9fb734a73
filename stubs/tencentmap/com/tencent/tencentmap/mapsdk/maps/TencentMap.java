// Stand-in for the Tencent map SDK's TencentMap (com.tencent.tencentmap.mapsdk.maps.TencentMap):
// the map is a native renderer and nothing here reads back what it is given, so markers, polylines,
// camera moves and the my-location settings are taken and not drawn.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

public class TencentMap {

    private final UiSettings uiSettings = new UiSettings();

    TencentMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    /** Drops cached tiles; this stand-in holds none. */
    public void clearCache() {
    }

    /** Removes every marker and polyline; none is drawn. */
    public void clear() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void addPolyline(PolylineOptions options) {
    }
}
