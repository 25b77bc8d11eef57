// Stand-in for Yandex MapKit (not served here): a map that draws nothing; its camera moves as asked and tells
// its listeners, and it holds what is added to it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public final class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0f, 0f, 0f);
    private boolean nightModeEnabled;
    private boolean debugInfoEnabled;
    private boolean liteModeEnabled;

    public void move(CameraPosition position) {
        moveCamera(position, CameraUpdateSource.APPLICATION);
    }

    /**
     * Ignores the animation: the camera jumps and the callback runs at once with true, while
     * MapKit animates first.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        moveCamera(position, CameraUpdateSource.APPLICATION);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** Moves the camera as the user's gesture would. */
    public void moveCamera(CameraPosition position, CameraUpdateSource source) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            // Always finished true, while MapKit also reports unfinished moves.
            listener.onCameraPositionChanged(this, position, source, true);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Held strongly, while MapKit keeps camera listeners weakly.
     */
    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean enabled) {
        nightModeEnabled = enabled;
    }

    public boolean isDebugInfoEnabled() {
        return debugInfoEnabled;
    }

    public void setDebugInfoEnabled(boolean enabled) {
        debugInfoEnabled = enabled;
    }

    public boolean isLiteModeEnabled() {
        return liteModeEnabled;
    }

    public void setLiteModeEnabled(boolean enabled) {
        liteModeEnabled = enabled;
    }
}
