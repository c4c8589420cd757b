/*
 * Binds the item_compact layout. bind resolves four required children by ID, then reuses the
 * ConstraintLayout root itself as contentLayout, and hands all of them to the private constructor.
 * A missing child stops binding with a NullPointerException naming its resource.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCompactBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView photoImage;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView subtitleText;

  /**
   * Refers to the same object as the root, so changes made through this field or through getRoot
   * affect one view.
   */
  @NonNull public final ConstraintLayout contentLayout;

  private ItemCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView photoImage, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root. Attaching, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compactPhotoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.compactTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.compactIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The view with ID primaryText is stored in the subtitleText field.
      id = R.id.primaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root view is exposed a second time as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout already fails at the contentLayout cast just above,
      // so this cast repeats a check that has passed.
      return new ItemCompactBinding((ConstraintLayout) rootView, photoImage, titleText, iconImage,
          subtitleText, contentLayout);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
