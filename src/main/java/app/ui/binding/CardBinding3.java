/*
 * Wraps the card layout and keeps typed references to its icon, title, divider, subtitle, badge
 * image and value text. The inflate overloads inflate R.layout.card and hand the root to bind,
 * which can also bind an already inflated card. bind searches for the six children in a fixed
 * order and builds the binding only when all are present. The first absent child ends the search
 * with a NullPointerException naming its id.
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

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the card layout. Field names differ from the ids: iconView is read from R.id.image
 * and badgeIcon from R.id.photo.
 */
public final class CardBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private CardBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull View divider, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.divider = divider;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters. The view is added to
    // parent just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding3 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found.
    // For example, if cardTitle and photo are both absent, only cardTitle is reported, because it
    // is searched first.
    missingId: {
      id = R.id.image;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The badge comes from R.id.photo and the icon from R.id.image. The lookup order differs
      // from the constructor's argument order, but the arguments are matched by name.
      id = R.id.photo;
      ImageView badgeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.cardValue;
      TextView valueView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new CardBinding3((ConstraintLayout) rootView, badgeIcon, divider, iconView, subtitleView, titleView, valueView);
    }
    // The missing id is resolved to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
