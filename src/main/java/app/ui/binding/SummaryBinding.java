/*
 * Binds the summary layout, a ConstraintLayout with title, subtitle, value, status, footer, detail
 * and action texts and two separator views. bind checks those nine ids in order and throws on the
 * first one missing. The constructor then searches the root once more, for statusBadgeLabel, and
 * fails the same way if it is absent. A binding therefore holds ten children, all non-null. The
 * inflate overloads inflate the layout and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View footerSeparator;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * This field is not supplied by bind. The constructor finds it on the root, so bind's checks do
   * not cover it.
   */
  @NonNull
  public final android.widget.TextView statusBadgeLabel;

  /**
   * The parameter order must match the argument list in bind: seven parameters are TextView and
   * two are View, so a swap would compile but bind the wrong views.
   */
  private SummaryBinding(@NonNull final ConstraintLayout root, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView valueText,
      @NonNull final TextView statusText, @NonNull final View separator,
      @NonNull final TextView footerText, @NonNull final TextView detailText,
      @NonNull final View footerSeparator, @NonNull final TextView actionText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.separator = separator;
    this.footerText = footerText;
    this.detailText = detailText;
    this.footerSeparator = footerSeparator;
    this.actionText = actionText;
      // Objects.requireNonNull throws a NullPointerException with this text when the search
      // returns null. The message carries the plain field name rather than the full resource name
      // that bind reports.
      this.statusBadgeLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.statusBadgeLabel),
              "Missing required view with ID: statusBadgeLabel");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull final View rootView) {
    // i holds the id of the current lookup. For example, if summary_title through summary_status
    // are found but summary_separator is not, i is summary_separator and the exception names it.
    int i;
    i = R.id.summary_title;
    final TextView titleText = ViewBindings.findChildViewById(rootView, i);
    if (titleText != null) {
      i = R.id.summary_subtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText != null) {
        i = R.id.summary_value;
        final TextView valueText = ViewBindings.findChildViewById(rootView, i);
        if (valueText != null) {
          i = R.id.summary_status;
          final TextView statusText = ViewBindings.findChildViewById(rootView, i);
          if (statusText != null) {
            i = R.id.summary_separator;
            final View separator = ViewBindings.findChildViewById(rootView, i);
            if (separator != null) {
              i = R.id.summary_footer;
              final TextView footerText = ViewBindings.findChildViewById(rootView, i);
              if (footerText != null) {
                i = R.id.summary_detail;
                final TextView detailText = ViewBindings.findChildViewById(rootView, i);
                if (detailText != null) {
                  i = R.id.summary_footer_separator;
                  final View footerSeparator = ViewBindings.findChildViewById(rootView, i);
                  if (footerSeparator != null) {
                    i = R.id.summary_action;
                    final TextView actionText = ViewBindings.findChildViewById(rootView, i);
                    if (actionText != null) {
                      // The cast requires the view passed to bind to be a ConstraintLayout. The
                      // statusBadgeLabel lookup in the constructor runs only after all nine checks
                      // here pass.
                      return new SummaryBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText, statusText, separator, footerText, detailText, footerSeparator, actionText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path for the nine checks above; it converts the last attempted id into its
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout parameters. It is added
    // to parent when attachToParent is true, then bound.
    final View root = inflater.inflate(R.layout.summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
