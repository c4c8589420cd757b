/*
 * Sends video frames from native code through a MediaPipe graph and returns the results as
 * WebRTC-style frames. init builds an EGL 14 context, a MediaPipe GL manager that shares it, a
 * FrameProcessor, a bitmap converter that feeds the processor, and a SurfaceTextureHelper whose
 * Surface receives the graph's output. processFrameBuffer copies ARGB bytes into a Bitmap, passes
 * it to the converter and marks the processor busy. The helper's listener converts each rendered
 * output frame to I420 and hands it to the Callback, then clears the busy flag so the next input
 * frame is accepted. A semaphore with one permit brackets each delivery, and init must precede
 * processFrameBuffer and close.
 */
package com.solvidor.mltransformers;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;

import com.google.mediapipe.components.FrameProcessor;
import com.google.mediapipe.framework.AndroidAssetUtil;
import com.google.mediapipe.glutil.EglManager;
import com.solvidor.webrtc.CalledByNative;
import com.solvidor.webrtc.ContextUtils;
import com.solvidor.webrtc.EglBase;
import com.solvidor.webrtc.EglBase14;
import com.solvidor.webrtc.EglBaseFactory;
import com.solvidor.webrtc.SurfaceTextureHelper;
import com.solvidor.webrtc.VideoFrame;
import com.solvidor.webrtc.VideoSink;
import com.solvidor.webrtc.YuvConverter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Semaphore;

/**
 * Runs video frames through a MediaPipe graph and hands the transformed frames back through a callback.
 */
public class MediapipeVideoFrameProcessor {

    private static final String                  LOGTAG                            = MediapipeVideoFrameProcessor.class.getName();

    /**
     * These names are passed to FrameProcessor as the graph's input and output streams, so they
     * must match the stream names in the loaded graph.
     */
    private static final String                  INPUT_STREAM                      = "input_video";
    private static final String                  OUTPUT_STREAM                     = "output_video";
    /**
     * Passed to the BitmapConverter constructor together with the MediaPipe EGL context.
     */
    private static final int                     NUM_BUFFERS                       = 2;
    /**
     * Applied with setFlipY on the processor's video surface output before the output Surface is
     * attached.
     */
    private static final boolean                 FLIP_FRAMES_VERTICALLY            = true;

    private static final int                     NUM_PERMITS                       = 1;
    /**
     * Created in init with NUM_PERMITS, so only one transformed frame can be between
     * AcquireTransformedFrame and ReleaseTransformedFrame at a time.
     */
    private Semaphore                            inFlightVideoFrameSemaphore;

    private Context                              context;

    private FrameProcessor                       frameProcessor;
    private BitmapConverter                      converter;
    private EglBase14                            eglBase;
    private EglManager                           eglManager;
    private SurfaceTextureHelper                 videoSurfaceOutputSurfaceTextureHelper;
    private Surface                              surface;
    private boolean                              initialized                       = false;

    /**
     * The 0, 0 and -1 start values cause the first frame with a nonzero size and a nonnegative
     * rotation to push its size and rotation to the texture helper.
     */
    private int                                  width                             = 0;
    private int                                  height                            = 0;
    private int                                  rotation                          = -1;

    /**
     * Set by processFrameBuffer and cleared by the texture helper's frame listener, which can run
     * on another thread; volatile makes the clear visible to the caller.
     */
    private volatile boolean                     frameProcessorBusy                = false;

    /**
     * Kept so the bitmap can be recycled when the next frame arrives.
     */
    private Bitmap                               inFlightBitmap;

    private Callback                             callback;

    /**
     * Native code gets a Callback that forwards every transformed frame, together with the given
     * proxy handle, to nativeOnVideoFrameTransformed.
     */
    @CalledByNative public static Callback       createMediapipeVideoFrameProcessorCallback(long nativeProxy) {
        return videoFrame -> nativeOnVideoFrameTransformed(nativeProxy, videoFrame);
    }

    /**
     * Blocks until the single permit is free. If the thread is interrupted, the stack trace is
     * printed and the method returns.
     */
    @CalledByNative public void AcquireTransformedFrame() {
        try {
            this.inFlightVideoFrameSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @CalledByNative public void ReleaseTransformedFrame() {
        this.inFlightVideoFrameSemaphore.release();
    }

    /**
    * Releases resources.
    */
    @CalledByNative
    public void close() {
        if (!this.initialized) {
            Log.w(LOGTAG, "close(): Not initialized");
            return;
        }
        // Clearing the flag first makes processFrameBuffer drop frames while teardown runs.
        this.initialized = false;

        // The helper stops delivering to the listener before the converter, processor and surface
        // it depends on are closed.
        this.videoSurfaceOutputSurfaceTextureHelper.stopListening();
        this.videoSurfaceOutputSurfaceTextureHelper.dispose();

        this.converter.close();
        this.frameProcessor.close();
        this.eglManager.release();
        this.eglManager = null;

        this.surface.release();
        this.surface = null;

        // eglBase is released after everything that was built on its context.
        this.eglBase.release();
        this.videoSurfaceOutputSurfaceTextureHelper = null;
        this.eglBase = null;

        // A later init() creates a new texture helper, so the next frame must apply its size and
        // rotation again.
        this.width = 0;
        this.height = 0;
        this.rotation = -1;
        // Clears the drop flag so frames are accepted after the next init.
        this.frameProcessorBusy = false;
    }

    /**
     * Initialize the Mediapipe Video Transformer.
     *
     * @param callback receives the transformed frames
     * @param binaryGraphName name of the MediaPipe graph to run
     */
    @CalledByNative
    public void init(Callback callback, String binaryGraphName) {
        if (this.initialized) {
            Log.w(LOGTAG, "init(): Already initialized");
            return;
        }

        this.callback      = callback;

        this.context    = ContextUtils.getApplicationContext();
        // Lets MediaPipe load the named binary graph from the app's assets.
        AndroidAssetUtil.initializeNativeAssetManager(this.context);

        this.eglBase    = EglBaseFactory.createEgl14(EglBase.CONFIG_PLAIN);
        // MediaPipe's GL manager is created with the raw EGL 14 context as its parent, so its
        // textures are shared with the texture helper.
        this.eglManager = new EglManager(((EglBase14.Context) this.eglBase.getEglBaseContext()).getRawContext());
        this.frameProcessor = new FrameProcessor(binaryGraphName, this.context, this.eglManager.getNativeContext(), INPUT_STREAM, OUTPUT_STREAM);
        this.frameProcessor.setAsynchronousErrorListener(new FrameProcessor.ErrorListener() {
            @Override public void onError(RuntimeException e) {
                Log.e(LOGTAG, "FrameProcessor.AsynchronousErrorListener.onError(): " + e.toString());
            }
        });

        this.converter  = new BitmapConverter(this.eglManager.getContext(), NUM_BUFFERS);
        // Bitmaps given to the converter become input packets for the frame processor.
        this.converter.setConsumer(this.frameProcessor);

        this.videoSurfaceOutputSurfaceTextureHelper = SurfaceTextureHelper.create("SurfaceTextureHelper", this.eglBase.getEglBaseContext(), false, new YuvConverter(), new SurfaceTextureHelper.FrameRefMonitor() {
            @Override public void onNewBuffer(VideoFrame.TextureBuffer textureBuffer) { }
            @Override public void onRetainBuffer(VideoFrame.TextureBuffer textureBuffer) { }
            @Override public void onReleaseBuffer(VideoFrame.TextureBuffer textureBuffer) { }
            // Only buffer destruction triggers an action, a garbage collection request; the other
            // three hooks do nothing.
            @Override public void onDestroyBuffer(VideoFrame.TextureBuffer textureBuffer) {
                System.gc();
            }
        });

        this.surface    = new Surface(this.videoSurfaceOutputSurfaceTextureHelper.getSurfaceTexture());
        this.videoSurfaceOutputSurfaceTextureHelper.startListening(new VideoSink() {
            @Override public void onFrame(VideoFrame videoFrame) {

                // Takes the single permit for the duration of this delivery.
                AcquireTransformedFrame();

                // Reading the field once means the null check and the call use the same reference.
                final Callback cb = MediapipeVideoFrameProcessor.this.callback; // Copy for safety's sake.
                if (cb != null) {

                    VideoFrame.Buffer buffer = videoFrame.getBuffer().toI420();

                    // The stored rotation from processFrameBuffer is attached, not the output
                    // frame's own rotation, and the original timestamp is kept.
                    cb.onVideoFrameTransformed(new VideoFrame(buffer, rotation, videoFrame.getTimestampNs()));

                    // The I420 buffer is released as soon as the callback returns, so a callback
                    // that keeps the frame must retain it first.
                    buffer.release();

                    System.gc();

                    // Clearing the flag here lets processFrameBuffer accept the next input frame.
                    frameProcessorBusy = false;

                    ReleaseTransformedFrame();
                }
            }
        });

        this.frameProcessor.getVideoSurfaceOutput().setFlipY(FLIP_FRAMES_VERTICALLY);
        // The graph's output is rendered into the texture helper's Surface, which fires the
        // listener above.
        this.frameProcessor.getVideoSurfaceOutput().setSurface(surface);

        this.inFlightVideoFrameSemaphore = new Semaphore(NUM_PERMITS);

        this.initialized = true;
    }

    /**
     * Send the Video Frame to the Mediapipe Processor.
     * @param videoFrame ARGB_8888 pixel data of the frame
     */
    @CalledByNative
    void processFrameBuffer(byte[] videoFrame, int lenFrame, int width, int height, int rotation) {

        if (!this.initialized) {
            Log.w(LOGTAG, "processFrameBuffer(): Not initialized");
            return;
        }

        if (videoFrame == null) {
            Log.w(LOGTAG, "processFrameBuffer(): videoFrame is null");
            return;
        }

        // Drop frames while a frame is still being processed.
        if (this.frameProcessorBusy) {
            return;
        }

        // The texture size is reset only when the dimensions change; for example, 640x480 followed
        // by 640x480 makes no call.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            this.videoSurfaceOutputSurfaceTextureHelper.setTextureSize(width, height);
        }

        if (this.rotation != rotation) {
            this.rotation = rotation;
            this.videoSurfaceOutputSurfaceTextureHelper.setFrameRotation(this.rotation);
        }

        // Release the previous bitmap before allocating a new one.
        if (this.inFlightBitmap != null) {
            this.inFlightBitmap.recycle();
            this.inFlightBitmap = null;
            System.gc();
        }
        // The bitmap uses the stored size, which now equals this frame's size.
        this.inFlightBitmap = android.graphics.Bitmap.createBitmap(this.width, this.height, android.graphics.Bitmap.Config.ARGB_8888);

        // copyPixelsFromBuffer needs at least width*height*4 bytes here. For example, 640x480
        // needs 1,228,800 bytes; a shorter lenFrame makes the copy throw.
        final java.nio.ByteBuffer inFlightByteBuffer = ByteBuffer.wrap(videoFrame, 0, lenFrame);
        ((Buffer) inFlightByteBuffer).rewind();
        this.inFlightBitmap.copyPixelsFromBuffer(inFlightByteBuffer);

        this.converter.onFrame(this.inFlightBitmap);

        // Frames are dropped from here until the listener delivers this frame's result.
        this.frameProcessorBusy = true;
    }

    /**
     * Notifies the caller when a frame has been transformed.
     */
    public interface Callback {
        /**
         * Called with the transformed frame.
         * @param videoFrame the transformed frame
         */
        void onVideoFrameTransformed(final VideoFrame videoFrame);
    }

    /**
     * Receives the proxy handle given to createMediapipeVideoFrameProcessorCallback along with
     * each transformed frame.
     */
    private native static void nativeOnVideoFrameTransformed(long nativeMediaProcessorWrapper, VideoFrame videoFrame);
}
