/*
 * Binds SimilarListingsActivity's progress bar field to the view with id progressBar, and clears
 * that field again in unbind(). The field is therefore set only between construction and unbind().
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.instabug.all.R;

public class SimilarListingsActivity_ViewBinding implements Unbinder {
    private SimilarListingsActivity target;

    public SimilarListingsActivity_ViewBinding(SimilarListingsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        // The lookup is required and throws if the view is absent.
        this(target, target.getWindow().getDecorView());
    }

    public SimilarListingsActivity_ViewBinding(SimilarListingsActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SimilarListingsActivity target = this.target;
        // A second unbind() throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
    }
}
