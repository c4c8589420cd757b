/*
 * Inflates or wraps the image_overlay layout and holds its overlay image and a designation logo
 * under a RelativeLayout root. bind checks only the overlay image, and reports it by resource name
 * if it is missing. The constructor then looks up the logo itself, so a missing logo surfaces as a
 * NullPointerException with a fixed text message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Set in the constructor rather than passed in by bind, so it is resolved from the already cast
   * root.
   */
  @NonNull
  public final android.widget.ImageView designationLogo;

  private ImageOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
      // requireNonNull turns a missing logo into a NullPointerException whose message is the
      // literal text given, not a resource name obtained from getResourceName.
      this.designationLogo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.designationLogo),
              "Missing required view with ID: designationLogo");
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    // The overlay image is bound from R.id.overlayImage. It is the only view bind itself checks
    // before construction.
    int id = R.id.overlayImage;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageOverlayBinding((RelativeLayout) rootView, image);
  }
}
