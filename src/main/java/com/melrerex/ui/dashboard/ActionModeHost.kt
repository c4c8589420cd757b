package com.melrerex.ui.dashboard

/**
 * An ActionModeListener under the name some screens implement (same callbacks).
 */
interface ActionModeHost : ActionModeListener
