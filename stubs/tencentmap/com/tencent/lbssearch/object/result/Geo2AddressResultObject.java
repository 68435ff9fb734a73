// Stand-in for the Tencent search SDK's Geo2AddressResultObject (com.tencent.lbssearch.object.result):
// the name and area of a point.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class Geo2AddressResultObject extends BaseObject {

    public static class ReverseAddressResult {
        public String address;
        public AdInfo ad_info;
    }

    public ReverseAddressResult result;
}
