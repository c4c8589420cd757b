/*
 * Binds MultiSelectCompareFragment's twelve view fields from a root view and nulls all of them on
 * unbind. Besides the app bar, toolbar, constraint layout, progress bar and error view, it fills
 * two EnhancedHorizontalScrollViews, two NestedScrollViews and three LinearLayouts, grouped under
 * listings, labels and values names. Every lookup is optional, so any id the layout lacks leaves
 * its field null. The fragment must therefore check each field before wiring the scroll views to
 * one another.
 */
package com.melrerex.ui.multiselect.compare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public final class MultiSelectCompareFragment_ViewBinding implements Unbinder {
  private MultiSelectCompareFragment target;

  public MultiSelectCompareFragment_ViewBinding(MultiSelectCompareFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.constraintLayout = Utils.findOptionalViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // EnhancedHorizontalScrollView is in this package, so it needs no import. It is used for both
    // horizontally scrolling fields, listingsScrollView and valuesHorizontalScrollView.
    target.listingsScrollView = Utils.findOptionalViewAsType(source, R.id.listings_scroll_view, "field 'listingsScrollView'", EnhancedHorizontalScrollView.class);
    target.listingsLayout = Utils.findOptionalViewAsType(source, R.id.listings_layout, "field 'listingsLayout'", LinearLayout.class);
    // The labels column scrolls vertically in a NestedScrollView, the same type as
    // valuesVerticalScrollView below.
    target.labelsScrollView = Utils.findOptionalViewAsType(source, R.id.labels_scroll_view, "field 'labelsScrollView'", NestedScrollView.class);
    target.labelsLayout = Utils.findOptionalViewAsType(source, R.id.labels_layout, "field 'labelsLayout'", LinearLayout.class);
    // The values area has both a horizontal and a vertical scroll field, while listings and labels
    // each have only one direction.
    target.valuesHorizontalScrollView = Utils.findOptionalViewAsType(source, R.id.values_horizontal_scroll_view, "field 'valuesHorizontalScrollView'", EnhancedHorizontalScrollView.class);
    target.valuesVerticalScrollView = Utils.findOptionalViewAsType(source, R.id.values_vertical_scroll_view, "field 'valuesVerticalScrollView'", NestedScrollView.class);
    // listingsValuesLayout sits alongside the two values scroll fields and holds the per-listing
    // value views.
    target.listingsValuesLayout = Utils.findOptionalViewAsType(source, R.id.listings_values_layout, "field 'listingsValuesLayout'", LinearLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    MultiSelectCompareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Single-use: clearing target first makes a second unbind throw.
    this.target = null;

    // All twelve bound fields are reset, matching the constructor one for one.
    target.appBarLayout = null;
    target.toolbar = null;
    target.constraintLayout = null;
    target.listingsScrollView = null;
    target.listingsLayout = null;
    target.labelsScrollView = null;
    target.labelsLayout = null;
    target.valuesHorizontalScrollView = null;
    target.valuesVerticalScrollView = null;
    target.listingsValuesLayout = null;
    target.progressBar = null;
    target.errorView = null;
  }
}
