package com.melrerex.ui.liveevents.streaming

/**
 * Every streaming phase is a singleton; only the ended-dialog state carries a value.
 */
sealed class StreamingState2 {
    object Idle : StreamingState2()
    object Connecting : StreamingState2()
    object Live : StreamingState2()
    object Paused : StreamingState2()
    object Reconnecting : StreamingState2()
    object Ended : StreamingState2()
    data class ShowEndedDialog(val status: Boolean) : StreamingState2()
}
