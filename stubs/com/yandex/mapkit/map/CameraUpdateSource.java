// Stand-in for Yandex MapKit (not served here): who moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateSource { GESTURES, APPLICATION }
