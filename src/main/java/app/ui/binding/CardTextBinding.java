/*
 * Inflates or wraps the card_text layout and exposes its card root, title and body as typed
 * fields. inflate hands the inflated root to bind, which looks up title_text and then body_text
 * and builds an instance only when both are found. innerCard is not looked up by id but taken from
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.card_text. Two ids are looked up; the third field is the root card
 * itself.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final TextView bodyText;

  private CardTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull MaterialCardView innerCard, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.innerCard = innerCard;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; when attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs before body_text is checked, so a root of the wrong type throws
      // ClassCastException even when body_text is also missing. innerCard and rootView end up as
      // the same object.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new CardTextBinding((MaterialCardView) rootView, titleText, innerCard, bodyText);
    }
    // id is the first id whose lookup returned null, checked in the order title_text then
    // body_text, and getResourceName turns it into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
