/*
 * Binds the activity's list view from its window's decor view and forwards each item click to the
 * activity's onItemClick. unbind removes the click listener, clears the field and the stored
 * activity, and throws on a second call.
 */
package com.melrerex.ui.nearby_search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class NearbySearchActivity_ViewBinding implements Unbinder {
    private NearbySearchActivity activity;
    /**
     * Kept so unbind can detach the listener from the same view after the activity's field has
     * been cleared.
     */
    private View listViewClickTarget;

    public NearbySearchActivity_ViewBinding(NearbySearchActivity nearbySearchActivity) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(nearbySearchActivity, nearbySearchActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        NearbySearchActivity nearbySearchActivity = this.activity;
        if (nearbySearchActivity != null) {
            this.activity = null;
            nearbySearchActivity.listView = null;
            ((AdapterView) this.listViewClickTarget).setOnItemClickListener(null);
            this.listViewClickTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    public NearbySearchActivity_ViewBinding(final NearbySearchActivity nearbySearchActivity, View view) {
        this.activity = nearbySearchActivity;
        // A required lookup: it throws if the layout has no view with this id.
        View listView = Utils.findRequiredView(view, R.id.listView, "field 'listView' and method 'onItemClick'");
        nearbySearchActivity.listView = Utils.castView(listView, R.id.listView, "field 'listView'", ListView.class);
        this.listViewClickTarget = listView;
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                nearbySearchActivity.onItemClick(adapterView, view, position, id);
            }
        });
    }
}
