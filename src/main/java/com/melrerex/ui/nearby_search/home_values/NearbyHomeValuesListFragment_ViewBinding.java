/*
 * Fills a NearbyHomeValuesListFragment's toolbar and recycler view from views under a given root,
 * and clears both on unbind. Both lookups are optional, so either field may stay null if the
 * layout lacks its id.
 */
package com.melrerex.ui.nearby_search.home_values;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class NearbyHomeValuesListFragment_ViewBinding implements Unbinder {

    private NearbyHomeValuesListFragment target;

    public NearbyHomeValuesListFragment_ViewBinding(NearbyHomeValuesListFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NearbyHomeValuesListFragment target = this.target;
        // Guards against a second unbind; the target reference is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            // Clearing the view fields lets the fragment drop its view references.
            target.recyclerView = null;
        }
    }
}
