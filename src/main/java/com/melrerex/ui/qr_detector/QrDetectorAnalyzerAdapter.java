package com.melrerex.ui.qr_detector;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.r0_2;

/**
 * Forwards CameraX frames to the owning fragment, which stays referenced for as long as this
 * analyzer is set.
 */
public final class QrDetectorAnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final QrDetectorFragment owner;

    public QrDetectorAnalyzerAdapter(QrDetectorFragment qrDetectorFragment) {
        this.owner = qrDetectorFragment;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return r0_2.a(this);
    }

    @Override

    public int getTargetCoordinateSystem() {
        return r0_2.b(this);
    }

    @Override

    public void updateTransform(Matrix matrix) {
        r0_2.c(this, matrix);
    }

    @Override

    public final void analyze(ImageProxy proxy) {
        // The proxy is not closed here; the callee owns it.
        QrDetectorFragment.analyzeImage(this.owner, proxy);
    }
}
