package com.melrerex.ui.dashboard

import androidx.appcompat.view.ActionMode

interface ActionModeListener {

    /**
     * The start callback as most screens name it; the shell calls onActionModeStarted2, which
     * forwards here unless a screen overrides it.
     */
    fun onActionModeStarted(mode: ActionMode) {}

    fun onActionModeStarted2(mode: ActionMode) = onActionModeStarted(mode)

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
