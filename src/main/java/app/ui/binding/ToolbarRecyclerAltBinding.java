/*
 * Binds R.layout.toolbar_recycler_alt: an app bar with a toolbar above a RecyclerView, under a
 * WindowInsetsFrameLayout root. inflate delegates to bind. bind looks up appBar, recyclerView and
 * toolbar in that order, throws a NullPointerException naming the first missing ID, and casts the
 * root last. Its lookups use the same IDs as ToolbarRecyclerBinding; only the inflated layout
 * differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarRecyclerAltBinding implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The toolbar is looked up from the root rather than from appBar, so it is found anywhere
   * beneath the root.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarRecyclerAltBinding(@NonNull final WindowInsetsFrameLayout root,
      @NonNull final AppBarLayout appBar, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarRecyclerAltBinding inflate(@NonNull final LayoutInflater inflater) {
    return ToolbarRecyclerAltBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecyclerAltBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only when attachToParent is
    // true. That case needs a non-null parent.
    final View root = inflater.inflate(R.layout.toolbar_recycler_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarRecyclerAltBinding.bind(root);
  }

  @NonNull
  public static ToolbarRecyclerAltBinding bind(@NonNull final View rootView) {
    // A view found with the wrong class throws ClassCastException, which is separate from the
    // missing-ID message below.
    final AppBarLayout appBar = (AppBarLayout)
        ViewBindings.findChildViewById(rootView, R.id.appBar);
    if (appBar == null) {
      // For example, the prefix plus the resource name of R.id.appBar; recyclerView and toolbar
      // are then never searched.
      final String missingId = rootView.getResources().getResourceName(R.id.appBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final RecyclerView recyclerView = (RecyclerView)
        ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final MaterialToolbar toolbar = (MaterialToolbar)
        ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // WindowInsetsFrameLayout is a project class. A layout with any other root type fails this
    // cast after all three children resolved.
    return new ToolbarRecyclerAltBinding((WindowInsetsFrameLayout) rootView, appBar, recyclerView,
        toolbar);
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }
}
