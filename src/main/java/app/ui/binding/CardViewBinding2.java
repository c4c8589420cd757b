/*
 * Binds the card_view2 layout, whose root is a MaterialCardView, to typed fields for its title,
 * subtitle, icon, action button and barrier. inflate builds the tree and passes the root to bind.
 * bind finds the five children by ID in a fixed order and throws on the first absent one;
 * otherwise it constructs a binding whose fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardViewBinding2 implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to MaterialCardView, so the card itself
   * must be the layout root or ClassCastException follows.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments arrive in bind's lookup order. titleText and subtitleText share a type, so swapping
   * them would compile but bind the wrong views.
   */
  private CardViewBinding2(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself, with the parent used only for
    // layout params. Any attaching is done explicitly below, so bind still gets the card.
    View root = inflater.inflate(R.layout.card_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so breaking out of the block leaves it set to the ID that
    // was not found.
    missingId: {
      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      return new CardViewBinding2((MaterialCardView) rootView, titleText, actionButton, iconImage,
          subtitleText, barrier);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
