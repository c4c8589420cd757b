/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: the camera publisher and its builder. Its view is a plain view; it captures from no camera
 * until it is published, which needs a connected session (the stand-in's sessions never connect).
 */
package com.opentok.android;

import android.content.Context;
import android.hardware.Camera;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution {
        LOW, MEDIUM, HIGH
    }

    public enum CameraCaptureFrameRate {
        FPS_30, FPS_15, FPS_7, FPS_1
    }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;

        public Builder(Context context) {
            this.context = context;
        }

        /** The camera capture settings; the stand-in's capturer opens no camera, so they change nothing. */
        public Builder resolution(CameraCaptureResolution resolution) {
            return this;
        }

        public Builder frameRate(CameraCaptureFrameRate frameRate) {
            return this;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, capturer != null ? capturer : new CameraCapturer());
        }
    }

    private Publisher(Context context, BaseVideoCapturer capturer) {
        super(context, capturer);
    }

    /** Switches the camera capturer to the device's next camera. */
    public void cycleCamera() {
        if (capturer instanceof CameraCapturer) {
            CameraCapturer camera = (CameraCapturer) capturer;
            int count = Camera.getNumberOfCameras();
            camera.cameraIndex = count == 0 ? 0 : (camera.cameraIndex + 1) % count;
        }
    }

    /** The default capturer: which of the device's cameras is chosen; there is no camera to start here. */
    private static class CameraCapturer extends BaseVideoCapturer {
        int cameraIndex;

        @Override
        public int startCapture() {
            return 0;
        }

        @Override
        public int stopCapture() {
            return 0;
        }
    }
}
