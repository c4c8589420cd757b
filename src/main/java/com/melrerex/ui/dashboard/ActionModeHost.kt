package com.melrerex.ui.dashboard

/**
 * An ActionModeListener whose screens name the start callback onActionModeStarted (the listener
 * itself now forwards onActionModeStarted2 to it).
 */
interface ActionModeHost : ActionModeListener
