/*
 * Two payload-free singleton signals: Refresh and Dismiss.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

sealed class ChatSettingsEffect {
    object Refresh : ChatSettingsEffect()
    object Dismiss : ChatSettingsEffect()
}
