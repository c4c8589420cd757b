package com.melrerex.ui.dashboard

import androidx.appcompat.view.ActionMode

/**
 * An ActionModeListener whose screens name the start callback onActionModeStarted.
 */
interface ActionModeHost : ActionModeListener {
    fun onActionModeStarted(mode: ActionMode) {}

    override fun onActionModeStarted2(mode: ActionMode) = onActionModeStarted(mode)
}
