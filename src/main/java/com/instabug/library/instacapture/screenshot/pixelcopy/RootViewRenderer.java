package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.instabug.library.instacapture.screenshot.RootView;
import com.instabug.library.instacapture.screenshot.RootViewFinder;
import com.instabug.library.util.threading.ThreadUtils;
import com.instabug.library.util.InstabugLogger;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Holds only static helpers that paint dialog and activity windows onto a bitmap already filled by
 * PixelCopy.
 */
public abstract class RootViewRenderer {

    /**
     * Draws all visible root views on top of the captured window bitmap.
     */
    public static void drawAllRootViews(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return;
        }

        List<RootView> rootViews = RootViewFinder.getRootViews(activity, null);
        if (rootViews == null || rootViews.isEmpty()) {
            return;
        }

        // Any failure, including one while waiting on the main thread, is logged and leaves the
        // bitmap partly drawn.
        try {
            Canvas canvas = new Canvas(bitmap);

            // Walks the list from its end to the first base-application window it meets, then draws
            // only the root views after it, in list order.
            int start = 0;
            for (int i = rootViews.size() - 1; i >= 0; i--) {
                RootView rootView = rootViews.get(i);
                // stop once the base application window is reached
                if (rootView.getLayoutParams().type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    start = i + 1;
                    break;
                }
            }

            for (int i = start; i < rootViews.size(); i++) {
                RootView rootView = rootViews.get(i);
                if (rootView.isDialogType() || rootView.isActivityType()) {
                    drawDimOverlay(canvas, rootView);
                    drawRootView(canvas, rootView);
                }
            }
        } catch (Exception e) {
            InstabugLogger.logError("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    public static void drawDimOverlay(Canvas canvas, RootView rootView) {
        float dimAmount = rootView.getLayoutParams().dimAmount;
        // draw dimming background according to the attribute
        if (dimAmount < 1) {
            int color = Color.argb((int) (dimAmount * 255), 0x00, 0x00, 0x00);
            canvas.drawColor(color);
        }
    }

    private static void drawRootView(Canvas canvas, RootView rootView) throws InterruptedException, ExecutionException {
        View rv = rootView.getView();
        // A zero-sized view is skipped before save(), so save and restore stay paired.
        if (rv.getWidth() == 0 || rv.getHeight() == 0) {
            return;
        }

        canvas.save();
        canvas.translate(rootView.getBounds().left, rootView.getBounds().top);

        //noinspection Convert2MethodRef
        // the view is drawn on the main thread and waited for
        ThreadUtils
                .callOnMainThread(() -> drawView(rootView, canvas))
                .get();

        // Reached only after get() returns, so the draw has finished before the offset is undone.
        canvas.restore();
    }

    /**
     * Returns null so the draw fits a value-returning main-thread call.
     */
    private static Object drawView(RootView rootView, Canvas canvas) {
        rootView.getView().draw(canvas);
        return null;
    }

}
