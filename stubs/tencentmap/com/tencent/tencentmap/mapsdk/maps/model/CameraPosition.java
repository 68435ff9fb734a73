// Stand-in for the Tencent map SDK's CameraPosition (com.tencent.tencentmap.mapsdk.maps.model):
// where the camera looks (target, zoom, tilt, bearing), for a map that draws nothing (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
