/*
 * Looks up the activity's search view and list view by id, failing if either is missing or of the
 * wrong type, and stores them in its fields. The one-argument constructor binds from the window's
 * decor view. unbind nulls both fields and the stored target.
 */
package com.melrerex.ui.home_search;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;

import com.melrerex.androidapp.R;

public class CitySelectorActivity_ViewBinding implements Unbinder {

    private CitySelectorActivity target;

    public CitySelectorActivity_ViewBinding(CitySelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectorActivity_ViewBinding(CitySelectorActivity target, View source) {
        this.target = target;

        target.searchView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.listView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        CitySelectorActivity target = this.target;
        // Because the target is nulled on the first call, a second unbind throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.listView = null;
    }
}
