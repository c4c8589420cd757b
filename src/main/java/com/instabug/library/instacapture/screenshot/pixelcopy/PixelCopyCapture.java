/*
 * Captures an activity's window into a bitmap through Android's PixelCopy API as an Rx pipeline. A
 * screen-sized bitmap is allocated on the io scheduler. The views with the given IDs are then
 * hidden on the main thread, and their old visibility is recorded. The copy is requested from the
 * io scheduler. When it finishes, a successful bitmap gets dialog and activity root views drawn
 * over it and a failed one is recycled. Recorded visibilities are then restored on the main
 * thread, and recycled bitmaps are filtered out.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.Diagnostics;
import com.instabug.library.util.threading.ThreadUtils;
import com.instabug.library.util.InstabugLogger;

import java.util.HashMap;
import java.util.Map;

import memory.MemoryUtils;
import io.reactivexport.functions.n;

public abstract class PixelCopyCapture {

    /**
     * Captures the activity window into a bitmap using the PixelCopy API.
     */
    public static io.reactivexport.Observable captureBitmap(final Activity activity, final int[] viewsIdsToHide) {
        return io.reactivexport.Observable.create(new io.reactivexport.ObservableOnSubscribe() {
            @Override
            public void subscribe(io.reactivexport.ObservableEmitter emitter) {
                ScreenSize screenSize = new ScreenSize(activity);
                try {
                    Bitmap bitmap;

                    // Four bytes per pixel is the ARGB_8888 cost, and the long cast keeps the
                    // product from overflowing int. For example, 1080 x 2400 needs 10,368,000
                    // bytes, so full colour is used only if more memory than that is available;
                    // otherwise RGB_565 is used at two bytes per pixel.
                    if (((long) screenSize.width * screenSize.height * 4) < MemoryUtils.getAvailableMemory(activity)) {
                        bitmap = Bitmap.createBitmap(screenSize.width, screenSize.height, Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(screenSize.width, screenSize.height, Bitmap.Config.RGB_565);
                    }

                    emitter.onNext(bitmap);

                } catch (IllegalArgumentException | OutOfMemoryError e) {
                    // The width and height must be > 0
                    InstabugLogger.logError("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
                    // A ScreenSize left at zero, as when the activity is null, makes createBitmap
                    // throw IllegalArgumentException, which ends the stream with an error here.
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(io.reactivexport.schedulers.Schedulers.io())
                .observeOn(io.reactivexport.android.schedulers.AndroidSchedulers.mainThread())
                .map(bitmap -> pairWithHiddenViews(activity, viewsIdsToHide, (Bitmap) bitmap))
                .observeOn(io.reactivexport.schedulers.Schedulers.io())
                .flatMap(toPixelCopyFunction(activity))
                .filter(bitmap -> isNotRecycled((Bitmap) bitmap));
    }

    // io.reactivexport.p is ObservableSource in the served instabug-core's shaded RxJava
    private static io.reactivexport.p createPixelCopyObservable(final Activity activity, Pair<Bitmap, HashMap<View, Integer>> pair) {
        return io.reactivexport.Observable.create(emitter -> requestPixelCopy(pair, activity, emitter));
    }

    private static boolean isNotRecycled(Bitmap bitmap) {
        return !bitmap.isRecycled();
    }

    /**
     * Runs on the main thread because hideViews changes view visibility; if hiding fails, the
     * bitmap is paired with an empty map so nothing is restored later.
     */
    private static Pair<Bitmap, HashMap<View, Integer>> pairWithHiddenViews(Activity activity, int[] viewsIdsToHide, Bitmap bitmap) {
        Pair<Bitmap, HashMap<View, Integer>> pair;
        try {
            HashMap<View, Integer> map = hideViews(activity, viewsIdsToHide);
            pair = new Pair<>(bitmap, map);
        } catch (OutOfMemoryError | Exception e) {
            Diagnostics.reportNonFatal(e, e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
            pair = new Pair<>(bitmap, new HashMap<View, Integer>());
        }
        return pair;
    }

    /**
     * Returns each found view mapped to its visibility from before it was set to GONE. IDs with no
     * matching view are skipped, and a null activity or ID array gives an empty map.
     */
    private static HashMap<View, Integer> hideViews(Activity activity, int[] viewsToHide) {
        HashMap<View, Integer> map = new HashMap<>();

        if (activity == null) {
            return map;
        }

        if (viewsToHide != null) {
            for (int viewId : viewsToHide) {
                View v = activity.findViewById(viewId);
                if (v != null) {
                    // first save the visibility
                    map.put(v, v.getVisibility());
                    // now set visibility to gone
                    v.setVisibility(View.GONE);
                }
            }
        }
        return map;
    }

    private static n toPixelCopyFunction(final Activity activity) {
        return bitmapPair -> createPixelCopyObservable(activity, (Pair<Bitmap, HashMap<View, Integer>>) bitmapPair);
    }

    /**
     * Issues the asynchronous copy, and the listener emits the bitmap whatever the outcome.
     * Exceptions raised while issuing the request are reported and turned into an error on the
     * emitter.
     */
    private static void requestPixelCopy(Pair<Bitmap, HashMap<View, Integer>> pair, Activity activity, io.reactivexport.ObservableEmitter emitter) {
        Bitmap bitmap = pair.first;
        HashMap<View, Integer> hiddenViews = pair.second;
        try {
            PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener = new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        handleCopyResult(activity, copyResult, bitmap);
                    } else {
                        InstabugLogger.logMessage("IBG-Core", "Something went wrong while capturing ");
                        // Failed copies are recycled but still emitted, and the isNotRecycled
                        // filter then drops them.
                        bitmap.recycle();
                    }
                    // Visibility is restored only after the copy ends, so hidden views stay out of
                    // the captured frame. The restore is posted to the main thread because the
                    // listener runs on the handler's thread.
                    restoreViewsOnMainThread(hiddenViews);
                    emitter.onNext(bitmap);
                }
            };

            PixelCopy.request(
                    activity.getWindow(),
                    bitmap,
                    onPixelCopyFinishedListener,
                    HandlerProvider.getHandler()
            );
        } catch (OutOfMemoryError | Exception e) {
            Diagnostics.reportNonFatal(e, e.getMessage() != null ? "Something went wrong while capturing " : "");
            emitter.onError(e);
        }
    }

    private static void handleCopyResult(Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult == PixelCopy.SUCCESS) {
            // finally, draw all rootViews besides the window
            RootViewRenderer.drawAllRootViews(activity, bitmap);
        } else {
            bitmap.recycle();
        }
    }

    private static void restoreViewsOnMainThread(HashMap<View, Integer> views) {
        //noinspection Convert2MethodRef
        ThreadUtils.runOnMainThread(() -> restoreVisibility(views));
    }

    private static void restoreVisibility(HashMap<View, Integer> views) {
        // A null or empty map means nothing was hidden, so there is nothing to restore.
        if (views == null || views.size() == 0) {
            return;
        }

        for (Map.Entry<View, Integer> entry : views.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
    }
}
