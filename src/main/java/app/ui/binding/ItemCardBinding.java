/*
 * Typed holder for the views of the item_card layout, whose root must be a ConstraintLayout.
 * inflate builds the hierarchy and delegates to bind. bind looks up eleven required children in
 * turn, each under an ID prefixed with card, and passes them to the private constructor. The first
 * missing ID aborts binding with a NullPointerException naming it. Once built, the binding only
 * hands out the references it resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final TextView titleText;

  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final ImageView iconImage;

  @NonNull public final ShapeableImageView photoImage;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView detailText;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes
   * binding fail.
   */
  @NonNull public final Space spacer;

  /**
   * Typed as plain View, so a view of any class under the cardDivider ID satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final TextView footerText;

  /**
   * Private, with bind as its only caller. The arguments there must follow this parameter order,
   * which differs from nothing but must be kept in step.
   */
  private ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView titleText,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView iconImage,
      @NonNull ShapeableImageView photoImage, @NonNull MaterialButton secondaryButton,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull Space spacer,
      @NonNull View divider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.photoImage = photoImage;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.spacer = spacer;
    this.divider = divider;
    this.footerText = footerText;
  }

  /**
   * Returns the ConstraintLayout root that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached below when requested.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardActionButton;
      // Each lookup runs only if every earlier one returned non-null.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cardIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cardPhotoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.cardSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.cardSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cardFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ItemCardBinding((ConstraintLayout) rootView, actionButton, titleText, avatarImage,
          iconImage, photoImage, secondaryButton, subtitleText, detailText, spacer, divider,
          footerText);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
