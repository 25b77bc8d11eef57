/*
 * Map camera callback that ignores the move result: both modes return at once, whatever completed
 * holds. FIRST and SECOND are shared instances for modes 0 and 1, and an instance built with any
 * other mode throws NullPointerException when called.
 */
package unnamed;

import com.yandex.mapkit.map.Map;

public final class CameraMoveFinishedListener implements Map.CameraCallback {
	
	@Override
	public void onMoveFinished(boolean completed) {
		if (value != 0) {
			if (value != 1) {throw null;}
			return;
		}
		{
			return; // do nothing
		}
	}
	
	public CameraMoveFinishedListener(final int value) {
		this.value = value;
	}
	
	public final int value;
	
	public static final CameraMoveFinishedListener FIRST = new CameraMoveFinishedListener(0);
	public static final CameraMoveFinishedListener SECOND = new CameraMoveFinishedListener(1);
}
