// Stand-in for Yandex MapKit (not served here): location managers over Android's LocationManager.
package com.yandex.mapkit;

import android.content.Context;
import com.yandex.mapkit.location.LocationManager;

public final class MapKit {
    final Context context;

    MapKit(Context context) {
        this.context = context;
    }

    public LocationManager createLocationManager() {
        return new LocationManager(context);
    }

    public void onStart() {}

    public void onStop() {}
}
