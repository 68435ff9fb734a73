// Stand-in for the Tencent search SDK's SuggestionResultObject (com.tencent.lbssearch.object.result):
// the places a keyword matched.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResultObject extends BaseObject {

    public static class SuggestionData {
        public String title;
        public String address;
        public LatLng latLng;
    }

    public List<SuggestionData> data = new ArrayList<>();
}
