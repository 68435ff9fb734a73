// Stand-in for the Tencent search SDK's TencentSearch (com.tencent.lbssearch.TencentSearch), whose
// web service can't be reached here: keyword suggestions, reverse geocoding and driving routes
// answered from the place data (see PlaceData), delivered on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AdInfo;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Every call is answered from the bundled place data, with no web request as the Tencent service
 * would make. Each success or failure is posted to the main thread, so the listener runs after the
 * call returns, even when a parameter is bad.
 */
public class TencentSearch {

    private static final int STATUS_OK = 200;
    private static final int STATUS_BAD_PARAM = 400;
    private static final int STATUS_NOT_FOUND = 404;
    private static final int SUGGESTION_LIMIT = 10;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Places of the region whose title or address contains the keyword. */
    public void suggestion(SuggestionParam param, HttpResponseListener<? super SuggestionResultObject> listener) {
        String keyword = param.getKeyword() == null ? "" : param.getKeyword().trim();
        if (keyword.isEmpty()) {
            fail(listener, STATUS_BAD_PARAM, "keyword is empty");
            return;
        }
        SuggestionResultObject answer = new SuggestionResultObject();
        for (PlaceData.Place place : PlaceData.search(keyword, param.getRegion(), SUGGESTION_LIMIT)) {
            SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
            data.title = place.title;
            data.address = place.address();
            data.latLng = new LatLng(place.lat, place.lng);
            answer.data.add(data);
        }
        succeed(listener, answer);
    }

    /** Names the place nearest to the point and the area it lies in. */
    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        LatLng location = param.getLocation();
        if (location == null) {
            fail(listener, STATUS_BAD_PARAM, "location is missing");
            return;
        }
        PlaceData.Place place = PlaceData.nearest(location.latitude, location.longitude);
        if (place == null) {
            fail(listener, STATUS_NOT_FOUND, "no place data near " + location.latitude + "," + location.longitude);
            return;
        }
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.result = new Geo2AddressResultObject.ReverseAddressResult();
        answer.result.address = place.address();
        AdInfo adInfo = new AdInfo();
        adInfo.latLng = new LatLng(place.lat, place.lng);
        adInfo.province = place.province;
        adInfo.city = place.city;
        adInfo.district = place.district;
        adInfo.city_code = place.cityCode;
        answer.result.ad_info = adInfo;
        succeed(listener, answer);
    }

    /** One route whose polyline runs from the start through the way points to the end. */
    public void getRoutePlan(DrivingParam param, HttpResponseListener<? super DrivingResultObject> listener) {
        if (param.getFrom() == null || param.getTo() == null) {
            fail(listener, STATUS_BAD_PARAM, "from and to are required");
            return;
        }
        // The route only joins the given points in order and follows no roads, unlike a real
        // driving plan, whose polyline traces the road network.
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.polyline.add(param.getFrom());
        route.polyline.addAll(param.getWayPoints());
        route.polyline.add(param.getTo());
        DrivingResultObject answer = new DrivingResultObject();
        answer.result = new DrivingResultObject.DrivingResult();
        answer.result.routes.add(route);
        succeed(listener, answer);
    }

    private <T extends BaseObject> void succeed(final HttpResponseListener<? super T> listener, final T answer) {
        main.post(() -> listener.onSuccess(STATUS_OK, answer));
    }

    private void fail(final HttpResponseListener<?> listener, final int status, final String message) {
        main.post(() -> listener.onFailure(status, message, null));
    }
}
