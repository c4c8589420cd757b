/*
 * Binds the list_screen layout: a WindowInsetsFrameLayout root with an app bar, toolbar,
 * coordinator, error view, progress bar and recycler view, plus an included sub-layout wrapped in
 * its own ScrollContentBinding3. bind looks up each view by id, stops at the first absent one and
 * reports its resource name. For the include, bind delegates to ScrollContentBinding3.bind, so
 * that nested binding's own checks run as part of this one. All references are fixed at
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListScreenBinding6 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding object for the included layout rather than the included view itself.
   */
  @NonNull
  public final ScrollContentBinding3 listContent;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyViewRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ListScreenBinding6(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ScrollContentBinding3 listContent,
      @NonNull CoordinatorLayout coordinator, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull EmptyViewRecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listContent = listContent;
    this.coordinator = coordinator;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The include is found by its id as a plain View, since only its existence is checked here
      // before it is handed on.
      id = R.id.list_content;
      View listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }
      // The nested binding's lookups run immediately. Nothing here catches what
      // ScrollContentBinding3.bind throws, so any exception it raises leaves this bind unchanged
      // instead of reaching the message path below.
      ScrollContentBinding3 binding_listContent = ScrollContentBinding3.bind(listContent);

      // The coordinator is checked after the include, so an absent coordinator is reported only
      // once the include has bound successfully.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to WindowInsetsFrameLayout only after every lookup has passed.
      return new ListScreenBinding6((WindowInsetsFrameLayout) rootView, appBar, binding_listContent,
          coordinator, errorView, progressBar, recyclerView, toolbar);
    }
    // id still holds the last lookup attempted. For example, it is R.id.error_view when the first
    // three lookups succeeded and the error view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
