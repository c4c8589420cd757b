/*
 * Binds a NearbyPlacesActivity's tab layout, view pager, list view and map container to views
 * found under a root, and nulls them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Every lookup is required, so a missing id throws
 * during construction, and the message names the field.
 */
package com.melrerex.ui.nearby_search.places;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.instabug.all.R;

public class NearbyPlacesActivity_ViewBinding implements Unbinder {
  private NearbyPlacesActivity target;

  public NearbyPlacesActivity_ViewBinding(NearbyPlacesActivity target) {
    // Uses the full window hierarchy, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyPlacesActivity_ViewBinding(NearbyPlacesActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.listView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.list_view, "field 'listView'", ListView.class);
    target.mapView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.map_fragment, "field 'mapView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NearbyPlacesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any further unbind throw, so the fields are cleared only
    // once.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.listView = null;
    target.mapView = null;
  }
}
