/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: the process-wide audio device that sessions capture from and play to.
 */
package com.opentok.android;

public class AudioDeviceManager {

    private static BaseAudioDevice audioDevice;

    public static void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
