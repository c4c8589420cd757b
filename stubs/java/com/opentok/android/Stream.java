/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: a stream published to a session. The stand-in's sessions never connect, so no stream arrives.
 */
package com.opentok.android;

public final class Stream {

    private final int videoWidth;
    private final int videoHeight;

    Stream(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
