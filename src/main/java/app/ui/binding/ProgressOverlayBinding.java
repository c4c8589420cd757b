/*
 * Binds the progress_overlay ConstraintLayout: an overlay view, an image, a progress bar and a
 * message text. bind looks them up in an order that differs from the field order, image first and
 * message last, and builds the binding only when all four exist; the inflate paths feed the new
 * tree into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View overlay;

  public final ImageView image;

  public final ProgressBar progress;

  public final TextView message;

  private ProgressOverlayBinding(ConstraintLayout root, View overlay,
      ImageView image, ProgressBar progress, TextView message) {
    this.root = root;
    this.overlay = overlay;
    this.image = image;
    this.progress = progress;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ProgressOverlayBinding bind(View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: with both overlay and
    // progress absent, progress is named, since it is checked first.
    missingId: {
      id = R.id.overlayImage;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayMessage;
      TextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ProgressOverlayBinding((ConstraintLayout) rootView, overlay, image, progress,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProgressOverlayBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ProgressOverlayBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachment is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
