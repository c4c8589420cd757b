/*
 * Inflates or wraps the profile_card_2 layout and exposes eleven required children under a
 * ConstraintLayout root. These are an avatar, three texts, several icons, an oval frame, a
 * constraint Group, an icon container and a divider. bind resolves them by id in a fixed order,
 * and the first one absent ends the search with a NullPointerException naming its resource.
 * Several fields are bound to ids whose names differ from the field names, so a layout change must
 * be matched against the ids in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.OvalFrameLayout;

import com.melrerex.androidapp.R;

public final class ProfileCardBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Bound from R.id.nameText.
   */
  @NonNull
  public final TextView name;

  /**
   * Bound from R.id.titleText, not from an id named subtitle.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Bound from R.id.badgeText.
   */
  @NonNull
  public final TextView badge;

  /**
   * Bound from R.id.photo, not from an id named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final OvalFrameLayout ovalFrame;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  /**
   * A ConstraintLayout helper. It is found by id like any other child, so it must carry
   * R.id.iconGroup in the layout.
   */
  @NonNull
  public final Group group;

  /**
   * Bound from R.id.iconContainer.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a plain View, so the element with R.id.divider may be any view class.
   */
  @NonNull
  public final View divider;

  private ProfileCardBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull TextView subtitle, @NonNull TextView badge,
      @NonNull ImageView icon, @NonNull OvalFrameLayout ovalFrame,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon, @NonNull Group group,
      @NonNull RelativeLayout container, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
    this.badge = badge;
    this.icon = icon;
    this.ovalFrame = ovalFrame;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.group = group;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding4 bind(@NonNull View rootView) {
    int id;
    // The order here fixes which view is reported when several are missing. If both ovalFrame and
    // divider are absent, the message names ovalFrame, because the break happens at the first
    // null.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ovalFrame;
      OvalFrameLayout ovalFrame = ViewBindings.findChildViewById(rootView, id);
      if (ovalFrame == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.iconGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast requires a ConstraintLayout.
      return new ProfileCardBinding4((ConstraintLayout) rootView, avatar, name, subtitle, badge,
          icon, ovalFrame, primaryIcon, secondaryIcon, group, container, divider);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
