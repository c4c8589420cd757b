// Stand-in for MediaPipe (com.google.mediapipe, no published framework AAR): runs a
// MediaPipe graph on video frames. Without the native runtime no graph can be loaded, so the
// processor reports that once through its error listener and produces no output frames.
package com.google.mediapipe.components;

import android.content.Context;
import android.view.Surface;

public class FrameProcessor {
    public interface ErrorListener {
        void onError(RuntimeException error);
    }

    /** Where processed frames would be drawn. */
    public static class SurfaceOutput {
        private boolean flipY;
        private Object surface;

        public void setFlipY(boolean flipY) {
            this.flipY = flipY;
        }

        public void setSurface(Object surface) {
            this.surface = surface instanceof Surface ? surface : null;
        }
    }

    private final String graphName;
    private final SurfaceOutput videoSurfaceOutput = new SurfaceOutput();

    public FrameProcessor(String graphName, Context context, long parentNativeContext,
                          String inputStream, String outputStream) {
        this.graphName = graphName;
    }

    public void setAsynchronousErrorListener(ErrorListener listener) {
        if (listener != null) {
            listener.onError(new IllegalStateException("MediaPipe graph " + graphName + " cannot run: no native runtime"));
        }
    }

    public SurfaceOutput getVideoSurfaceOutput() {
        return videoSurfaceOutput;
    }

    public void close() {
    }
}
