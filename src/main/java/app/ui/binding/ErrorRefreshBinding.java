/*
 * Binds the error_refresh screen: app bar, toolbar, header, content frame, error view,
 * swipe-to-refresh layout and recycler, all under a WindowInsetsFrameLayout root. bind checks
 * seven children in a fixed order and throws on the first one missing. inflate and
 * inflateWithParent build the tree first and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorRefreshBinding implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  public final AppBarLayout appBar;

  /**
   * Found through the content id; the field name and the id differ, so a search for one will not
   * turn up the other.
   */
  public final FrameLayout container;

  public final ErrorView errorView;

  /**
   * Holds the same instance as root and has no lookup of its own, so it can never be the view
   * reported as missing.
   */
  public final WindowInsetsFrameLayout contentRoot;

  public final LinearLayout header;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  private ErrorRefreshBinding(WindowInsetsFrameLayout root, AppBarLayout appBar,
      FrameLayout container, ErrorView errorView,
      WindowInsetsFrameLayout contentRoot, LinearLayout header,
      RecyclerView recycler, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.container = container;
    this.errorView = errorView;
    this.contentRoot = contentRoot;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  public static ErrorRefreshBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was missing; only a full run of all seven lookups reaches the return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view also serves as the content root.
      return new ErrorRefreshBinding((WindowInsetsFrameLayout) rootView, appBar, container,
          errorView, (WindowInsetsFrameLayout) rootView, header, recycler, refreshLayout, toolbar);
    }
    // A layout without a toolbar is reported by the toolbar resource name instead of a number, and
    // the error is a NullPointerException rather than an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ErrorRefreshBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, so the parent it is later added to decides them.
    return inflateWithParent(inflater, null, false);
  }

  public static ErrorRefreshBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is attached by addView below when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
