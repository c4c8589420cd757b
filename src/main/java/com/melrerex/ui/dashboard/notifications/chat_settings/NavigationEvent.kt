/*
 * Navigation events with two fixed values, Back and Dismiss, carrying no data.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

/**
 * Navigation events.
 */
sealed class NavigationEvent {
    object Back : NavigationEvent()
    object Dismiss : NavigationEvent()
}
