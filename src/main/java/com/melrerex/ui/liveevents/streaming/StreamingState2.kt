package com.melrerex.ui.liveevents.streaming

/**
 * One-off screen events; NoEvent means none is pending. Only ShowEndedDialog carries a value.
 */
sealed class StreamingState2 {
    object CloseScreen : StreamingState2()
    object NoEvent : StreamingState2()
    object ShowEndStreamDialog : StreamingState2()
    object ShowPracticePrompt : StreamingState2()
    object PublishStream : StreamingState2()
    object UnpublishStream : StreamingState2()
    data class ShowEndedDialog(val status: Boolean) : StreamingState2()
}
