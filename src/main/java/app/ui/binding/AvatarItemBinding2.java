/*
 * Wraps one inflated list-item layout and keeps typed references to four of its children: an
 * avatar image, a rounded photo, a name text and a spacer. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each child by id and returns
 * the binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the avatarItem layout. nameView is read from R.id.textField and photoView from
 * R.id.photo.
 */
public final class AvatarItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RoundedImageView photoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final Space spacer;

  private AvatarItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
      @NonNull RoundedImageView photoView, @NonNull TextView nameView, @NonNull Space spacer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.photoView = photoView;
    this.nameView = nameView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters from
    // parent without adding the view. The add happens just below, and only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.selected_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the child that was
    // absent. For example, with textField present and avatar absent, the message names avatar and
    // the spacer and photo lookups never run.
    missingId: {
      id = R.id.textField;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarSpacer;
      Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photoView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AvatarItemBinding2((ConstraintLayout) rootView, avatarView, photoView, nameView, spacer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
