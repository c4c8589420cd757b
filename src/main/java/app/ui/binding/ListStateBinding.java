/*
 * Binds list_state, a screen with an app bar, toolbar, progress bar, error view and a recycler
 * view, under a WindowInsetsFrameLayout root. inflate loads the layout, optionally adds it to a
 * parent, and calls bind. bind resolves five ids in order and stops at the first missing one,
 * throwing a NullPointerException that carries its resource name. Each child is typed as declared
 * here, so a view of a different class under one of these ids fails with ClassCastException at its
 * assignment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListStateBinding implements ViewBinding {
  private final WindowInsetsFrameLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Typed as ErrorView, so the view under R.id.error_view has to be that class or a subclass of
   * it.
   */
  public final ErrorView errorView;

  public final ProgressBar progressBar;

  /**
   * The child under R.id.recycler_view has to be an EmptyViewRecyclerView, not a plain
   * RecyclerView, or the lookup assignment throws.
   */
  public final EmptyViewRecyclerView recyclerView;

  public final Toolbar toolbar;

  private ListStateBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBarLayout,
      ErrorView errorView, ProgressBar progressBar, EmptyViewRecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static ListStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that the binding always holds this root. A given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.list_state, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListStateBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order app_bar_layout, error_view, progress_bar, recycler_view,
      // toolbar. The first missing id in that order is the one reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This toolbar is the androidx.appcompat Toolbar, not the MaterialToolbar the other bindings
      // here use for the same R.id.toolbar id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root has to be a WindowInsetsFrameLayout, which is the type getRoot declares.
      return new ListStateBinding((WindowInsetsFrameLayout) rootView, appBarLayout, errorView,
          progressBar, recyclerView, toolbar);
    }
    // For example, when error_view is absent, the message names error_view even if toolbar is
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
