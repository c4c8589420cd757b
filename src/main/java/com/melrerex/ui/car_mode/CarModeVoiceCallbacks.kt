package com.melrerex.ui.car_mode

/**
 * Voice and speech callbacks for car mode screens; every callback defaults to a no-op.
 */
interface CarModeVoiceCallbacks {
    /**
     * Lets a screen override only the callbacks it handles.
     */
    fun onVoiceReset() {}

    fun onUtteranceStart(utteranceId: String) {}

    fun onUtteranceDone(utteranceId: String) {}

    fun onSpeechResults(results: List<String>) {}
}
