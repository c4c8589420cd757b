/*
 * Fills CustomerListActivity's tab layout and pager from the decor view or a given root, throwing
 * if either view is absent or of the wrong type, and nulls both on unbind.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.NonSwipeableViewPager;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing target first means a repeated unbind throws IllegalStateException.
    CustomerListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
