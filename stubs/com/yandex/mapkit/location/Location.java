// Stand-in for Yandex MapKit (not served here): a location fix.
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

public final class Location {
    private final Point position;

    public Location(Point position) {
        this.position = position;
    }

    /**
     * Keeps only the position, while MapKit's Location also keeps the rest.
     */
    public Location(Point position, Double accuracy, Double altitude, Double altitudeAccuracy,
                    Double heading, Double speed, Double indoorLevel, long absoluteTimestamp,
                    long relativeTimestamp) {
        this.position = position;
    }

    public Point getPosition() {
        return position;
    }
}
