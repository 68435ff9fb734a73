// Stand-in for the Tencent search SDK's DrivingParam (com.tencent.lbssearch.object.param): a drive
// from one point to another through way points, in order.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingParam {

    private final LatLng from;
    private final LatLng to;
    private final List<LatLng> wayPoints = new ArrayList<>();

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam addWayPoint(LatLng point) {
        wayPoints.add(point);
        return this;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
