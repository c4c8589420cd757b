package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class ImageProgressBinding3 implements ViewBinding {
   private final ConstraintLayout root;

   public final ImageView image;

   public final ProgressBar progress;

   public final View overlay;

   public final TextView message;

   private ImageProgressBinding3(ConstraintLayout root, ImageView image, ProgressBar progress,
            View overlay, TextView message) {
      this.root = root;
      this.image = image;
      this.progress = progress;
      this.overlay = overlay;
      this.message = message;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   public static ImageProgressBinding3 bind(View rootView) {
      int id;
      // Lookups stop at the first miss, and id is left naming that view for the exception below.
      missingId: {
         id = AppResources.ResourceIds.image;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.progress;
         ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.overlay;
         // overlay is typed as plain View, so it accepts any view type with this id.
         View overlay = ViewBindings.findChildViewById(rootView, id);
         if (overlay == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.message;
         TextView message = ViewBindings.findChildViewById(rootView, id);
         if (message == null) {
            break missingId;
         }

         // The root type is checked only at this cast, after all four lookups have succeeded.
         return new ImageProgressBinding3((ConstraintLayout) rootView, image,
             progress, overlay, message);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ImageProgressBinding3 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ImageProgressBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // Passing parent gives the root matching layout params, while attaching is left to the flag
      // below.
      View root = inflater.inflate(AppResources.ResourceIds2.image_progress_3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
