/*
 * Binds the listing recycler layout: a ConstraintLayout root with a header layout, title, photo,
 * description, a RecyclerView, a bottom divider and an all-floor-plans MaterialButton. bind checks
 * six ids in order and then calls the constructor, which resolves the button itself. The button
 * therefore follows a different failure path: it throws from the constructor with a fixed message
 * instead of the resource name built after the labelled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ListingRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View divider;

  /**
   * Set in the constructor rather than passed in, so bind has no lookup or id tracking for it.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton allFloorPlansButton;

  private ListingRecyclerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RelativeLayout headerLayout, @NonNull final TextView titleText,
      @NonNull final ImageView photoView, @NonNull final TextView descText,
      @NonNull final RecyclerView itemList, @NonNull final View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.photoView = photoView;
    this.descText = descText;
    this.itemList = itemList;
    this.divider = divider;
      // Runs after the six other fields are assigned; if no descendant has
      // R.id.allFloorPlansButton, requireNonNull throws NullPointerException with the literal text
      // shown, and the partly built object is discarded.
      this.allFloorPlansButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.allFloorPlansButton),
              "Missing required view with ID: allFloorPlansButton");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested,
    // which needs a non-null parent.
    final View root = inflater.inflate(R.layout.listing_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingRecyclerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      final RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // photoView is found by R.id.icon, the same id the agent card uses for its avatar; lookups
      // are scoped to this root, so the two do not collide.
      id = R.id.icon;
      final ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      final TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListingRecyclerBinding((ConstraintLayout) rootView, headerLayout, titleText,
          photoView, descText, itemList, divider);
    }
    // Reports only views checked inside the block; a missing floor-plans button is reported by the
    // constructor instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
