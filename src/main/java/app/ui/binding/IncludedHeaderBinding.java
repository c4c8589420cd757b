/*
 * Binds the R.layout.included_header tree: a ConstraintLayout root with four required children,
 * namely a header view, a NestedScrollView, a LinearLayout and a view found under the divider id.
 * inflate builds the tree and passes it to bind. bind looks up the four ids in a fixed order and
 * passes them to the private constructor, or throws NullPointerException naming the first id not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named footerView but bound from R.id.divider, so renaming or removing that id in the layout
   * affects this field.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View headerView;

  private IncludedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View footerView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run divider, header_view, scroll_view, content_layout. If several are missing, the
      // message names the earliest of these.
      id = R.id.divider;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Must be an androidx NestedScrollView. A framework ScrollView with this id fails the
      // assignment with ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the lookup order, with footerView first and
      // headerView last.
      return new IncludedHeaderBinding((ConstraintLayout) rootView, footerView, contentLayout,
          scrollView, headerView);
    }
    // Turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
