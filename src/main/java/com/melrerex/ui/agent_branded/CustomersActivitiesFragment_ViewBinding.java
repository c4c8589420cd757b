/*
 * Fills CustomersActivitiesFragment's four state views from the fragment's root view and nulls
 * them on unbind. Each lookup throws if an id is missing or bound to another view type, naming the
 * field in the message.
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

public class CustomersActivitiesFragment_ViewBinding implements Unbinder {
  private CustomersActivitiesFragment target;

  public CustomersActivitiesFragment_ViewBinding(CustomersActivitiesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyLinearLayout =
        Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    // Once target is cleared, a second unbind throws IllegalStateException rather than nulling the
    // fields again.
    CustomersActivitiesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.listView = null;
    target.emptyLinearLayout = null;
    target.errorView = null;
  }
}
