// Stand-in for Yandex MapKit (not served here): hands on to Android's LocationManager, so a location set on the
// device reaches the app.
package com.yandex.mapkit.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.Point;

public final class LocationManager {
    private static final String[] PROVIDERS = {
        android.location.LocationManager.GPS_PROVIDER,
        android.location.LocationManager.NETWORK_PROVIDER,
        android.location.LocationManager.FUSED_PROVIDER
    };

    private final android.location.LocationManager platform;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LocationManager(Context context) {
        platform = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known fix if the device has one, else the next one the GPS provider reports. */
    public void requestSingleUpdate(final LocationListener listener) {
        try {
            for (String provider : PROVIDERS) {
                android.location.Location last = platform.getLastKnownLocation(provider);
                if (last != null) {
                    main.post(() -> listener.onLocationUpdated(convert(last)));
                    return;
                }
            }
            platform.requestSingleUpdate(android.location.LocationManager.GPS_PROVIDER,
                location -> listener.onLocationUpdated(convert(location)), Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            main.post(() -> listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE));
        }
    }

    private static Location convert(android.location.Location location) {
        return new Location(new Point(location.getLatitude(), location.getLongitude()));
    }
}
