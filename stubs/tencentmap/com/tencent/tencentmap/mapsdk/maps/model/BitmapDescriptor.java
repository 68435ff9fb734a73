// Stand-in for the Tencent map SDK's BitmapDescriptor (com.tencent.tencentmap.mapsdk.maps.model):
// an icon for a map that draws nothing (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
