/*
 * Binds the image_progress_2 layout, a FrameLayout root holding an image and a progress bar.
 * inflate builds the tree and passes its root to bind. bind finds both children by id and, if one
 * is absent, names it by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageProgressBinding2 implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final ProgressBar progress;

   private ImageProgressBinding2(@NonNull FrameLayout rootView, @NonNull ImageView image,
       @NonNull ProgressBar progress) {
      this.rootView = rootView;
      this.image = image;
      this.progress = progress;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageProgressBinding2 inflate(@NonNull LayoutInflater inflater) {
      return ImageProgressBinding2.inflate(inflater, null, false);
   }

   @NonNull
   public static ImageProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false so the FrameLayout itself is returned; attaching, if asked for, is
      // done next.
      View root = inflater.inflate(R.layout.image_progress_2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return ImageProgressBinding2.bind(root);
   }

   @NonNull
   public static ImageProgressBinding2 bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        // The progress field is found under R.id.progressBar.
        id = R.id.progressBar;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
          break missingId;
        }

        // The root is cast to FrameLayout only once both children are found.
        return new ImageProgressBinding2((FrameLayout) rootView, image, progress);
      }
      // With the image present but the progress bar absent, id is R.id.progressBar here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
