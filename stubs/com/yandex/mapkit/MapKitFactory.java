// Stand-in for Yandex MapKit (not served here): the factory keeps the key and hands out one MapKit per process.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {}

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void initialize(Context context) {
        // A new Application (each Robolectric test brings one) gets its own MapKit.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MapKit(context.getApplicationContext());
        }
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize must be called first");
        }
        return instance;
    }
}
