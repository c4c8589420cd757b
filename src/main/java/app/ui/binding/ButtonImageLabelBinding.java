/*
 * Keeps typed references to one button, one image and one text view, whose layout is inflated
 * straight into a parent the caller supplies. inflate adds the views to that parent and hands the
 * parent to bind, which looks each view up by id and builds the binding, or throws naming the id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

@SuppressWarnings("unused")
public final class ButtonImageLabelBinding implements ViewBinding {
   /**
    * The view the lookups ran against; after inflate this is the caller's parent, not a view
    * created here.
    */
   private final View root;

   public final MaterialButton errorButton;

   public final ImageView image;

   public final TextView label;

   private ButtonImageLabelBinding(View root, MaterialButton errorButton, ImageView image,
            TextView label) {
      this.root = root;
      this.errorButton = errorButton;
      this.image = image;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return root;
   }

   public static ButtonImageLabelBinding bind(View rootView) {
      // Holds the id being looked up, so after a break it still names the view that was not found.
      int id;
      missingId: {
         // Lookups run error_button, picture, label and stop at the first miss. Only that id is
         // reported.
         id = R.id.error_button;
         MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
         if (errorButton == null) {
            break missingId;
         }

         id = R.id.picture;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = R.id.label;
         TextView label = ViewBindings.findChildViewById(rootView, id);
         if (label == null) {
            break missingId;
         }

         // Reached only when all three lookups succeeded; the root stays a plain View, so any view
         // type is accepted as root.
         return new ButtonImageLabelBinding(rootView, errorButton, image, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   // The layout's views are added straight into the parent, which then serves as the root.
   public static ButtonImageLabelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.button_image_label, parent);
      // bind searches all of parent's children, so a view already in parent with one of these ids
      // can be found before the one just added.
      return bind(parent);
   }
}
