/*
 * Binds the shapeable_card ConstraintLayout: a plain image, a ShapeableImageView, title, subtitle
 * and caption texts, and a constraint Barrier. bind finds all six by id in order and jumps to the
 * error path at the first one absent, where the id is turned into its resource name for the
 * message. inflate and inflateWithParent create the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeableCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  public final TextView titleText;

  /**
   * The Barrier is a layout helper, yet it is looked up like the visible views, so removing it
   * from the layout breaks bind just as removing a text would.
   */
  public final Barrier barrier;

  public final TextView subtitleText;

  /**
   * A separate view from image; the two are found under different ids, cardImage and shapeImage.
   */
  public final ShapeableImageView shapeImage;

  public final TextView captionText;

  private ShapeableCardBinding(ConstraintLayout root, ImageView image,
      TextView titleText, Barrier barrier, TextView subtitleText,
      ShapeableImageView shapeImage, TextView captionText) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.barrier = barrier;
    this.subtitleText = subtitleText;
    this.shapeImage = shapeImage;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShapeableCardBinding bind(View rootView) {
    int id;
    // Ids are checked in the order image, title, barrier, subtitle, shape image, caption; for a
    // layout missing both the barrier and the caption, the barrier is reported.
    missingId: {
      id = R.id.cardImage;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textBarrier;
      Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ShapeableImageView shapeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.cardCaption;
      TextView captionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type raises
      // ClassCastException only after all six lookups have succeeded.
      return new ShapeableCardBinding((ConstraintLayout) rootView, image, titleText, barrier,
          subtitleText, shapeImage, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShapeableCardBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ShapeableCardBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shapeable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
