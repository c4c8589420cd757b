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

import app.resources2.ResourceIds;
import app.resources2.ResourceIds2;
import y0.a_2;
import y0.b_2;

/**
 * Binds the avatarItem layout. nameView is read from ResourceIds.textField and photoView from
 * ResourceIds.photo.
 */
public final class AvatarItemBinding2 implements a_2 {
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
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.avatarItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Of textField, avatar, avatarSpacer and photo, the first one missing is reported.
    missingId: {
      id = ResourceIds.textField;
      TextView nameView = (TextView) b_2.a(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      ImageView avatarView = (ImageView) b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.avatarSpacer;
      // A view of any class other than Space under avatarSpacer throws ClassCastException here.
      Space spacer = (Space) b_2.a(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.photo;
      // A RoundedImageView is required. A plain ImageView under photo fails this cast.
      RoundedImageView photoView = (RoundedImageView) b_2.a(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AvatarItemBinding2((ConstraintLayout) rootView, avatarView, photoView, nameView, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
