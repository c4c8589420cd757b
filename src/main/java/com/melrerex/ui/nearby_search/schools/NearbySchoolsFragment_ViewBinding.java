/*
 * Wires an inflated fragment view into NearbySchoolsFragment. The constructor looks up six
 * optional views by id and stores them on the fragment, then reads the map padding dimension as
 * whole pixels. An optional lookup leaves a field null when the view is absent. unbind nulls the
 * six view fields and drops the fragment reference, so a second unbind throws. mapBoundsPadding is
 * not reset by unbind.
 */
package com.melrerex.ui.nearby_search.schools;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class NearbySchoolsFragment_ViewBinding implements Unbinder {

    private NearbySchoolsFragment target;

    public NearbySchoolsFragment_ViewBinding(NearbySchoolsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This id comes from the com.instabug.all.R class rather than the app's own R, unlike the
        // other lookups.
        target.tabLayout = Utils.findOptionalViewAsType(source, com.instabug.all.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mapLayout = Utils.findOptionalViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", SmoothProgressBar.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
        target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);

        Context context = source.getContext();

        // getDimensionPixelSize rounds the dimension to an integer pixel count for the current
        // screen density.
        target.mapBoundsPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.map_bounds_padding);
    }

    @Override
    public void unbind() {
        NearbySchoolsFragment target = this.target;
        // The reference is nulled below, so this is the guard that makes a repeated unbind fail
        // loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.mapLayout = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
