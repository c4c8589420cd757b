/*
 * Exposes the children of R.layout.school_summary as public final fields of a binding whose root
 * is a ConstraintLayout. inflate creates the tree and calls bind. bind verifies ten ids in
 * sequence and then calls the constructor, which itself looks up two more views, ratingBadge and
 * detailsLabel, through requireNonNull. A binding therefore exists only when all twelve views were
 * found. A failure in bind reports the resource name, while a failure in the constructor reports
 * the field's literal name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to R.layout.school_summary with ten required children, including a Barrier, which is
 * looked up like any other view.
 */
public final class SummaryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that bind treats as a required view, so removing it from the layout
   * stops binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * ratingBadge and detailsLabel are filled in by the constructor, not by bind, using the ids
   * R.id.ratingBadge and R.id.detailsLabel.
   */
  @NonNull
  public final android.widget.TextView ratingBadge;

  @NonNull
  public final android.widget.TextView detailsLabel;

  private SummaryBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull ImageView iconView, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.iconView = iconView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.captionText = captionText;
    this.footerText = footerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
      // Searched from the root. A missing view throws NullPointerException with the literal
      // message text, and since this runs inside the constructor, the failure escapes bind only
      // after all ten of bind's own lookups have succeeded.
      this.ratingBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingBadge),
              "Missing required view with ID: ratingBadge");
      // Checked only after ratingBadge was found, so if both views are absent, the message names
      // ratingBadge.
      this.detailsLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.detailsLabel),
              "Missing required view with ID: detailsLabel");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: parent supplies layout params only, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.school_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of checks decides which id the message names. title_text is tried first and
      // right_panel last.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The Barrier is found with the same call as ordinary views. A view with this id of another
      // type fails with ClassCastException.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. After it, the constructor's own two lookups
      // still run and may throw.
      return new SummaryBinding2((ConstraintLayout) rootView, barrier, divider, iconView,
          leftPanel, rightPanel, captionText, footerText, titleText, subtitleText, valueText);
    }
    // For example, a missing footer_text passes eight checks and breaks with id equal to
    // R.id.footer_text, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
