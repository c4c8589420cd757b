/*
 * Connects the annotated fields of PremiumContentFragment to views found under the given source
 * view, wires its two click handlers, and undoes both on unbind. Every lookup is required, so a
 * missing id throws with the quoted field description. The binding keeps its own references to the
 * two clickable views, so unbind can remove their listeners after the fragment's fields are
 * cleared.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class PremiumContentFragment_ViewBinding implements Unbinder {

  private PremiumContentFragment target;
  private View recentlySoldListingsButtonView;
  private View propertyArchiveReportButtonView;

  public PremiumContentFragment_ViewBinding(final PremiumContentFragment fragment, View source) {
    target = fragment;

    // The first lookup that fails throws, so the fields after it stay unset.
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
    fragment.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    fragment.dom_layout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.dom_layout, "field 'dom_layout'", RelativeLayout.class);
    fragment.tv_dom = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.tv_dom, "field 'tv_dom'", TextView.class);
    // This is a shared temporary for the two clickable views. Each view is found once, cast into
    // the fragment field, kept in this binding's own field, and given a listener.
    View view;

    view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.recentlySoldListingsButton, "field 'recentlySoldListingsButton' " +
            "and method 'recentlySoldListingsButtonOnCLick'");
    fragment.recentlySoldListingsButton = Utils.castView(view, com.melrerex.androidapp.R.id.recentlySoldListingsButton,
            "field 'recentlySoldListingsButton'", RelativeLayout.class);
    recentlySoldListingsButtonView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.recentlySoldListingsButtonOnCLick(p0);
      }
    });

    view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.propertyArchiveReportButton, "field 'propertyArchiveReportButton' " +
            "and method 'propertyArchiveReportButtonOnCLick'");
    fragment.propertyArchiveReportButton = Utils.castView(view, com.melrerex.androidapp.R.id.propertyArchiveReportButton,
            "field 'propertyArchiveReportButton'", RelativeLayout.class);
    propertyArchiveReportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.propertyArchiveReportButtonOnCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumContentFragment target = this.target;
    // A second unbind throws instead of touching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.errorView = null;
    target.scrollView = null;
    target.dom_layout = null;
    target.tv_dom = null;
    target.recentlySoldListingsButton = null;
    target.propertyArchiveReportButton = null;

    // Listeners are removed through the binding's saved view references, because the fragment's
    // fields were nulled just above.
    recentlySoldListingsButtonView.setOnClickListener(null);
    recentlySoldListingsButtonView = null;
    propertyArchiveReportButtonView.setOnClickListener(null);
    propertyArchiveReportButtonView = null;

  }
}
