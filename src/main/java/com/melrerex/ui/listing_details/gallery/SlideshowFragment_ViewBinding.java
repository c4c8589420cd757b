/*
 * Binds SlideshowFragment's view pager field to the HackyViewPager with id view_pager in the given
 * root view, and clears it in unbind().
 */
package com.melrerex.ui.listing_details.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.HackyViewPager;

public final class SlideshowFragment_ViewBinding implements Unbinder {
    private SlideshowFragment target;

    public SlideshowFragment_ViewBinding(SlideshowFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a HackyViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        SlideshowFragment target = this.target;
        if (target == null) {
            // A second unbind() throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
    }
}
