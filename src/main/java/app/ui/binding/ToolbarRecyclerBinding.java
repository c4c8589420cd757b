/*
 * Binds R.layout.toolbar_recycler into typed fields for an app bar, a RecyclerView and a toolbar
 * under a WindowInsetsFrameLayout root. Every creation path runs through bind, which resolves the
 * three children in declaration order, throws on the first absent ID, and casts the root only at
 * the end. The resulting fields are final and never reassigned, so the binding stays tied to the
 * tree it was built from.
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

public final class ToolbarRecyclerBinding implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarRecyclerBinding(@NonNull final WindowInsetsFrameLayout root,
      @NonNull final AppBarLayout appBar, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    return ToolbarRecyclerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Detached inflation keeps the returned root equal to the layout's own root. With
    // attachToParent true the view is added to parent, which must then be non-null.
    final View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarRecyclerBinding.bind(root);
  }

  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull final View rootView) {
    // The search covers descendants of rootView only. A view with the right ID but the wrong class
    // raises ClassCastException instead of the NullPointerException below.
    final AppBarLayout appBar = (AppBarLayout)
        ViewBindings.findChildViewById(rootView, R.id.appBar);
    if (appBar == null) {
      // The message is the prefix joined to the resource name of R.id.appBar, which points at the
      // layout rather than the field.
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
    // The root cast runs after every child lookup, so a root of another type surfaces as
    // ClassCastException only once the three children were found.
    return new ToolbarRecyclerBinding((WindowInsetsFrameLayout) rootView, appBar, recyclerView,
        toolbar);
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    // Returns the same root object that bind received; no lookup is repeated.
    return root;
  }
}
