/*
 * Binds the material_card_item layout, whose root view is itself a MaterialCardView, to a
 * thumbnail image and a label. inflate builds the layout and passes its root to bind. bind finds
 * icon_image and then label_text, constructing the binding only when both exist and otherwise
 * throwing a NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class MaterialCardItemBinding implements ViewBinding {
   private final MaterialCardView rootView;

   public final TextView label;

   public final ImageView thumbnail;

   private MaterialCardItemBinding(final MaterialCardView rootView,
         final ImageView thumbnail, final TextView label) {
      this.rootView = rootView;
      this.thumbnail = thumbnail;
      this.label = label;
   }

   /**
    * The thumbnail comes from R.id.icon_image and the label from R.id.label_text. If icon_image is
    * missing, label_text is never searched and the error names icon_image. The root must be a
    * MaterialCardView for the cast.
    */
   public static MaterialCardItemBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.icon_image;
         final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (thumbnail != null) {
            id = R.id.label_text;
            final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
               return new MaterialCardItemBinding((MaterialCardView) rootView, thumbnail, label);
            }
            break missingId;
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static MaterialCardItemBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MaterialCardItemBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only lends layout params; addView below needs a non-null parent when
      // attachToParent is true.
      final View root = inflater.inflate(R.layout.material_card_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public MaterialCardView getRoot() {
      return rootView;
   }
}
