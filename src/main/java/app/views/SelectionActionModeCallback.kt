/*
 * Blocks the text-selection action mode on one EditText. Returning false from onCreateActionMode
 * cancels the mode before its menu appears.
 */
package app.views

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Keeps the copy/paste selection menu from opening on the given field.
 */
class SelectionActionModeCallback(val view: EditText) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    /**
     * The other callbacks also return false, so no menu item is changed or handled.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
