// Stand-in for the Tencent search SDK's Geo2AddressParam (com.tencent.lbssearch.object.param): the
// point to name (reverse geocoding). The answer names the point and its area and lists no POIs,
// so the POI options are taken and not used.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {

    public static class PoiOptions {

        public PoiOptions setRadius(int radius) {
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }

    private final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
