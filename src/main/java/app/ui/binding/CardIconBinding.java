/*
 * Binds the card_icon layout, whose FrameLayout root holds a Material card, an icon image, a label
 * and a photo image, to final fields. bind finds the card, the icon and the label in order and
 * throws on the first one that is missing. The constructor then finds the photo itself, so a
 * returned instance has all four views non-null. inflate builds the layout and hands its root to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardIconBinding implements ViewBinding {
   public final MaterialCardView card;

   public final ImageView icon;

   public final TextView label;

   @androidx.annotation.NonNull
   public final android.widget.ImageView photo;

   private final FrameLayout rootView;

   private CardIconBinding(final FrameLayout rootView, final MaterialCardView card,
         final ImageView icon, final TextView label) {
      this.rootView = rootView;
      this.card = card;
      this.icon = icon;
      this.label = label;
       // The photo is found here rather than in bind. So a missing photo raises requireNonNull's
       // NullPointerException carrying the fixed text photo, not a name looked up through
       // getResources.
       this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
               "Missing required view with ID: photo");
   }

   /**
    * Lookup order is card, card_image, card_label; the icon field comes from R.id.card_image. For
    * example, a layout lacking card_image throws naming that id, and card_label is never searched.
    * A root that is not a FrameLayout fails the cast.
    */
   public static CardIconBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.card;
         final MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if (card != null) {
            id = R.id.card_image;
            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
               id = R.id.card_label;
               final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (label != null) {
                  return new CardIconBinding((FrameLayout) rootView, card, icon, label);
               }
               break missingId;
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CardIconBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CardIconBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only supplies layout params here; attaching is done by addView below, which
      // needs a non-null parent when attachToParent is true.
      final View root = inflater.inflate(R.layout.card_icon, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }
}
