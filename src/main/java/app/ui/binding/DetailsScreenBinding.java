/*
 * Binds the details screen layout: a WindowInsetsFrameLayout root holding an app bar with a
 * toolbar, an agent sticky card, an error view, a frame container, a recycler view, a
 * swipe-refresh layout and an included content block. bind resolves eight ids in order; the
 * included block is found as a plain View and then bound by ItemCompactBinding.bind, so its own
 * children are checked there. Both inflate overloads inflate details_screen and defer to bind,
 * which either returns a full binding or throws on the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.details.AgentStickyCard;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AgentStickyCard stickyCard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A nested binding for the included layout rather than a raw view; its fields give access to the
   * included children.
   */
  @NonNull
  public final ItemCompactBinding contentBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private DetailsScreenBinding(@NonNull final WindowInsetsFrameLayout rootView,
      @NonNull final AgentStickyCard stickyCard, @NonNull final AppBarLayout appBar,
      @NonNull final ErrorView errorView, @NonNull final FrameLayout frameContainer,
      @NonNull final ItemCompactBinding contentBinding,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.stickyCard = stickyCard;
    this.appBar = appBar;
    this.errorView = errorView;
    this.frameContainer = frameContainer;
    this.contentBinding = contentBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    final View root = inflater.inflate(R.layout.details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the right view; lookups after the first
    // failure are skipped.
    missingId: {
      id = R.id.agentStickyCard;
      final AgentStickyCard stickyCard = ViewBindings.findChildViewById(rootView, id);
      if (stickyCard == null) {
        break missingId;
      }

      id = R.id.appBar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The include's root is read as a plain View and handed to ItemCompactBinding.bind below.
      id = R.id.includedContent;
      final View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs before the recycler view, refresh layout and toolbar are looked up, so an exception
      // thrown by ItemCompactBinding.bind propagates unchanged and those later views are never
      // checked.
      final ItemCompactBinding contentBinding_ = ItemCompactBinding.bind(contentBinding);

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a WindowInsetsFrameLayout or
      // the cast throws ClassCastException.
      return new DetailsScreenBinding((WindowInsetsFrameLayout) rootView, stickyCard, appBar,
          errorView, frameContainer, contentBinding_, recyclerView, refreshLayout, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
