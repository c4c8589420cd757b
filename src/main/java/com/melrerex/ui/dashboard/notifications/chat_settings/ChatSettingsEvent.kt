/*
 * Two singleton events for this screen: Show and Dismiss.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

sealed class ChatSettingsEvent {
    object Show : ChatSettingsEvent()

    object Dismiss : ChatSettingsEvent()
}
