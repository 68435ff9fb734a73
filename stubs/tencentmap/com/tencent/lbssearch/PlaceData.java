// Part of the stand-in for the Tencent search SDK (com.tencent.lbssearch), also read by the Tencent
// location stand-in: the place data (places.json on the class path, from stubs/data) and the
// look-ups both services answer from.
package com.tencent.lbssearch;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {

    /** A point farther than this from every place lies outside the data and is not named. */
    public static final double MAX_NAMING_DISTANCE_METERS = 60_000;

    public static final class Place {
        public String title;
        public String street;
        public String streetNo;
        public String province;
        public String city;
        /** The 6-digit city code the app and its backend use, e.g. 110100. */
        public String cityCode;
        public String district;
        public double lat;
        public double lng;

        /** The full address; a municipality's name is not written twice. */
        public String address() {
            String head = province.equals(city) ? city : province + city;
            return head + district + street + streetNo;
        }
    }

    private static final class DataFile {
        List<Place> places;
    }

    private static List<Place> places;

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            InputStream in = PlaceData.class.getClassLoader().getResourceAsStream("places.json");
            if (in == null) throw new IllegalStateException("places.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                places = Collections.unmodifiableList(new Gson().fromJson(reader, DataFile.class).places);
            } catch (IOException e) {
                throw new IllegalStateException("places.json can't be read", e);
            }
        }
        return places;
    }

    /** The place nearest to the point, or null when none lies within MAX_NAMING_DISTANCE_METERS. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distanceMeters(lat, lng, place.lat, place.lng);
            if (d < bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return bestDistance <= MAX_NAMING_DISTANCE_METERS ? best : null;
    }

    /**
     * Places of the region (a city name such as "北京市" or "北京"; empty for everywhere) whose title
     * or address contains the keyword; title matches come first.
     */
    public static List<Place> search(String keyword, String region, int limit) {
        List<Place> byTitle = new ArrayList<>();
        List<Place> byAddress = new ArrayList<>();
        for (Place place : all()) {
            if (!inRegion(place, region)) continue;
            if (place.title.contains(keyword)) {
                byTitle.add(place);
            } else if (place.address().contains(keyword)) {
                byAddress.add(place);
            }
        }
        byTitle.addAll(byAddress);
        return byTitle.size() > limit ? byTitle.subList(0, limit) : byTitle;
    }

    private static boolean inRegion(Place place, String region) {
        if (region == null || region.trim().isEmpty()) return true;
        return stripCity(place.city).equals(stripCity(region.trim()));
    }

    private static String stripCity(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** Great-circle distance in metres. */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
