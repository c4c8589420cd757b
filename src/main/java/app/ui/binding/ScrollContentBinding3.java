/*
 * Binds the scroll_content_2 layout, a FrameLayout holding an included bar and a NestedScrollView.
 * bind finds the included bar's root by ID and wraps it with IncludedBinding.bind, so that bar's
 * children are reachable through includedBar. It then finds the scroll view; a missing ID at
 * either step throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ScrollContentBinding3 implements ViewBinding {
  private final FrameLayout rootView;

  public final IncludedBinding includedBar;

  public final NestedScrollView scrollView;

  private ScrollContentBinding3(FrameLayout rootView, IncludedBinding includedBar,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ScrollContentBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedBar;
      // Not cast: the included root is passed straight to IncludedBinding.bind.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Runs before the scrollView check, so when scrollView is missing this nested binding has
      // already been built and is discarded with the exception.
      IncludedBinding binding_includedBar = IncludedBinding.bind(includedBar);

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires rootView to be the FrameLayout root of this layout.
      return new ScrollContentBinding3((FrameLayout) rootView, binding_includedBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollContentBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
