package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.content.res.Configuration;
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
        // In landscape the navigation bar width is subtracted: a real width of 1080 with a 126 px bar gives
        // 954. In portrait the full real width is used. Height is the full real height.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.width = realSize.x - ScreenUtility.getNavigationBarWidth(activity.getResources());
        } else {
            this.width = realSize.x;
        }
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
