/*
 * Binds the two_button layout, a LinearLayout root with a title and subtitle TextView and two
 * MaterialButtons. The inflate overloads load the layout and pass the root to bind, which looks up
 * the four children in order and builds the binding only if all are present; otherwise missingView
 * throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id headerTitle, so the layout must keep that id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the id headerSubtitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private TwoButtonBinding(@NonNull final LinearLayout rootView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final MaterialButton primaryButton,
      @NonNull final MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind cast and passed in, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static TwoButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonBinding bind(@NonNull final View rootView) {
    // Order of checks is headerTitle, headerSubtitle, primaryButton, secondaryButton; if both
    // buttons are missing, only primaryButton is reported.
    final int titleTextId = R.id.headerTitle;
    final TextView titleText = ViewBindings.findChildViewById(rootView, titleTextId);
    if (titleText != null) {
      final int subtitleTextId = R.id.headerSubtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextId);
      if (subtitleText != null) {
        final int primaryButtonId = R.id.primaryButton;
        final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, primaryButtonId);
        if (primaryButton != null) {
          final int secondaryButtonId = R.id.secondaryButton;
          final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, secondaryButtonId);
          if (secondaryButton != null) {
            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new TwoButtonBinding((LinearLayout) rootView, titleText, subtitleText,
                primaryButton, secondaryButton);
          }
          return missingView(rootView, secondaryButtonId);
        }
        return missingView(rootView, primaryButtonId);
      }
      return missingView(rootView, subtitleTextId);
    }
    return missingView(rootView, titleTextId);
  }

  // Fails with the resource name of the first required view that is absent.
  private static TwoButtonBinding missingView(final View rootView, final int id) {
    // Throws NullPointerException with the id's package:type/entry name; the declared return type
    // lets bind write return before each call.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
