/*
 * HiltQrDetectorFragment casts its component to this to inject the QrDetectorFragment once.
 */
package com.melrerex.ui.qr_detector;

public interface QrDetectorFragmentInjector {
    void injectFragment(QrDetectorFragment qrDetectorFragment);
}
