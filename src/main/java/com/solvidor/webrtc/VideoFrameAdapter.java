/*
 * Crops and scales a frame according to adaptation parameters and delivers the result to a
 * processor.
 */
package com.solvidor.webrtc;

public final class VideoFrameAdapter {

    static public VideoFrame adaptFrame(VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        // A drop request returns null, and no buffer is created.
        if (parameters.drop) return null;

        final VideoFrame.Buffer adaptedBuffer = frame.getBuffer().cropAndScale(
                parameters.cropX,
                parameters.cropY,
                parameters.cropWidth,
                parameters.cropHeight,
                parameters.scaleWidth,
                parameters.scaleHeight
        );

        // The rotation is copied from the source frame, but the timestamp comes from the
        // parameters.
        return new VideoFrame(adaptedBuffer, frame.getRotation(), parameters.timestampNs);
    }

    static public void adaptAndDeliverFrame(VideoProcessor videoProcessor, VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        final VideoFrame adaptedVideoFrame = adaptFrame(frame, parameters);
        if (adaptedVideoFrame != null) {
            videoProcessor.onFrameCaptured(adaptedVideoFrame);
            // The adapted frame is created here, so it is released once onFrameCaptured returns;
            // the source frame is left to the caller.
            adaptedVideoFrame.release();
        }
    }
}
