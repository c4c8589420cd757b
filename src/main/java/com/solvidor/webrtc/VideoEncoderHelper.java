/*
 * Provides fixed default answers for the optional encoder queries native code makes, and forwards
 * rate updates to setRateAllocation.
 */
package com.solvidor.webrtc;

/**
 * Static implementations of optional {@link VideoEncoder} methods, called from native code.
 */
public final class VideoEncoderHelper {

    /**
     * Always 0, meaning no native encoder handle.
     */
    @CalledByNative public static long getNativeHandle(VideoEncoder videoEncoder) { return 0L; }

    @CalledByNative public static VideoEncoder.EncoderInfo getEncoderInfo(VideoEncoder videoEncoder) {
        return new VideoEncoder.EncoderInfo(1, false);
    }

    @CalledByNative public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder videoEncoder) {
        // An empty array, so no resolution limits are reported.
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    @CalledByNative public static boolean getScalingSettingsEnabled(VideoEncoder videoEncoder) { return true; }

    @CalledByNative public static VideoCodecStatus setRates(VideoEncoder videoEncoder, VideoEncoder.RateControlParameters parameters) {
        // The frame rate is rounded up to an int; for example, 29.97 fps is passed as 30.
        return videoEncoder.setRateAllocation(parameters.bitrate, (int) Math.ceil(parameters.framerateFps));
    }
}
