package com.melrerex.ui.dashboard.notifications.chat

// One-shot UI events.
sealed class ChatUiEvent {
    // Nothing to handle; the value an event is reset to once handled.
    object None : ChatUiEvent()
    object ClearInput : ChatUiEvent()
    object Dismiss : ChatUiEvent()
    object HideKeyboard : ChatUiEvent()
    object OpenAttachments : ChatUiEvent()
    object HideLoading : ChatUiEvent()
    /**
     * Data classes compare by value, so two events with the same url are equal.
     */
    data class OpenTranscriptUrl(val url: String) : ChatUiEvent()
    data class ShowPredefinedMessagesBottomSheet(val predefinedMessages: List<String>) : ChatUiEvent()
    data class ShowToast(val message: String) : ChatUiEvent()
}
