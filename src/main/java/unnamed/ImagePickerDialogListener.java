/*
 * Dialog choice handler for the address editor that launches either the camera or the system
 * document picker and lets the fragment handle the result. The camera uses request code 1 and the
 * document pick uses code 2. Before the camera opens, a new image file is created and stored in
 * cameraPhotoFile. Modes other than 0 and 1 throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import zalrivex.client.screens.address.edit.EditAddressFragment;

import java.io.File;
import java.io.IOException;

/**
 * Handles the image-source choice for the address editor. onClick reads fragment, never activity.
 */
public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// mode 1 takes a photo with the camera, mode 0 picks an image document
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final EditAddressFragment owner = (EditAddressFragment)fragment;

			final Activity activity = owner.getActivity();
			// With the fragment detached there is no activity, and the click does nothing.
			if (activity != null) {
				final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// When no installed app handles ACTION_IMAGE_CAPTURE, resolveActivity is null and
				// the camera is skipped instead of failing with ActivityNotFoundException.
				if (intent.resolveActivity(activity.getPackageManager()) != null) {
					File file = null;
					try {
						// A failed createImageFile leaves file null and cameraPhotoFile unchanged,
						// so no camera intent is sent.
						file = owner.cameraPhotoFile = owner.createImageFile();
					} catch (final IOException ignored) {}

					if (file != null) {
						// The camera saves its full-size photo at the EXTRA_OUTPUT URI;
						// FileProvider wraps the file as a content URI because a raw file URI
						// cannot be shared with the camera app.
						intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "app.zalrivex.client.fileprovider", file));
						owner.startActivityForResult(intent, 1);
					}
				}
			}
			
			return;
		}
		{
			final EditAddressFragment owner = (EditAddressFragment)fragment;
			final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.setType("image/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			owner.startActivityForResult(intent, 2);
		}
	}
	
	public ImagePickerDialogListener(final int mode, final Object activity, final Object fragment) {
		this.mode = mode;
		this.activity = activity;
		this.fragment = fragment;
	}
	
	public final int mode;
	public final Object activity;
	public final Object fragment;
}
