/*
 * Assigns GalleryFragment's swipe-refresh layout and recycler view from a root view supplied by
 * the caller, and clears both fields in unbind(). The fields are only valid between construction
 * and unbind().
 */
package com.melrerex.ui.listing_details.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class GalleryFragment_ViewBinding implements Unbinder {
    private GalleryFragment target;

    /**
     * There is only the (target, source) constructor, because a fragment has no window to search.
     * The caller must pass the inflated fragment view.
     */
    public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id or a wrong view type throws here.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'",
                SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        GalleryFragment target = this.target;
        // A repeated unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
    }
}
