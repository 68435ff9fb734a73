// Stand-in for the Tencent search SDK's SuggestionParam (com.tencent.lbssearch.object.param): a
// keyword looked up within a region (a city name).
package com.tencent.lbssearch.object.param;

public class SuggestionParam {

    private final String keyword;
    private final String region;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }
}
