// Stand-in for Toasty (not served here): hands on to android.widget.Toast; the icon flag is ignored.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;
import androidx.annotation.StringRes;

public final class Toasty {
    private Toasty() {}

    /**
     * A plain Toast for every kind, while Toasty styles each kind and shows an icon when withIcon
     * is true.
     */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, @StringRes int message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
