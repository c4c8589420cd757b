package com.melrerex.ui.liveevents.streaming

import com.opentok.android.PublisherKit

/**
 * Rates the publisher's outgoing stream from the periodic OpenTok stats: the video bitrate between
 * two video samples and the share of packets lost (audio and video). The rating is 1 (poor) to 4
 * (excellent), or null while the publisher sends no video; the listener hears only changes.
 */
class StreamQualityMonitor(private val publisher: PublisherKit) {

    interface QualityListener {
        fun onQualityChanged(quality: Int?)
    }

    private var listener: QualityListener? = null
    private var lastVideoStats: PublisherKit.PublisherVideoStats? = null
    private var audioPacketsSent = 0L
    private var audioPacketsLost = 0L
    private var quality: Int? = null

    fun setListener(listener: QualityListener?) {
        this.listener = listener
    }

    fun addAudioStats(stats: PublisherKit.PublisherAudioStats) {
        audioPacketsSent = stats.audioPacketsSent
        audioPacketsLost = stats.audioPacketsLost
    }

    fun addVideoStats(stats: PublisherKit.PublisherVideoStats) {
        val previous = lastVideoStats
        lastVideoStats = stats
        if (!publisher.publishVideo) {
            update(null)
            return
        }
        // The first sample only sets the baseline; timeStamp is in milliseconds.
        if (previous == null || stats.timeStamp <= previous.timeStamp) return

        val seconds = (stats.timeStamp - previous.timeStamp) / 1000.0
        val kbps = (stats.videoBytesSent - previous.videoBytesSent) * 8 / 1000.0 / seconds
        val sent = stats.videoPacketsSent + audioPacketsSent
        val lost = stats.videoPacketsLost + audioPacketsLost
        val lossRatio = if (sent + lost > 0) lost.toDouble() / (sent + lost) else 0.0

        update(
            when {
                kbps >= 1000 && lossRatio < 0.005 -> 4
                kbps >= 600 && lossRatio < 0.02 -> 3
                kbps >= 300 && lossRatio < 0.05 -> 2
                else -> 1
            }
        )
    }

    private fun update(newQuality: Int?) {
        if (newQuality == quality) return
        quality = newQuality
        listener?.onQualityChanged(newQuality)
    }
}
