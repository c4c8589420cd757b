/*
 * Holds the chat settings screen's state: loading, the notifications flag with its time slots, or
 * an error to show.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import com.melrerex.API.models.ChatTimeSlots

/**
 * State for chat settings (notifications toggle + time slots).
 */
sealed class ChatSettingsState {
    object Loading : ChatSettingsState()
    data class Content(
        val notificationsEnabled: Boolean,
        val timeSlots: ChatTimeSlots
    ) : ChatSettingsState()
    data class Error(val error: Throwable) : ChatSettingsState()
}
