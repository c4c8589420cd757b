/*
 * Binds the header_item layout, a LinearLayout root holding a title, an icon and a photo view, to
 * typed fields. bind finds the title and icon by id and hands them to the private constructor,
 * which looks up the photo view itself. A missing title or icon is therefore reported through
 * bind's resource-name message. A missing photo instead surfaces as a NullPointerException thrown
 * from inside the constructor, carrying a fixed message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other fields, this one is filled by the constructor itself, and it is typed as a
   * plain ImageView.
   */
  @NonNull
  public final android.widget.ImageView photo;

  private HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
      // requireNonNull throws NullPointerException with this fixed message when no descendant has
      // R.id.photo. This check runs last, after header_item_title and header_item_icon were found
      // and the root was cast.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the icon, so if both are absent the message names
      // header_item_title.
      id = R.id.header_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_item_icon;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens before the constructor runs, so a root of another class
      // fails with ClassCastException before the photo lookup.
      return new HeaderItemBinding((LinearLayout) rootView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
