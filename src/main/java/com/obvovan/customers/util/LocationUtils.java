/*
 * Reports whether the device can obtain a location, using the application context from
 * CustomersApp; callers take the shared instance from getIntance, then call isLocServiceEnable.
 */
package com.obvovan.customers.util;

import android.content.Context;
import android.location.LocationManager;

import com.obvovan.customers.CustomersApp;

public class LocationUtils {
    private static final String TAG = "com.obvovan.customers.util.LocationUtils";
    private LocationUtils(){

    }
    /**
     * The JVM initializes this holder class only on the first getIntance call, creating the single
     * instance once.
     */
    private static class SendCodeHelper {
        private  static  LocationUtils INSTANCE = new LocationUtils();
    }
    public static final LocationUtils getIntance(){
        return SendCodeHelper.INSTANCE;
    }

    /**
     * 判断定位服务是否开启
     * @return true 表示开启
     */
    public  boolean isLocServiceEnable() {
        LocationManager locationManager
                = (LocationManager) CustomersApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        // True if either provider is enabled.
        return gps || network;
    }
}
