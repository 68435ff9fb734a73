// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation),
// whose served build needs its native engine: takes fixes from Android's LocationManager (GPS and
// network providers) and names them from the place data.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context appContext;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The Android listener and the pending first-fix delivery of each app listener. */
    private final Map<TencentLocationListener, Registration> registrations = new HashMap<>();

    private final class Registration implements LocationListener {
        final TencentLocationListener listener;
        Runnable firstFix;

        Registration(TencentLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(new NamedLocation(location), TencentLocation.ERROR_OK, "");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onStatusUpdate(provider, 1, provider + " enabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onStatusUpdate(provider, 0, provider + " disabled");
        }
    }

    private TencentLocationManager(Context appContext) {
        this.appContext = appContext;
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One manager per application (a new application, as in each test, gets a new one). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new TencentLocationManager(appContext);
        }
        return instance;
    }

    /**
     * Listens on the GPS (if allowed) and network providers, fixes arriving on the main thread. A
     * last known fix, if any, is delivered first. Returns 0, or ERROR_UNKNOWN when no provider
     * could be used (the listener then also hears the failure).
     */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        List<String> providers = new ArrayList<>();
        if (request.isAllowGPS()) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);

        final Registration registration = new Registration(listener);
        Location last = null;
        String reason = "no location provider";
        List<String> used = new ArrayList<>();
        for (String provider : providers) {
            if (!locationManager.getAllProviders().contains(provider)) continue;
            try {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, registration, Looper.getMainLooper());
                used.add(provider);
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException e) {
                reason = "location permission not granted";
            }
        }
        if (used.isEmpty()) {
            final String failure = reason;
            main.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, failure));
            return TencentLocation.ERROR_UNKNOWN;
        }
        registrations.put(listener, registration);
        if (last != null) {
            final Location first = last;
            registration.firstFix = () -> {
                registration.firstFix = null;
                registration.onLocationChanged(first);
            };
            main.post(registration.firstFix);
        }
        return TencentLocation.ERROR_OK;
    }

    /** Stops the fixes to this listener, including a first fix not yet delivered. */
    public synchronized void removeUpdates(TencentLocationListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration == null) return;
        if (registration.firstFix != null) {
            main.removeCallbacks(registration.firstFix);
        }
        locationManager.removeUpdates(registration);
    }
}
