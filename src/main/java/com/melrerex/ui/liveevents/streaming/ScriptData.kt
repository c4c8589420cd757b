/*
 * Turns publisher audio and video stats into a rough mean-opinion-score (MOS) and reports it to a
 * listener. Each add call drops any sample that arrives less than 15 s after the last accepted one
 * and appends the rest. It then derives a MOS from the two newest samples, notifies the listener
 * and trims the raw stats back to two. Audio MOS comes from packet loss through an R-factor model.
 * Video MOS compares the sent bitrate with a bitrate expected for the stream's resolution, and the
 * reported value is the truncated minimum of the two session averages.
 */
package com.melrerex.ui.liveevents.streaming

import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow

class ScriptData(private val publisher: Publisher) {

    companion object {
        private const val LOSS_WEIGHT = 19.8
        private const val LOSS_SCALE = 29.7
        private const val BASE_PENALTY = 0
        private const val DELAY_OFFSET_MS = 20

        /**
         * Returns 0 for negative input and 1 otherwise, so the second part of the delay term
         * applies only once latency exceeds 177.3 ms.
         */
        private fun sign(a: Double): Int = if (a < 0) 0 else 1

        private const val MIN_BITRATE = 30_000 // 30 kbit/s floor
        private const val MIN_SAMPLES = 2 // need two samples for a delta
        private const val MIN_STATS_INTERVAL_MS = 15_000 // 15s minimum delta between accepted samples
        private const val MAX_HISTORY = Int.MAX_VALUE
    }

    private val audioStats = arrayListOf<PublisherKit.PublisherAudioStats>()
    private val videoStats = arrayListOf<PublisherKit.PublisherVideoStats>()
    private val audioMos = arrayListOf<Double>()
    private val videoMos = arrayListOf<Double>()

    private var listener: QualityListener? = null

    fun getListener(): QualityListener? = listener

    /**
     * Example: rtt 0 with no loss gives latency 20, a delay impairment of 0.48 and R = 93.72; a
     * loss factor of 0.1 subtracts another ln(3.97) * 19.8 ≈ 27.3, which gives about 66.4.
     */
    private fun estimateAudioRFactor(rttMs: Double, packetLossFactor: Double): Double {
        val effectiveLatency = rttMs + DELAY_OFFSET_MS
        val s = 177.3
        val a = 0.11
        val delayImpairment =
            0.024 * effectiveLatency + a * (effectiveLatency - s) * sign(effectiveLatency - s)
        val r = 94.2 - delayImpairment - (BASE_PENALTY + ln(1 + packetLossFactor * LOSS_SCALE) * LOSS_WEIGHT)
        return r
    }

    /**
     * Clamps to 1.0 below 0 and to 4.5 above 100; R = 93.72 maps to about 4.42.
     */
    private fun rFactorToMos(r: Double): Double = when {
        r < 0 -> 1.0
        r > 100 -> 4.5
        else -> 1 + 0.035 * r + 7.1e-6 * r * (r - 60) * (100 - r)
    }

    private fun averageAudioMos(): Double = audioMos.average()
    private fun averageVideoMos(): Double = videoMos.average()

    /**
     * For 640x480 (307200 pixels) this gives roughly 1,000,000 bits/s.
     */
    private fun expectedBitrate(resolution: Int): Double =
        10.0.pow(2.069924867 * log10(resolution.toDouble()).pow(0.6250223771))

    /**
     * Returns null until each MOS list holds two values, which needs at least three accepted
     * samples of each kind; toInt truncates, so 4.42 reports as 4.
     */
    private fun currentMos(): Int? {
        if (videoMos.size < MIN_SAMPLES || audioMos.size < MIN_SAMPLES) return null
        return min(averageAudioMos(), averageVideoMos()).toInt()
    }

    private fun updateAudioMos(): Double {
        if (audioStats.size < MIN_SAMPLES) return 0.0

        val current = audioStats.last()
        val previous = audioStats[audioStats.size - 2]

        val packetsLost = (current.audioPacketsLost - previous.audioPacketsLost)
        // The denominator is lost plus sent packets in the window, so the ratio is lost over total
        // attempted.
        val packetsSent = (current.audioPacketsLost - previous.audioPacketsLost) + (current.audioPacketsSent - previous.audioPacketsSent)

        if (packetsSent == 0L) return 0.0 // no traffic in window

        val packetLossFactor = packetsLost.toDouble() / packetsSent.toDouble()
        // Round-trip time is passed as 0, so only packet loss moves the audio MOS.
        val mos = rFactorToMos(estimateAudioRFactor(0.0, packetLossFactor))

        audioMos.add(mos)
        return mos
    }

    private fun updateVideoMos(): Double {
        if (videoStats.size < MIN_SAMPLES) return 0.0

        val current = videoStats.last()
        val previous = videoStats[videoStats.size - 2]

        // The 15 s filter in addVideoStats keeps this at 15000 ms or more, so the division below
        // never divides by zero.
        val segmentDurationMs = (current.timeStamp - previous.timeStamp).toDouble()
        val actualBitrateBps = (current.videoBytesSent - previous.videoBytesSent) * 8 / (segmentDurationMs / 1000) // Publisher stats give bytes; convert to bits/sec

        // A sample under 30 kbit/s adds no MOS value, so it leaves the average unchanged.
        if (actualBitrateBps < MIN_BITRATE) return 0.0

        val stream = publisher.stream ?: return 0.0

        val resolution = stream.videoHeight * stream.videoWidth
        val expected = expectedBitrate(resolution)
        // Capping at the expected bitrate keeps the progress at most 1 and the MOS at most 5; for
        // example, 300,000 bits/s against about 1,000,000 expected gives ln(10)/ln(33) ≈ 0.66 and
        // a MOS of about 3.6.
        val effectiveBitrate = min(expected, actualBitrateBps)

        // Log-ratio: ranges 0 to 1 as bitrate goes from minBitrate to expected
        val mosProgress = ln(effectiveBitrate / MIN_BITRATE) / ln(expected / MIN_BITRATE)

        // Remap to MOS 1 to 5 scale
        val mos = (1 + 4 * mosProgress)

        videoMos.add(mos)
        return mos
    }

    // Called on every stats event; filters out bursts that arrive faster than MIN_STATS_INTERVAL_MS
    fun addAudioStats(stats: PublisherKit.PublisherAudioStats) {
        val latest = audioStats.lastOrNull()
        if (latest != null && (stats.timeStamp - latest.timeStamp) < MIN_STATS_INTERVAL_MS) return
        audioStats.add(stats)
        updateAudioMos()
        // This fires for every accepted sample, even when no new MOS was added, so the listener
        // may get the same value or null several times.
        listener?.onQualityChanged(currentMos())
        trimHistory()
    }

    fun addVideoStats(stats: PublisherKit.PublisherVideoStats) {
        val latest = videoStats.lastOrNull()
        if (latest != null && (stats.timeStamp - latest.timeStamp) < MIN_STATS_INTERVAL_MS) return
        videoStats.add(stats)
        updateVideoMos()
        listener?.onQualityChanged(currentMos())
        trimHistory()
    }

    fun setListener(listener: QualityListener?) {
        this.listener = listener
    }

    // Bounds memory: keep only what's needed to compute deltas (2 latest) + history for averages
    private fun trimHistory() {
        while (audioStats.size > MIN_SAMPLES) audioStats.removeAt(0)
        while (videoStats.size > MIN_SAMPLES) videoStats.removeAt(0)
        // With MAX_HISTORY at Int.MAX_VALUE these loops remove nothing, so the averages cover
        // every MOS since construction.
        while (audioMos.size > MAX_HISTORY) audioMos.removeAt(0)
        while (videoMos.size > MAX_HISTORY) videoMos.removeAt(0)
    }

    interface QualityListener {
        fun onQualityChanged(mos: Int?)
    }
}
