// Stand-in for Yandex MapKit (not served here): a point on the map.
package com.yandex.mapkit.geometry;

import java.io.Serializable;

public final class Point implements Serializable {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
