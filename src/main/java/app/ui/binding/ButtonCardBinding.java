/*
 * Gives typed access to a two-sided card, R.layout.button_card. Each side has a button, icon,
 * constraint Group, text and divider, and a guideline sits between the two sides. Every path goes
 * through bind, which looks up the eleven children in order: the five primary views, then the
 * guideline, then the five secondary views. It stops with a NullPointerException at the first
 * missing ID. All fields are final and set once by the private constructor, so different views
 * need a new bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView primaryIcon;

  /**
   * A ConstraintLayout Group refers to other views by ID, so changing its visibility changes the
   * visibility of every view its XML lists.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final TextView primaryText;

  /**
   * Typed as plain View because bind does not cast this lookup, so any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View primaryDivider;

  /**
   * The field name is not its ID: bind fills it from R.id.cardGuideline, so renaming that ID must
   * be matched in the lookup below.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View secondaryDivider;

  private ButtonCardBinding(@NonNull final ConstraintLayout root,
      @NonNull final MaterialButton primaryButton, @NonNull final ImageView primaryIcon,
      @NonNull final Group primaryGroup, @NonNull final TextView primaryText,
      @NonNull final View primaryDivider, @NonNull final Guideline guideline,
      @NonNull final MaterialButton secondaryButton, @NonNull final ImageView secondaryIcon,
      @NonNull final Group secondaryGroup, @NonNull final TextView secondaryText,
      @NonNull final View secondaryDivider) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.primaryIcon = primaryIcon;
    this.primaryGroup = primaryGroup;
    this.primaryText = primaryText;
    this.primaryDivider = primaryDivider;
    this.guideline = guideline;
    this.secondaryButton = secondaryButton;
    this.secondaryIcon = secondaryIcon;
    this.secondaryGroup = secondaryGroup;
    this.secondaryText = secondaryText;
    this.secondaryDivider = secondaryDivider;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return ButtonCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached and then added by hand, so the return value is always the card's own
    // ConstraintLayout. An attachToParent of true needs a non-null parent.
    final View root = inflater.inflate(R.layout.button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ButtonCardBinding.bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull final View rootView) {
    // Each lookup searches the root's descendants. A view with the right ID but the wrong class
    // throws ClassCastException instead of the missing-view error.
    final MaterialButton primaryButton = (MaterialButton)
        ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    if (primaryButton == null) {
      // For example, if primaryButton is absent the message is the prefix plus the resource name
      // of R.id.primaryButton, and none of the later ten lookups run.
      final String missingId = rootView.getResources().getResourceName(R.id.primaryButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView primaryIcon = (ImageView)
        ViewBindings.findChildViewById(rootView, R.id.primaryIcon);
    if (primaryIcon == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.primaryIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final Group primaryGroup = (Group)
        ViewBindings.findChildViewById(rootView, R.id.primaryGroup);
    if (primaryGroup == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.primaryGroup);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView primaryText = (TextView)
        ViewBindings.findChildViewById(rootView, R.id.primaryText);
    if (primaryText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.primaryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No cast here, which matches the View type of the field.
    final View primaryDivider = ViewBindings.findChildViewById(rootView, R.id.primaryDivider);
    if (primaryDivider == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.primaryDivider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final Guideline guideline = (Guideline)
        ViewBindings.findChildViewById(rootView, R.id.cardGuideline);
    if (guideline == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cardGuideline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final MaterialButton secondaryButton = (MaterialButton)
        ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
    if (secondaryButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondaryButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView secondaryIcon = (ImageView)
        ViewBindings.findChildViewById(rootView, R.id.secondaryIcon);
    if (secondaryIcon == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondaryIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final Group secondaryGroup = (Group)
        ViewBindings.findChildViewById(rootView, R.id.secondaryGroup);
    if (secondaryGroup == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondaryGroup);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView secondaryText = (TextView)
        ViewBindings.findChildViewById(rootView, R.id.secondaryText);
    if (secondaryText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondaryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View secondaryDivider = ViewBindings.findChildViewById(rootView, R.id.secondaryDivider);
    if (secondaryDivider == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondaryDivider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout only after all eleven children resolved, so a wrong
    // root type shows up last, as a ClassCastException.
    return new ButtonCardBinding((ConstraintLayout) rootView, primaryButton, primaryIcon,
        primaryGroup, primaryText, primaryDivider, guideline, secondaryButton, secondaryIcon,
        secondaryGroup, secondaryText, secondaryDivider);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind; nothing is inflated again.
    return root;
  }
}
