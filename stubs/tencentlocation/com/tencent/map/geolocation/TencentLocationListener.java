// Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** A fix (error == TencentLocation.ERROR_OK) or a failure (location null, reason in the text). */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** A provider ("gps", "network") was switched on (status 1) or off (status 0). */
    void onStatusUpdate(String name, int status, String desc);
}
