package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binds the two_text_two_image layout; the root must be a RelativeLayout.
 */
public final class TwoTextTwoImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView i1;

  public final ImageView i2;

  public final TextView t1;

  public final TextView t2;

  /**
   * Parameters alternate text and image in t1, i1, t2, i2 order. Swapping t1 with t2, or i1 with
   * i2, still compiles.
   */
  private TwoTextTwoImageBinding(RelativeLayout rootView, TextView t1, ImageView i1, TextView t2,
      ImageView i2) {
    this.rootView = rootView;
    this.t1 = t1;
    this.i1 = i1;
    this.t2 = t2;
    this.i2 = i2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TwoTextTwoImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. A null parent with
   * attachToParent true fails at addView.
   */
  public static TwoTextTwoImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResourceIds2.two_text_two_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoTextTwoImageBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = AppResources.ResourceIds.two_image_t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.two_image_i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.two_image_t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.two_image_i2;
      ImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      // Lookups run t1, i1, t2, i2, so the first of these that is missing is the id reported.
      return new TwoTextTwoImageBinding((RelativeLayout) rootView, t1, i1, t2, i2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
