/*
 * Connects the layout to `QuickSearchActivity`: the constructor looks up the four panels by id and
 * stores them in the activity's fields, failing if any is missing, and sets debounced click
 * listeners on the multi-select and nearby-search buttons. `unbind` reverses this exactly once.
 */
package com.melrerex.ui.home.quick_search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class QuickSearchActivity_ViewBinding implements Unbinder {
  private QuickSearchActivity target;

  private View multiSelectButton;

  private View nearbySearchButton;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public QuickSearchActivity_ViewBinding(QuickSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickSearchActivity_ViewBinding(final QuickSearchActivity target, View source) {
    this.target = target;

    View view;
    target.resultsListView = Utils.findRequiredViewAsType(source, R.id.resultsListView, "field 'resultsListView'", ListView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.startFrameLayout = Utils.findRequiredViewAsType(source, R.id.startFrameLayout, "field 'startFrameLayout'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.multi_select_button, "method 'onMultiSelectButtonClick'");
    multiSelectButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiSelectButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_search_button, "method 'onNearbySearchButtonClick'");
    nearbySearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbySearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuickSearchActivity target = this.target;
    // A second `unbind` call fails here, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsListView = null;
    target.emptyLinearLayout = null;
    target.startFrameLayout = null;
    target.errorView = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    multiSelectButton.setOnClickListener(null);
    multiSelectButton = null;
    nearbySearchButton.setOnClickListener(null);
    nearbySearchButton = null;
  }
}
