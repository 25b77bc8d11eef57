/*
 * Handles button taps in the prolong dialog by kind. Kind 0 only dismisses the dialog. Kind 1 asks
 * the SOS presenter to prolong. Kinds 2 and 3 push true into AppState's primary or secondary
 * action subject for subscribers elsewhere. Kinds 1 to 3 then dismiss the dialog if one exists.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.di.AppState;
import app.panic.dialog.ProlongDialog;

import java.util.Objects;

public final class ProlongDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind == 1) {
                ((ProlongDialog) fragment).getSosPresenter().prolong();
                // getDialog can return null, and in that case dismissal is skipped.
                Dialog dialog = ((ProlongDialog) fragment).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            } else if (kind == 2) {
                // The presenter is only null-checked here, so a missing presenter fails with a
                // NullPointerException before anything is published.
                Objects.requireNonNull(((ProlongDialog) fragment).getSosPresenter());
                ((io.reactivex.subjects.PublishSubject) AppState.primaryActionClicks).onNext(Boolean.TRUE);
                Dialog dialog = ((ProlongDialog) fragment).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            } else if (kind == 3) {
                Objects.requireNonNull(((ProlongDialog) fragment).getSosPresenter());
                // This is the same flow as kind 2, but it uses the secondary subject.
                io.reactivex.subjects.Subject<Boolean> subject = AppState.secondaryActionClicks;
                ((io.reactivex.subjects.PublishSubject) subject).onNext(Boolean.TRUE);
                Dialog dialog = ((ProlongDialog) fragment).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            ((ProlongDialog) fragment).dismiss();
        }
    }

    public ProlongDialogClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
