// Stand-in for the Tencent search SDK's AdInfo (com.tencent.lbssearch.object.result): the area a
// reverse-geocoded point lies in.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class AdInfo {
    /** The named place's coordinates. */
    public LatLng latLng;
    public String province;
    public String city;
    public String district;
    /** The 6-digit city code the app and its backend use, e.g. 110100. */
    public String city_code;
}
