/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: an app's own audio device and the bus between it and the session's streams. With no connected
 * session, captured audio goes to no publisher and no subscribed stream gives audio to play.
 */
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseAudioDevice {

    public static class AudioSettings {
        int sampleRate;
        int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }
    }

    public class AudioBus {
        /** Hands captured samples to the published streams: none here, so they are dropped. */
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
        }

        /** Fills the buffer with samples to play from the subscribed streams: none here, so 0 samples. */
        public int readRenderData(ByteBuffer data, int numberOfSamples) {
            return 0;
        }
    }

    private final AudioBus audioBus = new AudioBus();

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract int getEstimatedCaptureDelay();

    public abstract int getEstimatedRenderDelay();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();

    public abstract void onPause();

    public abstract void onResume();

    public AudioBus getAudioBus() {
        return audioBus;
    }
}
