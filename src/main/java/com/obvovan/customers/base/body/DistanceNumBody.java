/*
 * Holds the start, intermediate and end point strings of a route; accessor names (StartPoints,
 * WaysPoints, EndPoints) differ from field names (origins, waypoints, destination), so field-based
 * and accessor-based mappers see different keys.
 */
package com.obvovan.customers.base.body;

public class DistanceNumBody {

    private String origins;

    private String waypoints;

    private String destination;

    public String getStartPoints() {
        return origins;
    }

    public void setStartPoints(String startPoints) {
        this.origins = startPoints;
    }

    public String getWaysPoints() {
        return waypoints;
    }

    public void setWaysPoints(String waysPoints) {
        this.waypoints = waysPoints;
    }

    public String getEndPoints() {
        return destination;
    }

    public void setEndPoints(String endPoints) {
        this.destination = endPoints;
    }
}
