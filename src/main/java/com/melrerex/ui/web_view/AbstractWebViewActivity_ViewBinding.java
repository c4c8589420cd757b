/*
 * Assigns the activity's three view fields from the views found under a root view, by default the
 * window's decor view, and sets them back to null on unbind. Every lookup is required, so a
 * missing view or one of the wrong type fails when binding rather than later.
 */
package com.melrerex.ui.web_view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class AbstractWebViewActivity_ViewBinding implements Unbinder {
  private AbstractWebViewActivity target;

  public AbstractWebViewActivity_ViewBinding(AbstractWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractWebViewActivity_ViewBinding(AbstractWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.fragment, "field 'fragmentLayout'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    AbstractWebViewActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.fragmentLayout = null;
    target.errorView = null;
  }
}
