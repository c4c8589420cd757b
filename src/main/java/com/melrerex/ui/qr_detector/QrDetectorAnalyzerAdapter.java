/*
 * Forwards each CameraX analysis frame to QrDetectorFragment.analyzeImage together with the owning
 * fragment; the resolution, coordinate-system and transform hooks keep the Analyzer interface's
 * default behavior.
 */
package com.melrerex.ui.qr_detector;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class QrDetectorAnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final QrDetectorFragment owner;

    public QrDetectorAnalyzerAdapter(QrDetectorFragment qrDetectorFragment) {
        this.owner = qrDetectorFragment;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override

    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override

    public void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }

    @Override

    public final void analyze(ImageProxy proxy) {
        // Neither stores nor closes the proxy, so releasing it, which CameraX requires before it
        // delivers further frames, falls to analyzeImage.
        QrDetectorFragment.analyzeImage(this.owner, proxy);
    }
}
