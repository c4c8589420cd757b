package com.melrerex.ui.dashboard

import androidx.appcompat.view.ActionMode

interface ActionModeListener {

    fun onActionModeStarted(mode: ActionMode) {}

    fun onActionModeFinished(mode: ActionMode) {}

    /**
     * Returns true by default; implementers override it to keep action mode open.
     */
    fun isActionModeDismissible() = true

    /**
     * Returns true by default; screens that never start action mode return false.
     */
    fun isActionModeEnabled() = true

    fun onSelectionCleared() {}
}
