/*
 * Binds the card_item_2 layout to six typed views under a ConstraintLayout root: title, price,
 * address and status text, an image and a MaterialCardView. bind checks the six ids one after
 * another and stops at the first that is absent, so a returned binding always carries six non-null
 * views. Both inflate overloads inflate that layout and hand the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

/**
 * Immutable holder; the private constructor makes bind the only factory.
 */
public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  private CardItemBinding3(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final MaterialCardView cardView,
      @NonNull final TextView priceText, @NonNull final ImageView imageView,
      @NonNull final TextView addressText, @NonNull final TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.priceText = priceText;
    this.imageView = imageView;
    this.addressText = addressText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is honoured by an explicit addView rather than by the inflater, so when it is
    // true the parent must be non-null.
    final View root = inflater.inflate(R.layout.card_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull final View rootView) {
    int id;
    // Each step stores the id before searching, which is what lets the code after the block report
    // the missing view. Example: with the title, card view and price present but no cardImage
    // child, the break leaves id at R.id.cardImage.
    missingId: {
      id = R.id.cardTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardView;
      final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardPrice;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cardImage;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cardAddress;
      final TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // statusText is looked up by R.id.secondaryText rather than by a card-prefixed id.
      id = R.id.secondaryText;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new CardItemBinding3((ConstraintLayout) rootView, titleText, cardView, priceText,
          imageView, addressText, statusText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
