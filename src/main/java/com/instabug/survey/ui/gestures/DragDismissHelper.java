/*
 * Resizes a view's height as the finger drags vertically and, on release, closes it, expands it or
 * animates it back to its starting height. onTouch and onParentTouch pick which ancestor to resize
 * and capture its height into initialHeight on the first event. They then hand the event to
 * handleTouch. All state is static, so every caller shares one gesture at a time. initialHeight
 * returns to -1 after a close, expand or snap-back so the next gesture recaptures it.
 */
package com.instabug.survey.ui.gestures;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class DragDismissHelper {

    /**
     * Finger position inside the view at ACTION_DOWN, compared with the ACTION_UP position to tell
     * a tap from a drag.
     */
    private static float downX;
    private static float downY;
    /**
     * Set once close() or expand() has fired, so the release handling skips the snap-back; cleared
     * again on moves that stay above the close threshold.
     */
    private static boolean dismissed;
    /**
     * Largest offset in pixels, on either axis, that a down-up pair may have and still count as a
     * tap.
     */
    private static int TOUCH_SLOP = 5;
    //this is used to determine whether we're scrolling up or down
    private static float lastRawY = -1;
    /**
     * Height at the start of a gesture, with -1 meaning not yet captured; every ratio below
     * divides the current height by it.
     */
    private static int initialHeight = -1;
    private static WeakReference callbackRef;


    public static void clearCallbackRef() {
        if (callbackRef != null) {
            callbackRef.clear();
        }
    }

    /**
     * Expects initialHeight to be captured already. Each move shifts layoutParams.height by the
     * vertical distance since lastRawY and applies it to viewGroup; moves and the release compare
     * the result with initialHeight.
     */
    public static void handleTouch(MotionEvent event, boolean isDialog, boolean isFragment, DragCallback callback, View viewGroup, ViewGroup.LayoutParams layoutParams) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Direction comes from comparing the previous raw Y with the new one. Example:
                // lastRawY 500, new raw Y 530 and height 1000 make a downward drag, and the height
                // becomes 970, truncated back into the int field.
                float currentRawY = lastRawY;

                // Fragments, dialog or not, and non-dialog views grow on an upward drag only while
                // still below initialHeight; plain dialogs grow without that limit.
                if (isFragment) {

                    if (currentRawY < event.getRawY()) {
                        //down -- dragging down
                        layoutParams.height -= (event.getRawY() - lastRawY);
                        viewGroup.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY() && layoutParams.height < initialHeight) {
                        //up -- dragging up
                        layoutParams.height += (lastRawY - event.getRawY());
                        viewGroup.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    }
                } else {
                    if (!isDialog) {
                        if (currentRawY < event.getRawY()) {
                            //down -- dragging down
                            layoutParams.height -= (event.getRawY() - lastRawY);
                            viewGroup.setLayoutParams(layoutParams);
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY() && layoutParams.height < initialHeight) {
                            //up -- dragging up
                            layoutParams.height += (lastRawY - event.getRawY());
                            viewGroup.setLayoutParams(layoutParams);
                        }
                        // Here lastRawY follows the finger on every move, even when an upward drag
                        // at full height changes nothing, so the next downward drag is measured
                        // from the current position.
                        lastRawY = event.getRawY();
                    } else {
                        if (currentRawY < event.getRawY()) {
                            //down -- dragging down
                            layoutParams.height -= (event.getRawY() - lastRawY);
                            viewGroup.setLayoutParams(layoutParams);
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY()) {
                            //up -- dragging up
                            layoutParams.height += (lastRawY - event.getRawY());
                            viewGroup.setLayoutParams(layoutParams);
                            lastRawY = event.getRawY();
                        }
                    }
                }

                if (isDialog) {
                    // Example: initialHeight 400 and height 820 give 2.05, so a non-fragment
                    // dialog expands while still dragging; a fragment returns early and leaves
                    // dismissed as it was.
                    if (layoutParams.height / (float) initialHeight > 2) {
                        if (isFragment) {
                            return;
                        } else {
                            callback.expand();
                        }
                    }
                    dismissed = false;
                } else {
                    // Non-dialog views close during the drag itself: 1000 shrunk to 690 gives
                    // 0.69, which calls close() and resets initialHeight for the next gesture.
                    if (layoutParams.height / (float) initialHeight < 0.7F) {
                        dismissed = true;
                        callback.close();
                        initialHeight = -1;
                    } else {
                        dismissed = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:

                float upX = event.getX();
                float upY = event.getY();

                boolean isAClickCallback = isWithinTouchSlop(downX, upX, downY, upY);

                // A tap on a non-fragment dialog expands it, and setting dismissed stops the
                // snap-back below from running.
                if (isAClickCallback && isDialog && !dismissed && !isFragment) {
                    callback.expand();
                    dismissed = true;
                    initialHeight = -1;
                }

                if (!dismissed) {
                    // When the view has shrunk, a dialog under 0.7 of its start closes and
                    // otherwise animates back. Non-dialog views always animate back, since
                    // anything under 0.7 already closed during the move.
                    if (initialHeight != layoutParams.height && initialHeight > layoutParams.height) {
                        if (isDialog) {
                            float ratio = layoutParams.height / (float) initialHeight;
                            if (ratio < 0.7F) {
                                dismissed = true;
                                callback.close();
                            } else {
                                //return to original height
                                animateHeight(viewGroup, layoutParams.height, initialHeight);
                            }
                        } else {
                            animateHeight(viewGroup, layoutParams.height, initialHeight);
                        }
                        initialHeight = -1;
                    } else if (initialHeight != layoutParams.height && initialHeight < layoutParams.height) {
                        // Growth is handled only for dialogs. 400 grown to 600 gives 1.5, above
                        // 1.4, so a non-fragment dialog expands and a fragment keeps its height;
                        // at 1.4 or less the view animates back.
                        if (isDialog) {
                            float ratio = layoutParams.height / (float) initialHeight;
                            if (ratio > 1.4) {
                                if (!isFragment) {
                                    callback.expand();
                                }
                            } else {
                                //return to original height
                                animateHeight(viewGroup, layoutParams.height, initialHeight);
                            }
                            initialHeight = -1;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs a 300 ms integer animation from the current to the target height, writing each frame
     * into the view's current layout params.
     */
    private static void animateHeight(View view, int viewHeight, int finalHeight) {
        //return to original height
        ValueAnimator valueAnimator = ValueAnimator.ofInt(viewHeight, finalHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Resizes the touched view's direct parent with dialog and fragment handling off, so only the
     * shrink-to-close and snap-back rules apply.
     */
    public static void onParentTouch(View view, MotionEvent event, DragCallback callback) {

        if (callbackRef == null || callbackRef.get() == null)
            callbackRef = new WeakReference<>(callback);

        View parent = (View) view.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

        if (initialHeight == -1) {
            initialHeight = layoutParams.height;
        }

        handleTouch(event, false, false, callback, parent, layoutParams);
    }

    public static void onTouch(View view, MotionEvent event, boolean isDialog, boolean isFragment, DragCallback callback) {

        if (callbackRef == null || callbackRef.get() == null)
            callbackRef = new WeakReference<>(callback);

        View parent;

        // Dialogs resize the direct parent. Other views resize the ancestor four levels up, so
        // this relies on the layout nesting having a View at that depth.
        if (isDialog)
            parent = (View) view.getParent();
        else
            parent = (View) view.getParent().getParent().getParent().getParent();

        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

        if (initialHeight == -1) {
            initialHeight = layoutParams.height;
        }

        handleTouch(event, isDialog, isFragment, callback, parent, layoutParams);
    }


    /**
     * Determine if 2 points are within the touch slop
     *
     * @param downX down x
     * @param upX   up x
     * @param downY down y
     * @param upY   up y
     * @return true if both points are within touch slop, false otherwise
     */
    private static boolean isWithinTouchSlop(float downX, float upX, float downY, float upY) {
        // Example: down (10, 10) and up (14, 16) differ by 4 on x but 6 on y, above 5, so this is
        // not a tap.
        return !(Math.abs(downX - upX) > TOUCH_SLOP) && !(Math.abs(downY - upY) > TOUCH_SLOP);
    }

    public interface DragCallback {
        void close();

        void expand();
    }

    /**
     * Leaves dismissed and callbackRef untouched.
     */
    public static void reset() {
        initialHeight = -1;
        lastRawY = -1;
    }
}
