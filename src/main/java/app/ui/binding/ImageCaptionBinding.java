/*
 * Binds the image_caption layout, a ConstraintLayout holding an image, a divider and a caption.
 * bind checks captionImage, captionDivider and caption in that order. It stops at the first absent
 * ID and throws a NullPointerException with that ID's full resource name; only when all three
 * resolve does it build the binding. The inflate overloads create the view tree and defer to bind.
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

public final class ImageCaptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final View divider;

  public final TextView caption;

  private ImageCaptionBinding(ConstraintLayout rootView, ImageView image, View divider,
      TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.caption = caption;
  }

  @NonNull
  public static ImageCaptionBinding bind(@NonNull View rootView) {
    // Set before each lookup and untouched by break; if the image and divider resolve but the
    // caption does not, the message reports R.id.caption.
    int id;
    missingId: {
      id = R.id.captionImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.captionDivider;
      // No cast, so the divider may be any View subclass in the layout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout; passing a child or another
      // layout's root fails this cast.
      return new ImageCaptionBinding((ConstraintLayout) rootView, image, divider, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
