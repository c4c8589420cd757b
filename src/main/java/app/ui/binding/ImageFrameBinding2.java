/*
 * Wraps the image_frame layout, rooted at a FrameLayout, in two ImageView fields. bind checks only
 * adImageView. The constructor finds imageView itself and throws if it is absent. Both inflate
 * paths, including the inflateWithParent alias, end in bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageFrameBinding2 implements ViewBinding {
  public final android.widget.ImageView adImageView;

  /**
   * Not checked in bind: the constructor fills this field and rejects a missing view.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  private final android.widget.FrameLayout rootView;

  private ImageFrameBinding2(android.widget.FrameLayout rootView,
      android.widget.ImageView adImageView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
      // The message names the bare id imageView, not the full resource name that bind would give.
      this.imageView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView),
              "Missing required view with ID: imageView");
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding2 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding2 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, if asked for, happens in the next step.
    android.view.View root = inflater.inflate(R.layout.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name PdfPageAdapter inflates through; same as inflate. */
  public static ImageFrameBinding2 inflateWithParent(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passes the arguments through unchanged, so a true attachToParent needs a non-null parent.
    return inflate(inflater, parent, attachToParent);
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding2 bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adImageView;
      android.widget.ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      // Constructing can still throw, because imageView is looked up inside the constructor. The
      // cast needs a FrameLayout root.
      return new ImageFrameBinding2((android.widget.FrameLayout) rootView, adImageView);
    }
    // The only id that can fail in bind is adImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
