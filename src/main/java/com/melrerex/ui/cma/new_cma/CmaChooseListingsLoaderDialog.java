/*
 * Shows a full-screen, translucent, non-cancelable dialog whose label cycles through five loading
 * strings with a growing run of dots. onCreate inflates the layout and binds the label. onStart
 * builds a repeating integer animator over the label indices, and each update sets the matching
 * text. onStop removes the listener and cancels the animator, and a new animator is made on every
 * start.
 */
package com.melrerex.ui.cma.new_cma;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.androidapp.R;

public class CmaChooseListingsLoaderDialog extends AppCompatDialog {
    /**
     * The animator produces indexes 0 to 4 into this array, so its length sets the animation's
     * range.
     */
    private static final String[] loadingLabels = {"Loading Listings", "Loading Listings.", "Loading Listings..", "Loading Listings...", "Loading Listings...."};
    private ValueAnimator animator;

    @BindView(R.id.loader_label)
    TextView loaderLabel;

    CmaChooseListingsLoaderDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Casts the animated value to the index of the label to show; the value stays within the array
     * because the animator only spans its indices.
     */
    private void updateLabel(ValueAnimator valueAnimator) {
        this.loaderLabel.setText(loadingLabels[((Integer) valueAnimator.getAnimatedValue()).intValue()]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_cma_choose_listings_loader);
        ButterKnife.bind(this);
        // Back presses and outside touches will not dismiss the dialog, so its owner has to close
        // it.
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One animation step per label index
        int[] indices = new int[loadingLabels.length];
        for (int i = 0; i < loadingLabels.length; i++) {
            indices[i] = i;
        }
        ValueAnimator loaderAnimator = ValueAnimator.ofInt(indices);
        this.animator = loaderAnimator;
        // Five keyframes over 1500 ms give four steps of about 375 ms each.
        loaderAnimator.setDuration(1500L);
        this.animator.setInterpolator(new LinearInterpolator());
        // Mode 1 restarts from index 0 each cycle and a count of -1 repeats without end, so the
        // animator runs until onStop cancels it.
        this.animator.setRepeatMode(1);
        this.animator.setRepeatCount(-1);
        this.animator.addUpdateListener(valueAnimator -> updateLabel(valueAnimator));
        this.animator.start();
    }

    @Override
    protected void onStop() {
        // Listeners are removed first so that no update reaches the label while the dialog is
        // stopping.
        this.animator.removeAllUpdateListeners();
        this.animator.cancel();
        super.onStop();
    }
}
