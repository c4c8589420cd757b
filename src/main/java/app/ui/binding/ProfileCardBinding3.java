package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources2.AppResources;

/**
 * Binds the profile card: fifteen required children under a ConstraintLayout root, including two
 * Groups and one RoundedImageView.
 */
public final class ProfileCardBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Group avatarGroup;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView actionText;

  private ProfileCardBinding3(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView avatarImage, @NonNull final Group avatarGroup,
      @NonNull final TextView nameText, @NonNull final View divider,
      @NonNull final TextView subtitleText, @NonNull final RoundedImageView photoImage,
      @NonNull final ImageView badgeImage, @NonNull final TextView captionText,
      @NonNull final Group detailGroup, @NonNull final TextView valueText,
      @NonNull final ImageView iconImage, @NonNull final ImageView thumbImage,
      @NonNull final TextView timeText, @NonNull final View separator,
      @NonNull final TextView actionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarGroup = avatarGroup;
    this.nameText = nameText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.photoImage = photoImage;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.detailGroup = detailGroup;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.timeText = timeText;
    this.separator = separator;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(AppResources.Layouts.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding3 bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.ResourceIds.avatarImage;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.avatarGroup;
      // A Group is a constraint helper declared in the layout. It is found by id like any child
      // and must be present for bind to succeed.
      final Group avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.nameText;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.divider;
      // divider and separator are typed as plain View, so a view of any class under these ids
      // binds.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Some ids carry a layout prefix and others are shared names such as nameText. The field
      // name does not decide which id is used.
      id = AppResources.ResourceIds.profileSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.photoImage;
      // Only photoImage is typed RoundedImageView. A plain ImageView under this id throws
      // ClassCastException here.
      final RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.badgeImage;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.profileCaptionText;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailGroup;
      final Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.profileValueText;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.profileIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.thumbImage;
      final ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.timeText;
      final TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.actionText;
      final TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Several arguments share TextView, ImageView, Group or
      // View types, so swapping two of them would compile and bind the wrong views.
      return new ProfileCardBinding3((ConstraintLayout) rootView, avatarImage, avatarGroup, nameText, divider, subtitleText, photoImage, badgeImage, captionText, detailGroup, valueText, iconImage, thumbImage, timeText, separator, actionText);
    }
    // The name returned is in package:type/entry form and identifies the first absent view in
    // lookup order.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
