/*
 * Wires a NearbyHomeValuesFragment's toolbar, map container, progress bar and zoomed-out notice to
 * views found by id under a given root view. The constructor does every lookup once. unbind then
 * nulls all four fields, and a second unbind throws. Each lookup is optional, so a layout without
 * one of these ids leaves that field null instead of failing.
 */
package com.melrerex.ui.nearby_search.home_values;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class NearbyHomeValuesFragment_ViewBinding implements Unbinder {

    /**
     * Set until unbind runs; after that, null marks the binding as spent.
     */
    private NearbyHomeValuesFragment target;

    public NearbyHomeValuesFragment_ViewBinding(NearbyHomeValuesFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapLayout = Utils.findOptionalViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", SmoothProgressBar.class);
        target.zoomedOutNotice = Utils.findOptionalViewAsType(source, R.id.zoomed_out_notice, "field 'zoomedOutNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        NearbyHomeValuesFragment target = this.target;
        // A null target means unbind already ran, so repeat calls fail fast instead of silently
        // clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropped before the fields are cleared, so the binding no longer holds the fragment.
            this.target = null;

            target.toolbar = null;
            target.mapLayout = null;
            target.progressBar = null;
            target.zoomedOutNotice = null;
        }
    }
}
