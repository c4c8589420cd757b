package com.instabug.library.instacapture.screenshot;

import android.app.Activity;

public abstract class ScreenshotHelper {

    /**
     * Delegates to ScreenshotTaker, passing the IDs of views to hide through unchanged.
     */
    public static io.reactivexport.Observable captureScreenshot(Activity activity, int[] viewsIdsToHide) {
        return ScreenshotTaker.getScreenshotBitmap(activity, viewsIdsToHide);
    }

}
