/*
 * Forwards a tap on a car row to the adapter reached through the row's view holder. Kind 0 calls
 * the adapter's onDelete callback and kind 1 its onEdit callback, each with the Car bound when the
 * listener was built.
 */
package unnamed;

import android.view.View;

import app.zalrivex.ui.lists.CarAdapter;
import zalrivex.client.models.Car;

public final class CarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object car;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind == 1) {
                ((CarAdapter.CarViewHolder) holder).getAdapter().getOnEdit().invoke((Car) car);
                return;
            }
            throw null;
        }
        ((CarAdapter.CarViewHolder) holder).getAdapter().getOnDelete().invoke((Car) car);
    }

    public CarClickListener(int kind, Object holder, Object car) {
        this.kind = kind;
        this.holder = holder;
        this.car = car;
    }
}
