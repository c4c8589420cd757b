/*
 * Wraps the live_event_card layout, rooted at a ConstraintLayout, in typed fields for badge, logo,
 * thumbnail and photo images, a caption and a status bar view. bind checks five views and passes
 * them to the private constructor. The constructor then finds photo itself. Both inflate overloads
 * end in bind, so a missing view in either step throws NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LiveEventCardBinding implements ViewBinding {
  public final android.widget.ImageView badgeImage;

  public final android.widget.TextView captionText;

  public final android.widget.ImageView logoImage;

  public final com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar;

  public final android.widget.ImageView thumbnailImage;

  /**
   * Not checked in bind: the constructor fills this field and rejects a missing view.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView photo;

  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The arguments follow this parameter order, which differs from bind's lookup order. The photo
   * lookup runs after all five fields are assigned.
   */
  private LiveEventCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      android.widget.ImageView badgeImage, android.widget.TextView captionText,
      android.widget.ImageView logoImage,
      com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar,
      android.widget.ImageView thumbnailImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.logoImage = logoImage;
    this.statusBar = statusBar;
    this.thumbnailImage = thumbnailImage;
      // The message names the bare id photo, unlike bind's message, which uses the full resource
      // name.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveEventCardBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveEventCardBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies layout params.
    android.view.View root = inflater.inflate(R.layout.live_event_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveEventCardBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id, so captionText is checked last.
      id = R.id.badgeImage;
      android.widget.ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      android.widget.ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The generic lookup casts on assignment. A view under this id of any other class throws
      // ClassCastException.
      com.melrerex.ui.liveevents.LiveEventStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      android.widget.ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Construction can still throw here, because photo is looked up inside the constructor. The
      // cast needs a ConstraintLayout root.
      return new LiveEventCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, badgeImage, captionText, logoImage, statusBar, thumbnailImage);
    }
    // For example, if badgeImage and logoImage are found but statusBar is not, the message carries
    // statusBar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
