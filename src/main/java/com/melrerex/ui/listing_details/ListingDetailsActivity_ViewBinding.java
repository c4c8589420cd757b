/*
 * Connects a listing-details activity to five views of its window, namely a progress bar, a
 * content layout, tabs, a pager and an error view, and clears them on unbind. The constructor
 * assigns each required view to a field of the activity. Unbind nulls those fields and throws if
 * it is called a second time.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class ListingDetailsActivity_ViewBinding implements Unbinder {
    private ListingDetailsActivity target;

    /**
     * The search root is the window's decor view, so the activity's layout must already be set
     * when this constructor runs, or the required lookups fail.
     */
    public ListingDetailsActivity_ViewBinding(ListingDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListingDetailsActivity_ViewBinding(ListingDetailsActivity target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        ListingDetailsActivity target = this.target;
        // The first unbind clears target, so any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.contentLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.errorView = null;
    }
}
