/*
 * Inflates or wraps the card_image2 layout and exposes its card root, title and icon as typed
 * fields. The inflate methods inflate the layout and hand the new root to bind, and callers that
 * already hold the view call bind directly. bind is the only caller of the private constructor, so
 * every instance holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.card_image2: a MaterialCardView root with a title and an icon, both
 * required.
 */
public final class CardImageBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  private CardImageBinding2(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build the root's layout params,
    // and attaching is done by hand on the next line. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a MaterialCardView
      // throws ClassCastException here rather than the missing-view error.
      return new CardImageBinding2((MaterialCardView) rootView, titleText, iconImage);
    }
    // Reached only by a break, so id still holds the id whose lookup failed. With no title_text
    // the message ends in the full package:id/title_text name, and icon_image is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
