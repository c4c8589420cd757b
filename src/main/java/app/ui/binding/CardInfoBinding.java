/*
 * Binds the card_info layout. inflate loads R.layout.card_info, optionally adds it to a parent,
 * and calls bind. bind resolves five required children in order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. The private constructor stores those
 * five and then looks up descriptionText itself, so a layout has to contain six children to bind.
 * inflateAttached only forwards to inflate, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView secondIconView;

  public final TextView footerTextView;

  /**
   * Looked up in the constructor after bind's checks have passed. If it is missing, the message
   * carries the bare text "descriptionText" rather than the resource name that bind's other
   * failures report.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView descriptionText;

  private CardInfoBinding(ConstraintLayout rootView, ImageView iconView, TextView titleView,
      TextView subtitleView, ImageView secondIconView, TextView footerTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondIconView = secondIconView;
    this.footerTextView = footerTextView;
      this.descriptionText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionText),
              "Missing required view with ID: descriptionText");
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params at this point. Attaching happens on the
    // next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_info, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name OpenHousesSectionView inflates through; same as inflate. */
  public static CardInfoBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  public static CardInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which missing id is reported. An absent icon_image hides any
      // later absences.
      id = R.id.icon_image;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // subtitleView is found under R.id.label_text, the same id DividerLabelBinding uses
      // for labelView. Field names and ids differ, so search by id when changing the layout.
      id = R.id.label_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Once the five views are found, the constructor
      // can still throw for descriptionText.
      return new CardInfoBinding((ConstraintLayout) rootView, iconView, titleView, subtitleView,
          secondIconView, footerTextView);
    }
    // Turns the last attempted id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
