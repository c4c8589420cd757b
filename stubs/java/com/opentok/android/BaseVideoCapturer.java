/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: what captures a publisher's video.
 */
package com.opentok.android;

public abstract class BaseVideoCapturer {

    public abstract int startCapture();

    public abstract int stopCapture();
}
