/*
 * Binds the card layout to typed fields. Both inflate overloads and inflateAttached end in the
 * three-argument inflate, which loads R.layout.card and passes the root to bind. bind looks up six
 * required children by id in a fixed order and hands them to the private constructor, which then
 * resolves the photo view as well. The first lookup that returns null leaves the labelled block,
 * and the id held at that moment becomes the resource name in the thrown NullPointerException.
 * getRoot returns the ConstraintLayout the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView thumbnailView;

  public final TextView titleView;

  public final MaterialCardView cardView;

  public final TextView captionView;

  public final TextView footerView;

  public final TextView badgeView;

  /**
   * Resolved in the constructor rather than in bind, so when only this child is absent the
   * exception message ends in the literal "photo" instead of a full resource name.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView photo;

  private CardBinding(ConstraintLayout rootView, TextView titleView, MaterialCardView cardView,
      TextView captionView, ImageView thumbnailView, TextView footerView, TextView badgeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.captionView = captionView;
    this.thumbnailView = thumbnailView;
    this.footerView = footerView;
    this.badgeView = badgeView;
      // Runs only after all six bind lookups have succeeded, and searches from the same root view,
      // so photo is always the last child checked.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater) {
    // Passing no parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done separately below so that the returned view is always the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here. The one-argument inflate never reaches
      // this line because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name ApartmentPreviewSheet inflates through; same as inflate. */
  public static CardBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  public static CardBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // thumbnailView is read from R.id.icon_view, not from a thumbnail id. Renaming
      // icon_view in the layout breaks this lookup.
      id = R.id.icon_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.card_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, not the missing-view message.
      return new CardBinding((ConstraintLayout) rootView, titleView, cardView, captionView,
          thumbnailView, footerView, badgeView);
    }
    // id still holds the lookup that failed. For example, if card_title and card_view are both
    // absent, only card_title is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
