/*
 * Fills CustomerActivitiesActivity's four view fields from the layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root view it is given.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class CustomerActivitiesActivity_ViewBinding implements Unbinder {
  private CustomerActivitiesActivity target;

  public CustomerActivitiesActivity_ViewBinding(CustomerActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivitiesActivity_ViewBinding(CustomerActivitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyLinearLayout =
        Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.progressBar =
        Utils.findRequiredViewAsType(source, com.instabug.all.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of
    // repeating; afterwards every bound field is null.
    CustomerActivitiesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listView = null;
    target.emptyLinearLayout = null;
    target.errorView = null;
    target.progressBar = null;
  }
}
