// Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation):
// how often to locate and whether GPS may be used.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    private long interval = 10_000;
    private boolean allowGPS = true;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between fixes. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Every fix here is named as fully as the place data allows, whatever the level asked for. */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }
}
