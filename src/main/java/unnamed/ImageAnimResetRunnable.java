package unnamed;

import android.widget.ImageView;

import app.zalrivex.client.R;

import zalrivex.client.screens.sos.SosFragment;

/**
 * Restores full scale and opacity on one animated image: imgAnim in mode 0, imgAnim2 in mode 1.
 */
public final class ImageAnimResetRunnable implements Runnable {
	
	@Override
	public void run() {
		if (mode != 0) {
			// Any mode other than 0 or 1 throws NullPointerException.
			if (mode != 1) {throw null;}
			
			final ImageView receiver = (ImageView)((SosFragment)fragment).findCachedView(R.id.imgAnim2);
			// If the lookup returns null, nothing is reset.
			if (receiver != null) {
				receiver.setScaleX(1.0f);
				receiver.setScaleY(1.0f);
				receiver.setAlpha(1.0f);
			}
			
			return;
		}
		{
			
			final ImageView receiver = (ImageView)((SosFragment)fragment).findCachedView(R.id.imgAnim);
			if (receiver != null) {
				receiver.setScaleX(1.0f);
				receiver.setScaleY(1.0f);
				receiver.setAlpha(1.0f);
			}
		}
	}
	
	public ImageAnimResetRunnable(final int mode, final Object owner) {
		this.mode = mode;
		fragment = owner;
	}
	
	public final int mode;
	public final Object fragment;
}
