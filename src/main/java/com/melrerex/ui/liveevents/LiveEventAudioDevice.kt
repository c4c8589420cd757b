/*
 * Each side follows a fixed lifecycle: init builds the platform AudioRecord or AudioTrack, start
 * launches a worker thread that loops while a volatile flag stays true, stop clears the flag and
 * joins the thread before stopping the platform object, and destroy releases it and clears the
 * reference. start returns false when init has not run or destroy has cleared the object, so init
 * must come again after each destroy. The flags are written on the caller's thread and read by the
 * workers, which is why they are volatile. Capture and render report the same settings object and
 * the same one-frame delay.
 */
package com.melrerex.ui.liveevents

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import com.opentok.android.BaseAudioDevice
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The audio device a live event streams with: mono 16-bit PCM at 44.1 kHz, captured from the
 * microphone (voice communication source, so the platform's echo cancelling applies) and played on
 * the call stream. Each side runs its own thread that moves 10 ms frames between the platform and
 * OpenTok's audio bus.
 */
class LiveEventAudioDevice(context: Context) : BaseAudioDevice() {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val settings = AudioSettings(SAMPLE_RATE, 1)

    private var recorder: AudioRecord? = null
    private var track: AudioTrack? = null
    @Volatile private var capturing = false
    @Volatile private var rendering = false
    private var captureThread: Thread? = null
    private var renderThread: Thread? = null

    @SuppressLint("MissingPermission")
    override fun initCapturer(): Boolean {
        // The buffer is at least two frames, 2 × 882 = 1764 bytes, or the platform minimum if that
        // is larger.
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        recorder = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minSize, FRAME_BYTES * 2),
        )
        // A recorder that failed to initialize stays in the field but is reported here as false.
        return recorder?.state == AudioRecord.STATE_INITIALIZED
    }

    override fun startCapturer(): Boolean {
        val recorder = recorder ?: return false
        recorder.startRecording()
        capturing = true
        captureThread = Thread({
            val buffer = ByteBuffer.allocateDirect(FRAME_BYTES).order(ByteOrder.nativeOrder())
            while (capturing) {
                buffer.clear()
                // The read blocks until the frame is filled or an error occurs; zero or negative
                // results (error codes) are skipped and the loop reads again. Dividing by 2 turns
                // bytes into 16-bit samples, e.g. 882 bytes give 441 samples.
                val read = recorder.read(buffer, FRAME_BYTES)
                if (read > 0) audioBus.writeCaptureData(buffer, read / 2)
            }
        }, "LiveEventAudioCapture").apply { start() }
        return true
    }

    override fun stopCapturer(): Boolean {
        capturing = false
        // Joining first lets the loop finish its current read before recorder.stop runs, so the
        // recorder is not stopped under a read in progress.
        captureThread?.join()
        captureThread = null
        recorder?.stop()
        return true
    }

    override fun destroyCapturer(): Boolean {
        recorder?.release()
        recorder = null
        return true
    }

    override fun initRenderer(): Boolean {
        val minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        @Suppress("DEPRECATION")
        track = AudioTrack(
            AudioManager.STREAM_VOICE_CALL,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minSize, FRAME_BYTES * 2),
            AudioTrack.MODE_STREAM,
        )
        return track?.state == AudioTrack.STATE_INITIALIZED
    }

    override fun startRenderer(): Boolean {
        val track = track ?: return false
        // Communication mode stays on for the whole render session, and stopRenderer sets it back
        // to normal.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        track.play()
        rendering = true
        renderThread = Thread({
            val buffer = ByteBuffer.allocateDirect(FRAME_BYTES).order(ByteOrder.nativeOrder())
            val bytes = ByteArray(FRAME_BYTES)
            while (rendering) {
                buffer.clear()
                // Asks for up to one frame, 882 / 2 = 441 samples; the return value is how many
                // samples were placed in the buffer.
                val samples = audioBus.readRenderData(buffer, FRAME_BYTES / 2)
                if (samples > 0) {
                    // Samples are copied out as bytes, 2 per sample, because the track is written
                    // from a byte array.
                    buffer.get(bytes, 0, samples * 2)
                    track.write(bytes, 0, samples * 2)
                } else {
                    // With nothing to play, the thread waits one frame's length instead of
                    // spinning.
                    Thread.sleep(10)
                }
            }
        }, "LiveEventAudioRender").apply { start() }
        return true
    }

    override fun stopRenderer(): Boolean {
        rendering = false
        // As on the capture side, the thread is joined before track.stop so no write is in
        // progress when the track stops.
        renderThread?.join()
        renderThread = null
        track?.stop()
        audioManager.mode = AudioManager.MODE_NORMAL
        return true
    }

    override fun destroyRenderer(): Boolean {
        track?.release()
        track = null
        return true
    }

    override fun getEstimatedCaptureDelay(): Int = FRAME_MILLIS

    override fun getEstimatedRenderDelay(): Int = FRAME_MILLIS

    override fun getCaptureSettings(): AudioSettings = settings

    override fun getRenderSettings(): AudioSettings = settings

    override fun onPause() {
    }

    override fun onResume() {
    }

    private companion object {
        const val SAMPLE_RATE = 44100
        const val FRAME_MILLIS = 10
        // 10 ms of mono 16-bit samples.
        const val FRAME_BYTES = SAMPLE_RATE / 100 * 2
    }
}
