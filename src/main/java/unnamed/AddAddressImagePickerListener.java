/*
 * Handles one entry of the add-address photo dialog, with the action fixed by the kind given at
 * construction. Kind 1 creates a file through the fragment, stores it on the fragment and launches
 * a camera app that writes into it. Kind 0 opens the system document picker for any image type.
 * Both requests go through the fragment's startActivityForResult, so the result comes back to that
 * fragment; any other kind throws.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import zalrivex.client.screens.address.add.AddAddressFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class AddAddressImagePickerListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (kind != 0) {
            File file = null;
            if (kind == 1) {
                AddAddressFragment addAddressFragment = (AddAddressFragment) this.fragment;
                Activity activity = addAddressFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // resolveActivity returns null when no installed app can take pictures, and in
                    // that case the tap does nothing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        try {
                            // The file goes into cameraPhotoFile before launch because the camera
                            // writes to that path instead of returning the image. An IOException
                            // leaves file null, and no camera is started.
                            file = addAddressFragment.createImageFile();
                            addAddressFragment.cameraPhotoFile = file;
                        } catch (IOException e) {
                        }
                        if (file != null) {
                            // FileProvider turns the private file into a content URI that the
                            // camera app may write to. The authority string must match a provider
                            // declared with that authority.
                            intent.putExtra("output", FileProvider.getUriForFile(activity, "app.zalrivex.client.fileprovider", file));
                            // Request code 1 marks a camera result, and code 2 below marks a
                            // picked document.
                            addAddressFragment.startActivityForResult(intent, 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        Fragment fragment = (AddAddressFragment) this.fragment;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");
        fragment.startActivityForResult(intent, 2);
    }

    public AddAddressImagePickerListener(int kind, Object activity, Object fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }
}
