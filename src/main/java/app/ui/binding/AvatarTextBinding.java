/*
 * Holds typed references to the children of the avatar_text layout: a LinearLayout root with a
 * TextView label and a ShapeableImageView avatar. Both inflate methods inflate the layout and pass
 * the root to bind. bind looks up each child by ID and throws a NullPointerException naming the
 * first one missing. getRoot hands back the root view.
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

public final class AvatarTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  public final ShapeableImageView avatar;

  private AvatarTextBinding(LinearLayout rootView, TextView label, ShapeableImageView avatar) {
    this.rootView = rootView;
    this.label = label;
    this.avatar = avatar;
  }

  @NonNull
  public static AvatarTextBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, and a break leaves it unchanged, so with the label present but
    // the avatar absent the message names R.id.avatar.
    int id;
    missingId: {
      id = R.id.avatarLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new AvatarTextBinding((LinearLayout) rootView, label, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
