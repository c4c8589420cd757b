/*
 * Binds the thumbnail_row layout, a RelativeLayout root, to two text views and four image views.
 * bind finds the title, the subtitle and the left and right images by id. The constructor itself
 * then finds shareIcon and photo, so the six lookups happen in two places with two different error
 * paths. inflate creates the layout and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Assigned in the constructor from a lookup on the root, not passed in by bind.
   */
  @NonNull
  public final android.widget.ImageView shareIcon;

  @NonNull
  public final android.widget.ImageView photo;

  private ThumbnailRowBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final ImageView leftImage, @NonNull final ImageView rightImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
      // This lookup runs during construction, after bind's four checks and the root cast. A
      // missing view throws NullPointerException from Objects.requireNonNull, with a fixed message
      // that names shareIcon literally rather than through getResourceName.
      this.shareIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shareIcon),
              "Missing required view with ID: shareIcon");
      // Same constructor-time lookup for photo. It runs after shareIcon, so when both are missing
      // only shareIcon is reported.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.thumbnail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.thumbnailTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnailSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.leftImage;
      final ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      final ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ThumbnailRowBinding((RelativeLayout) rootView, titleText, subtitleText, leftImage, rightImage);
    }
    // Covers only the four ids checked in bind; the two views found in the constructor report
    // through their own messages.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
