/*
 * Connects a CmaChooseListingsActivity to its layout. It fills the activity's two pager fields and
 * map container from the given root and reads the map_bounds_padding dimension into
 * mapBoundsPadding. No clicks are wired, so unbind only clears the view fields and throws if
 * called twice.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.NonSwipeableViewPager;

public class CmaChooseListingsActivity_ViewBinding implements Unbinder {
    private CmaChooseListingsActivity target;

    /**
     * Uses the window decor view as root, so setContentView must have run first.
     */
    public CmaChooseListingsActivity_ViewBinding(CmaChooseListingsActivity cmaChooseListingsActivity) {
        this(cmaChooseListingsActivity, cmaChooseListingsActivity.getWindow().getDecorView());
    }

    public CmaChooseListingsActivity_ViewBinding(CmaChooseListingsActivity cmaChooseListingsActivity, View view) {
        this.target = cmaChooseListingsActivity;
        // A missing id or a view of another class makes the lookup throw, naming the field in the
        // message.
        cmaChooseListingsActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
        cmaChooseListingsActivity.listingsViewPager = Utils.findRequiredViewAsType(view, R.id.listings_view_pager, "field 'listingsViewPager'", ViewPager.class);
        cmaChooseListingsActivity.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", FrameLayout.class);
        Context context = view.getContext();
        // getDimensionPixelSize converts the dimension to whole pixels for the screen density at
        // bind time.
        cmaChooseListingsActivity.mapBoundsPadding = context.getResources().getDimensionPixelSize(R.dimen.map_bounds_padding);
    }

    @Override
    public void unbind() {
        CmaChooseListingsActivity cmaChooseListingsActivity = this.target;
        if (cmaChooseListingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // mapBoundsPadding is an int rather than a view reference, so it keeps its value after
        // unbind.
        cmaChooseListingsActivity.viewPager = null;
        cmaChooseListingsActivity.listingsViewPager = null;
        cmaChooseListingsActivity.mapView = null;
    }
}
