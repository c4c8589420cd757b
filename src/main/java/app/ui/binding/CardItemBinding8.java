package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the cardItem layout. Its CardView root is exposed twice, as getRoot() and as the cardView
 * field, and both hold the same object.
 */
public final class CardItemBinding8 implements ViewBinding {
  private final CardView root;

  public final ImageView imageView;

  public final CardView cardView;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  private CardItemBinding8(CardView root, ImageView imageView, CardView cardView,
      ConstraintLayout container, TextView titleText, TextView subtitleText) {
    this.root = root;
    this.imageView = imageView;
    this.cardView = cardView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding8 bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      id = app.resources2.ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up by id: the root serves as cardView. This step cannot fail and leaves id
      // unchanged, and it throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = app.resources2.ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is passed as both root and cardView, so the two always refer to the same view.
      return new CardItemBinding8((CardView) rootView, imageView, cardView, container, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
