/*
 * An action mode callback that refuses to start, because onCreateActionMode returns false.
 * PinEntryEditText installs it so that selecting text brings up no cut, copy or paste bar.
 */
package com.wellazo.buddyperformance.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class SelectionActionModeCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {

    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }
}
