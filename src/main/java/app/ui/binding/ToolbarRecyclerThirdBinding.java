/*
 * Binds R.layout.toolbar_recycler_third into typed fields for an app bar, a RecyclerView and a
 * toolbar under a WindowInsetsFrameLayout root. inflate hands the new tree to bind, which looks up
 * the three children in order, throws a NullPointerException naming the first missing ID, then
 * casts the root. Unlike the other two toolbar bindings, it finds the list under the ID
 * recycler_view.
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

public final class ToolbarRecyclerThirdBinding implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarRecyclerThirdBinding(@NonNull final WindowInsetsFrameLayout root,
      @NonNull final AppBarLayout appBar, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarRecyclerThirdBinding inflate(@NonNull final LayoutInflater inflater) {
    return ToolbarRecyclerThirdBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecyclerThirdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach the view; it is added to parent afterwards only when
    // attachToParent is true, and parent must then be non-null.
    final View root = inflater.inflate(R.layout.toolbar_recycler_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarRecyclerThirdBinding.bind(root);
  }

  @NonNull
  public static ToolbarRecyclerThirdBinding bind(@NonNull final View rootView) {
    // Searches below rootView only. A wrong class under this ID gives ClassCastException rather
    // than the missing-view message.
    final AppBarLayout appBar = (AppBarLayout)
        ViewBindings.findChildViewById(rootView, R.id.appBar);
    if (appBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.appBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Uses R.id.recycler_view, not R.id.recyclerView as the other toolbar bindings do, so the
    // layout must declare the underscore form.
    final RecyclerView recyclerView = (RecyclerView)
        ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      // For example, a layout that declares recyclerView instead yields the prefix plus the
      // resource name of R.id.recycler_view here, and toolbar is never looked up.
      final String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final MaterialToolbar toolbar = (MaterialToolbar)
        ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes last, so a non-WindowInsetsFrameLayout root fails only after all three
    // children resolved.
    return new ToolbarRecyclerThirdBinding((WindowInsetsFrameLayout) rootView, appBar, recyclerView,
        toolbar);
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }
}
