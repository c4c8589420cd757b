/*
 * Binds the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each required view by id and type and stores it on the target. unbind nulls those same
 * fields and then the target, so a second unbind throws. headerView and adapter are not bound
 * here; the fragment's setters and showListings provide them.
 */
package com.melrerex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

/**
 * ButterKnife binding class for PropertyListFragment.
 * @see com.melrerex.fragments.PropertyListFragment
 */
public class PropertyListFragment_ViewBinding implements Unbinder {
  private PropertyListFragment target;

  public PropertyListFragment_ViewBinding(PropertyListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type; the
    // quoted field name appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listView, "field 'listView'", ListView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.emptyHeaderView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyHeaderView, "field 'emptyHeaderView'", TextView.class);
    target.emptyDescriptionView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyDescriptionView, "field 'emptyDescriptionView'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    PropertyListFragment target = this.target;
    // The cleared target marks the binding as spent, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.emptyLinearLayout = null;
    target.emptyImageView = null;
    target.emptyHeaderView = null;
    target.emptyDescriptionView = null;
    target.errorView = null;
  }
}
