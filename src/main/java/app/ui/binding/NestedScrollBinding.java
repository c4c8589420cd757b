/*
 * Binds the nested_scroll layout, a ConstraintLayout holding an icon, a Barrier, an included
 * sub-layout, a NestedScrollView, and an empty-state icon and label. bind looks up six ids in
 * order and wraps the included one in an IncludedBinding. It returns a binding only when every
 * lookup succeeds and otherwise throws, naming the first missing id. The inflate overloads inflate
 * the layout and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds a nested binding for the included_layout view, not the view itself; the included
   * layout's children are reached through it.
   */
  @NonNull
  public final IncludedBinding includedLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  private NestedScrollBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView icon, @NonNull final Barrier barrier,
      @NonNull final IncludedBinding includedLayout, @NonNull final NestedScrollView scrollView,
      @NonNull final ImageView emptyIcon, @NonNull final TextView emptyText) {
    this.root = root;
    this.icon = icon;
    this.barrier = barrier;
    this.includedLayout = includedLayout;
    this.scrollView = scrollView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull final View rootView) {
    // i is updated before each lookup so that, on failure, it still holds the id that was not
    // found when the exception below is built.
    int i;
    i = R.id.icon;
    final ImageView icon = ViewBindings.findChildViewById(rootView, i);
    if (icon != null) {
      i = R.id.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, i);
      if (barrier != null) {
        i = R.id.included_layout;
        final View includedLayout = ViewBindings.findChildViewById(rootView, i);
        if (includedLayout != null) {
          // The included view is bound as soon as it is found, before scroll_view and the later
          // ids are checked.
          final IncludedBinding includedBinding = IncludedBinding.bind(includedLayout);
          i = R.id.scroll_view;
          final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, i);
          if (scrollView != null) {
            i = R.id.empty_icon;
            final ImageView emptyIcon = ViewBindings.findChildViewById(rootView, i);
            if (emptyIcon != null) {
              // The empty-state text is looked up by the generic id label and exposed as
              // emptyText.
              i = R.id.label;
              final TextView emptyText = ViewBindings.findChildViewById(rootView, i);
              if (emptyText != null) {
                return new NestedScrollBinding((ConstraintLayout) rootView, icon, barrier, includedBinding, scrollView, emptyIcon, emptyText);
              }
            }
          }
        }
      }
    }
    // Shared failure path. The last attempted id is turned into its resource name for the
    // NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, with parent used only for layout parameters, and attaches by
    // hand when attachToParent is true.
    final View root = inflater.inflate(R.layout.nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
