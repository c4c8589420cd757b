/*
 * Hosts a camera preview surface inside a view group and starts a CameraSource on it only when a
 * start has been requested and the surface exists. start records the request, the surface callback
 * tracks whether the surface is there, and onLayout sizes the surface to cover the view. Each of
 * these three paths calls startIfReady, so whichever happens last actually opens the camera. stop
 * and release act on the current camera source, and release also drops it.
 */
package com.melrerex.ui.qr_detector;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import timber.log.Timber;

public class CameraSourcePreview extends ViewGroup {

    /**
     * Set by start and cleared once the camera has started, so a later layout or surface event
     * does not start it a second time.
     */
    private boolean startRequested = false;
    /**
     * Tracks whether the surface can receive frames; SurfaceStateCallback turns it on and off.
     */
    private boolean surfaceAvailable = false;

    private SurfaceView surfaceView;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceStateCallback());
        addView(surfaceView);
    }

    /**
     * Orientations other than landscape or portrait fall through to false, so they are laid out
     * like landscape.
     */
    private boolean isPortraitMode() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        Timber.d("isPortraitMode returning false by default");
        return false;
    }

    /**
     * Does nothing until both flags are set; exceptions from the camera go back to the caller.
     */
    private void startIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * A null source stops the current one before the field is cleared. A non-null source is
     * recorded and starts at once if the surface is already available.
     */
    public void start(CameraSource source) throws IOException, SecurityException {
        if (source == null) {
            stop();
        }
        cameraSource = source;

        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback dimensions, used until the camera reports a preview size.
        int width = 320;
        int height = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Below, height is matched to the layout width, so swap the sides when not in portrait
        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Scales the preview to fill the layout, centering the part that overflows.
        float widthScale = layoutWidth / (float) height;
        float heightScale = layoutHeight / (float) width;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        int offsetX = 0;
        int offsetY = 0;
        // Example in portrait with the 320x240 fallback in a 1080x1920 view: widthScale is 4.5 and
        // heightScale is 6. The else branch then gives childWidth 1440 and offsetX 180, so the
        // child spans -180 to 1260 horizontally.
        if (widthScale > heightScale) {
            childHeight = (int) (width * widthScale);
            offsetY = (childHeight - layoutHeight) / 2;
        } else {
            childWidth = (int) (height * heightScale);
            offsetX = (childWidth - layoutWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // Negative offsets shift the child left or up, so the overflow is cropped equally on
            // both sides.
            getChildAt(i).layout(-offsetX, -offsetY, childWidth - offsetX, childHeight - offsetY);
        }

        try {
            // Layout may be the last step to arrive, so a pending start is tried here too;
            // failures are only logged because onLayout cannot throw.
            startIfReady();
        } catch (SecurityException e) {
            Timber.e(e, "Do not have permission to start the camera.");
        } catch (Exception e) {
            Timber.e(e, "Could not start camera source.");
        }
    }

    private class SurfaceStateCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException e) {
                Timber.e(e, "Do not have permission to start the camera.");
            } catch (Exception e) {
                Timber.e(e, "Could not start camera source.");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Treats any change as a creation, which marks the surface available and retries a
            // pending start.
            surfaceCreated(holder);
        }
    }

}
