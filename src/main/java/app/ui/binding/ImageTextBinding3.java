/*
 * Binds the image_text_4 layout, a ConstraintLayout root with an icon and a text label. inflate
 * creates the tree and passes its root to bind. bind finds the icon and then the label by id,
 * throwing with the resource name of the first absent one.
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

import com.melrerex.androidapp.R;

public final class ImageTextBinding3 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView label;

   private ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label) {
      this.rootView = rootView;
      this.icon = icon;
      this.label = label;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
      return ImageTextBinding3.inflate(inflater, null, false);
   }

   @NonNull
   public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent only supplies layout params; the layout root, not the parent, is returned and
      // bound.
      View root = inflater.inflate(R.layout.image_text_4, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return ImageTextBinding3.bind(root);
   }

   @NonNull
   public static ImageTextBinding3 bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        // The label field is found under R.id.caption.
        id = R.id.caption;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        // The ConstraintLayout cast is checked only after both lookups, so another root type
        // throws ClassCastException here.
        return new ImageTextBinding3((ConstraintLayout) rootView, icon, label);
      }
      // If only the caption is absent, id is R.id.caption and its resource name ends up in the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
