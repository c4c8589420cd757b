/*
 * Wraps the image_frame layout, a FrameLayout with one ImageView under frameImage. With a single
 * child to resolve, bind tests it directly and throws a NullPointerException carrying the full
 * resource name when it is absent. Otherwise it casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView image;

  private ImageFrameBinding(FrameLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    int id = R.id.frameImage;
    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to FrameLayout assumes rootView is the layout root.
    return new ImageFrameBinding((FrameLayout) rootView, image);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; when attachToParent is true the view is added
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
