/*
 * Binds the card layout, whose ConstraintLayout root also serves as contentLayout. bind looks up
 * three child IDs (cardIcon, cardTitle, cardDivider) and reports the first missing one by resource
 * name. The private constructor then finds two more children, noteView and favoriteNoteDeleteIcon,
 * and fails with its own message if either is absent. As a result, any instance that is built
 * holds a non-null reference in every field.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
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

public final class CardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final android.widget.TextView noteView;

  @NonNull
  public final android.widget.ImageView favoriteNoteDeleteIcon;

  private CardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
      // These two lookups run in the constructor rather than in bind. A missing view therefore
      // throws from requireNonNull with a fixed message naming the field, not the resource name
      // that bind's error path would give.
      this.noteView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.noteView),
              "Missing required view with ID: noteView");
      this.favoriteNoteDeleteIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.favoriteNoteDeleteIcon),
              "Missing required view with ID: favoriteNoteDeleteIcon");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root cast to ConstraintLayout, so contentLayout
      // and getRoot() return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The constructor still performs the remaining two lookups, so this call can throw even
      // after the three checks above pass.
      return new CardBinding2((ConstraintLayout) rootView, iconView, contentLayout, titleView,
          dividerView);
    }
    // Reports whichever of cardIcon, cardTitle or cardDivider failed, since id keeps the last ID
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
