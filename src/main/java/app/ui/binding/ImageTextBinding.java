package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binds a layout inflated directly into a parent; getRoot returns that parent.
 */
public final class ImageTextBinding implements ViewBinding {
  private final View rootView;

  public final ImageView i1;

  public final TextView t1;

  private ImageTextBinding(View rootView, ImageView i1, TextView t1) {
    this.rootView = rootView;
    this.i1 = i1;
    this.t1 = t1;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the layout is attached to it, and then the whole parent is searched
   * for i1 and t1.
   */
  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.ResourceIds2.image_text, parent);
    return bind(parent);
  }

  public static ImageTextBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = AppResources.ResourceIds.image_text_image;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.image_text_text;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // No cast is made, so the root can be any view type.
      return new ImageTextBinding(rootView, i1, t1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
