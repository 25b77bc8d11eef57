// Stand-in for Yandex MapKit (not served here): a placemark held by the map; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.ui_view.ViewProvider;

public final class PlacemarkMapObject {
    private final Point geometry;
    private final ViewProvider view;

    PlacemarkMapObject(Point geometry, ViewProvider view) {
        this.geometry = geometry;
        this.view = view;
    }

    public Point getGeometry() {
        return geometry;
    }

    public ViewProvider getView() {
        return view;
    }
}
