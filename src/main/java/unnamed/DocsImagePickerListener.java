/*
 * Serves one entry of the onboarding documents photo dialog, chosen by kind. Kind 1 takes a
 * picture: it needs an activity, its PackageManager, the fragment's contextWrapper and an app that
 * handles image capture, and it returns silently if any of these is missing. It then creates a
 * file, stores it in cameraFile and hands the camera a content URI for it. Kind 0 opens the
 * document picker filtered to images; other kinds throw.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.docs.DocsFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DocsImagePickerListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object extra;
    public final Object fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (kind != 0) {
            File file = null;
            if (kind == 1) {
                DocsFragment docsFragment = (DocsFragment) this.fragment;
                Activity activity = docsFragment.getActivity();
                if (activity != null) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        // The FileProvider URI below is built from this context, so a null
                        // contextWrapper stops the flow before any file is created.
                        ContextWrapper contextWrapper = docsFragment.contextWrapper;
                        if (contextWrapper != null) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (intent.resolveActivity(packageManager) != null) {
                                try {
                                    // cameraFile must be set before launching because the camera
                                    // writes the full image to EXTRA_OUTPUT rather than into the
                                    // returned intent. An IOException leaves file null and ends
                                    // the tap.
                                    file = docsFragment.createImageFile();
                                    docsFragment.cameraFile = file;
                                } catch (IOException e) {
                                }
                                if (file != null) {
                                    // The authority passed here must match a FileProvider declared
                                    // with exactly this string, or getUriForFile throws.
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(contextWrapper, "app.zalrivex.client", file));
                                    // Request code 1 is for capture and code 2 for picking, which
                                    // lets the fragment tell the two results apart.
                                    docsFragment.startActivityForResult(intent, 1);
                                    return;
                                }
                                return;
                            }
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
        Fragment fragment = (DocsFragment) this.fragment;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, 2);
    }

    public DocsImagePickerListener(int kind, Object extra, Object fragment) {
        this.kind = kind;
        this.extra = extra;
        this.fragment = fragment;
    }
}
