/*
 * Binds HomeValueSearchActivity to its layout: the content views are looked up by id, checked for
 * type and stored in the activity's fields, and the nearby search button is wired to
 * onNearbySearchButtonClick. unbind reverses both, clearing the fields and removing the click
 * listener.
 */
package com.melrerex.ui.home.home_value;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class HomeValueSearchActivity_ViewBinding implements Unbinder {
  private HomeValueSearchActivity target;

  private View nearbySearchButtonView;

  public HomeValueSearchActivity_ViewBinding(HomeValueSearchActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeValueSearchActivity_ViewBinding(final HomeValueSearchActivity target, View source) {
    this.target = target;

    View view;
    target.resultsListView = Utils.findRequiredViewAsType(source, R.id.resultsListView, "field 'resultsListView'", ListView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.startFrameLayout = Utils.findRequiredViewAsType(source, R.id.startFrameLayout, "field 'startFrameLayout'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    // The button is only a click source, so it is kept here rather than in the activity, for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.nearby_search_button, "method 'onNearbySearchButtonClick'");
    nearbySearchButtonView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap does not
    // start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNearbySearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeValueSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsListView = null;
    target.emptyLinearLayout = null;
    target.startFrameLayout = null;
    target.errorView = null;

    nearbySearchButtonView.setOnClickListener(null);
    nearbySearchButtonView = null;
  }
}
