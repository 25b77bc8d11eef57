/*
 * Turns each string emitted by a LiveData into a Toasty toast over the edit-address fragment. Kind
 * 0 shows a success toast and kind 1 an error toast; an unknown kind throws when the first value
 * arrives.
 */
package unnamed;

import android.content.ContextWrapper;
import android.widget.Toast;

import zalrivex.client.screens.address.edit.EditAddressFragment;

public final class EditAddressToastObserver<T> implements androidx.lifecycle.Observer<T> {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onChanged(T value) {
        if (kind != 0) {
            if (kind == 1) {
                String message = (String) value;
                ContextWrapper contextWrapper = ((EditAddressFragment) fragment).componentContext;
                // A null componentContext means there is no context to show a toast, so the
                // message is dropped.
                if (contextWrapper != null) {
                    es.dmoral.toasty.Toasty.error(contextWrapper, message, Toast.LENGTH_SHORT, true).show();
                    return;
                }
                return;
            }
            throw null;
        }
        String message = (String) value;
        ContextWrapper contextWrapper = ((EditAddressFragment) fragment).componentContext;
        if (contextWrapper != null) {
            // The final argument true makes Toasty show its success icon.
            es.dmoral.toasty.Toasty.success(contextWrapper, message, Toast.LENGTH_SHORT, true).show();
        }
    }

    public EditAddressToastObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
