// Stand-in for the Tencent search SDK's DrivingResultObject (com.tencent.lbssearch.object.result):
// the routes of a drive.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingResultObject extends BaseObject {

    public static class Route {
        public List<LatLng> polyline = new ArrayList<>();
    }

    public static class DrivingResult {
        public List<Route> routes = new ArrayList<>();
    }

    public DrivingResult result;
}
