/*
 * Binds the item_rounded_image layout, a ConstraintLayout root, to final fields for a title, a
 * rounded avatar, a badge, a caption, a broker logo, an address text and a chevron. bind resolves
 * the first four in a chain and passes them to the private constructor, which resolves the
 * remaining three with requireNonNull. inflate builds the layout and hands its root to bind. An
 * instance therefore exists only when all seven views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class ItemRoundedImageBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RoundedImageView avatar;

   public final ImageView badge;

   public final TextView caption;

   public final TextView titleView;

   @androidx.annotation.NonNull
   public final android.widget.ImageView brokerLogo;

   @androidx.annotation.NonNull
   public final android.widget.TextView addressText;

   /**
    * Typed as a plain View, so widget-specific calls on it need a cast.
    */
   @androidx.annotation.NonNull
   public final android.view.View chevron;

   /**
    * The badge arrives through the parameter badget and is stored in the field badge.
    */
   private ItemRoundedImageBinding(final ConstraintLayout rootView, final TextView titleView,
         final RoundedImageView avatar, final ImageView badget, final TextView caption) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.avatar = avatar;
      this.badge = badget;
      this.caption = caption;
       // These three run after the chain fields are set, in order brokerLogo, addressText,
       // chevron. Their messages use these fixed names rather than resource names from
       // getResourceName.
       this.brokerLogo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.brokerLogo),
               "Missing required view with ID: brokerLogo");
       this.addressText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.addressText),
               "Missing required view with ID: addressText");
       this.chevron = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.chevron),
               "Missing required view with ID: chevron");
   }

   /**
    * Order: title_text, avatar_image, badge_image, caption_text. For example, a missing
    * badge_image leaves id on R.id.badge_image, caption_text stays unchecked, and the message
    * names badge_image. The root must be a ConstraintLayout for the cast.
    */
   public static ItemRoundedImageBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.title_text;
         final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = R.id.avatar_image;
            final RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
               id = R.id.badge_image;
               final ImageView badget = (ImageView) ViewBindings.findChildViewById(rootView, id);
               if (badget != null) {
                  id = R.id.caption_text;
                  final TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (caption != null) {
                     return new ItemRoundedImageBinding((ConstraintLayout) rootView, titleView, avatar, badget, caption);
                  }
                  break missingId;
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ItemRoundedImageBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemRoundedImageBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only provides layout params here; addView below needs a non-null parent when
      // attachToParent is true.
      final View root = inflater.inflate(R.layout.item_rounded_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
