package com.melrerex.ui.liveevents.streaming

/**
 * One-off screen events; NoEvent means none is pending. Only ShowEndedDialog carries a value.
 */
sealed class StreamingEvent {
    object CloseScreen : StreamingEvent()
    object NoEvent : StreamingEvent()
    object ShowEndStreamDialog : StreamingEvent()
    object ShowPracticePrompt : StreamingEvent()
    object PublishStream : StreamingEvent()
    object UnpublishStream : StreamingEvent()
    data class ShowEndedDialog(val status: Boolean) : StreamingEvent()
}
