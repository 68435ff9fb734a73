// Stand-in for the Tencent map SDK's CameraUpdate (com.tencent.tencentmap.mapsdk.maps.CameraUpdate):
// a change of the camera position, for a map that draws nothing (see TencentMap).
package com.tencent.tencentmap.mapsdk.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
