/*
 * Binds item_row and exposes its RelativeLayout root together with eight child views. inflate
 * loads R.layout.item_row, optionally attaches it, and delegates to bind. bind looks each id up in
 * a fixed order, from row_title to listingsLayout. The first null result leaves the labelled
 * block, and that id's resource name goes into a NullPointerException. Only when all lookups
 * succeed is the private constructor called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one item_row layout rooted at a RelativeLayout. All eight children are required.
 */
public final class ItemRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView imageView;

  public final TextView detailView;

  public final TextView valueView;

  public final LinearLayout footerLayout;

  /**
   * A TextView bound from R.id.count.
   */
  public final TextView count;

  /**
   * Bound from a camelCase id, unlike the snake_case ids above it. A rename in the layout has to
   * match this spelling exactly.
   */
  public final LinearLayout listingsLayout;

  private ItemRowBinding(RelativeLayout rootView, TextView titleView, TextView subtitleView,
      ImageView imageView, TextView detailView, TextView valueView, LinearLayout footerLayout,
      TextView count, LinearLayout listingsLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
    this.count = count;
    this.listingsLayout = listingsLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The returned binding wraps the inflated row, never
    // the parent.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a row missing both row_title and count reports row_title.
      id = R.id.row_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Found under footer_layout and typed as LinearLayout. A view of another type under this id
      // throws ClassCastException at the assignment.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.listingsLayout;
      LinearLayout listingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingsLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, which matches what getRoot returns.
      return new ItemRowBinding((RelativeLayout) rootView, titleView, subtitleView, imageView,
          detailView, valueView, footerLayout, count, listingsLayout);
    }
    // id holds the last lookup attempted, which is always the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
