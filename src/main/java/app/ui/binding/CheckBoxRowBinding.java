package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binds the check_box_row layout, rooted at a ConstraintLayout.
 */
public final class CheckBoxRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView r1;

  public final TextView r2;

  public final ImageView i1;

  public final AppCompatCheckBox cb;

  /**
   * r1 and r2 share a type, so only their position keeps them apart.
   */
  private CheckBoxRowBinding(ConstraintLayout rootView, AppCompatCheckBox cb, TextView r1,
      TextView r2, ImageView i1) {
    this.rootView = rootView;
    this.cb = cb;
    this.r1 = r1;
    this.r2 = r2;
    this.i1 = i1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckBoxRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when asked. A null parent with attachToParent
   * true throws.
   */
  public static CheckBoxRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResourceIds2.check_box_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckBoxRowBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = AppResources.ResourceIds.check_row_box;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.check_row_r1;
      TextView r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.check_row_r2;
      TextView r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      // The image uses the shared item_image id rather than a check_row one. The layout must keep
      // that id for this lookup to succeed.
      id = AppResources.ResourceIds.item_image;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      // Lookup order is cb, r1, r2, image. With several missing, only the first is reported.
      return new CheckBoxRowBinding((ConstraintLayout) rootView, cb, r1, r2, i1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
