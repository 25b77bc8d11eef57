package app.views;

import android.view.View;

import zalrivex.client.views.PinEntryEditText;

public class PinEntryClickListener implements View.OnClickListener {

    public final PinEntryEditText editText;

    public PinEntryClickListener(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Keep the cursor at the end of the entered text, then forward the click.
        editText.setSelection(editText.getText().length());
        // If the edit text has no click listener of its own, a click only moves the cursor.
        if (editText.clickListener != null) {
            editText.clickListener.onClick(v);
        }
    }
}
