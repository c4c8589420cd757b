package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.instabug.library.util.ScreenUtility;

/**
 * Width and height stay 0 when any check fails. Bitmap.createBitmap then throws
 * IllegalArgumentException, which the capture reports as an error.
 */
public class ScreenSize {

    public int width;
    public int height;

    public ScreenSize(Activity activity) {
        if (activity == null)
            return;
        if (activity.getWindowManager().getDefaultDisplay() == null)
            return;
        if (activity.getResources() == null)
            return;
        if (activity.getResources().getDisplayMetrics() == null)
            return;

        // the real display size is used to take the screenshot
        Point realSize = getRealSize(activity.getWindowManager().getDefaultDisplay());
        // The navigation bar width is subtracted: a real width of 1080 with a 126 px bar gives
        // 954. Height is the full real height.
        this.width = realSize.x - ScreenUtility.getNavigationBarWidth(activity.getResources());
        this.height = realSize.y;
    }

    private Point getRealSize(Display display) {
        Point size = new Point();
        if (display == null) {
            return size;
        }

        display.getRealSize(size);
        return size;
    }
}
