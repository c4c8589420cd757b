/*
 * Assigns the fragment's progress bar and WebView fields from views found under the given root and
 * sets both back to null on unbind. Required lookups fail immediately when a view is missing or
 * has the wrong type.
 */
package com.melrerex.ui.web_view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class EmbeddedWebViewFragment_ViewBinding implements Unbinder {
  private EmbeddedWebViewFragment target;

  public EmbeddedWebViewFragment_ViewBinding(EmbeddedWebViewFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", SmoothProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    EmbeddedWebViewFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
  }
}
