/*
 * Binds a screen inflated from list_screen_4, whose root is a WindowInsetsFrameLayout holding an
 * AppBarLayout, an ErrorView, a ProgressBar, a RecyclerView and a MaterialToolbar. bind resolves
 * these five children in order (appBar, errorView, progressBar, recyclerView, toolbar). It breaks
 * out at the first missing one and throws a NullPointerException naming it. The inflate overloads
 * differ only in whether a parent supplies layout params and receives the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListScreenBinding7 implements ViewBinding {
  private final WindowInsetsFrameLayout rootView;

  public final AppBarLayout appBar;

  public final ErrorView errorView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private ListScreenBinding7(WindowInsetsFrameLayout rootView, AppBarLayout appBar,
      ErrorView errorView, ProgressBar progressBar, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ListScreenBinding7 bind(@NonNull View rootView) {
    // Holds the ID being looked up; since errorView is checked before toolbar, a layout missing
    // both reports errorView.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Each lookup casts to a concrete class; a view of another class under that ID throws
      // ClassCastException instead of the missing-view error.
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five checks pass, so every public field is non-null; the root must
      // be a WindowInsetsFrameLayout for the cast.
      return new ListScreenBinding7((WindowInsetsFrameLayout) rootView, appBar, errorView, progressBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen_4, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }
}
