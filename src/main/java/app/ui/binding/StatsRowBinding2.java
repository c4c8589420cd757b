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

import app.resources2.AppResources;

/**
 * Binds a stats row. The root LinearLayout is exposed as rowLayout, and five text views are
 * required.
 */
public final class StatsRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  private StatsRowBinding2(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final LinearLayout rowLayout, @NonNull final TextView valueText,
      @NonNull final TextView labelText, @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowLayout = rowLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent set to
    // true needs a non-null parent.
    final View root = inflater.inflate(AppResources.Layouts.statsRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding2 bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.ResourceIds.statsTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.statsSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The row is the root itself. findChildViewById searches descendants only, so the root is
      // cast rather than looked up. A non-LinearLayout root throws ClassCastException here, before
      // the later lookups run.
      final LinearLayout rowLayout = (LinearLayout) rootView;

      id = AppResources.ResourceIds.statsValueText;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.statsLabelText;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.statsFooterText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rowLayout and getRoot() are the same object. The five TextView arguments share a type, so
      // a wrong order would still compile.
      return new StatsRowBinding2((LinearLayout) rootView, titleText, subtitleText, rowLayout, valueText, labelText, footerText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
