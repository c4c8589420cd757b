package com.instabug.survey.ui.gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;

/**
 * Maps flings and confirmed single taps reported by a GestureDetector onto SwipeCallback methods.
 * Only the stronger axis of a fling is considered.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Distances are in MotionEvent pixels and velocities in pixels per second. A swipe has to
     * strictly exceed both the distance and the velocity threshold.
     */
    private static final float SWIPE_DISTANCE_THRESHOLD = 300.0F;
    private static final float SWIPE_VELOCITY_THRESHOLD = 800.0F;
    /**
     * Applies only to vertical swipes. It is halved to 3000 on tablets by getVelocityThreshold.
     */
    private static final float SWIPE_VELOCITY_THRESHOLD_FAST = 6000.0F;

    private final SwipeCallback callback;

    public SwipeGestureListener(SwipeCallback callback) {
        super();
        this.callback = callback;
    }

    public interface SwipeCallback {
        void onSingleTap();

        void onSwipeDown();

        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeUp();
    }

    /*
    These lines are executed when the users performs a tap on the screen.
    The actual action might then be defined by the gesture detector.
    We just return true here in order for the gesture detector
    to keep track of upcoming events on the screen and decide whether the
    user has tapped once on the screen or else an event has occurred.
    */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any exception in here, including one thrown by a callback, makes the fling unconsumed
        // and returns false.
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            /*
            An event is treated as either horizontal or vertical, depending on which
            displacement is larger. It is only accepted when both the displacement and
            the velocity along that axis exceed their thresholds. Vertical swipes
            additionally have to be faster than the device dependent velocity threshold.
             */
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        callback.onSwipeRight();
                    } else {
                        callback.onSwipeLeft();
                    }
                } else {
                    return false;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // A vertical fling that passes 800 but not this threshold still returns
                        // true, even though no callback is made.
                        if (Math.abs(velocityY) > getVelocityThreshold()) {
                            callback.onSwipeDown();
                        }
                    } else {
                        if (Math.abs(velocityY) > getVelocityThreshold()) {
                            callback.onSwipeUp();
                        }
                    }
                } else {
                    return false;
                }
            }

            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The callback runs first. The value returned is whatever the superclass returns.
        callback.onSingleTap();
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Uses a lower velocity threshold on tablets.
     *
     * @return the threshold value depending on the size
     */
    private float getVelocityThreshold() {
        Context context = Instabug.getApplicationContext();

        // Without an application context, the phone threshold of 6000 is used.
        if (context == null) {
            return SWIPE_VELOCITY_THRESHOLD_FAST;
        }
        if (InstabugDeviceProperties.isTablet(Instabug.getApplicationContext())) {
            return SWIPE_VELOCITY_THRESHOLD_FAST / 2;
        } else {
            return SWIPE_VELOCITY_THRESHOLD_FAST;
        }
    }
}
