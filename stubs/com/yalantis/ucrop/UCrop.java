// Stand-in for uCrop (the served 2.2.0 can't take an androidx Fragment): the crop result is the picked image
// copied to the destination Uri, delivered to the fragment's onActivityResult as REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import java.io.InputStream;
import java.io.OutputStream;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Ignored, like withOptions below, while uCrop passes both to its crop screen.
     */
    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    /**
     * No crop screen opens: the source bytes are copied unchanged to the destination and the
     * result is posted to the fragment's onActivityResult, where uCrop starts its crop activity
     * for a result.
     */
    public void start(Context context, Fragment fragment) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            result.putExtra(EXTRA_ERROR, e);
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, code, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** The crop screen's looks; the stand-in has no screen, so they are taken and not shown. */
    public static final class Options {
        public void setToolbarColor(int color) {}

        public void setStatusBarColor(int color) {}

        public void setToolbarWidgetColor(int color) {}

        public void setHideBottomControls(boolean hide) {}

        public void setCompressionFormat(Bitmap.CompressFormat format) {}

        public void setCircleDimmedLayer(boolean circle) {}

        public void setShowCropFrame(boolean show) {}

        public void setShowCropGrid(boolean show) {}

        public void withAspectRatio(float x, float y) {}
    }
}
