package com.melrerex.ui.qr_detector;

/**
 * A literal, so moving or renaming the view model needs an edit here.
 */
public final class QrDetectorViewModelName {
    private QrDetectorViewModelName() {
    }

    /**
     * Returns the fully qualified class name of the view model.
     */
    public static String viewModelClassName() {
        return "com.melrerex.ui.qr_detector.QRDetectorViewModel";
    }
}
