/*
 * Wraps the form_input layout, rooted at a ConstraintLayout, in typed fields for an email
 * autocomplete field, an error text, an indicator, an icon, a text input, a helper text and two
 * buttons. The views are checked at two points. bind finds the five views passed to the
 * constructor. The constructor then finds four more against the same root. Both inflate methods,
 * and the inflateWithParent alias, end in bind, so a missing view at either point throws
 * NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FormInputBinding implements ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final com.google.android.material.textfield.MaterialAutoCompleteTextView emailAutoCompleteTextView;

  public final android.widget.TextView errorTextView;

  public final android.view.View indicatorView;

  public final android.widget.ImageView iconImageView;

  public final com.google.android.material.button.MaterialButton passwordResetButton;

  /**
   * This field and the next three are filled inside the constructor, not checked in bind. The
   * NonNull annotation matches the constructor's refusal to store a missing view.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView helperText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView leadingIcon;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText inputField;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  /**
   * Only the five views checked in bind arrive as arguments. The other four are looked up here, so
   * construction can still fail after every check in bind has passed.
   */
  private FormInputBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      com.google.android.material.textfield.MaterialAutoCompleteTextView emailAutoCompleteTextView,
      android.widget.TextView errorTextView, android.view.View indicatorView,
      android.widget.ImageView iconImageView,
      com.google.android.material.button.MaterialButton passwordResetButton) {
    this.rootView = rootView;
    this.emailAutoCompleteTextView = emailAutoCompleteTextView;
    this.errorTextView = errorTextView;
    this.indicatorView = indicatorView;
    this.iconImageView = iconImageView;
    this.passwordResetButton = passwordResetButton;
      // requireNonNull throws with the given message, which carries the bare id name rather than
      // the full resource name that bind builds. For example, if helperText and leadingIcon are
      // found but inputField is not, the message ends in inputField and submitButton is never
      // looked up.
      this.helperText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.helperText),
              "Missing required view with ID: helperText");
      this.leadingIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.leadingIcon),
              "Missing required view with ID: leadingIcon");
      this.inputField = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.inputField),
              "Missing required view with ID: inputField");
      this.submitButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.submitButton),
              "Missing required view with ID: submitButton");
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FormInputBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FormInputBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the parent, if any, only supplies layout params.
    android.view.View root = inflater.inflate(R.layout.form_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name AddRenameFolderDialogFragment inflates through; same as inflate. */
  public static FormInputBinding inflateWithParent(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passes all arguments through unchanged, so a true attachToParent still needs a non-null
    // parent.
    return inflate(inflater, parent, attachToParent);
  }

  @androidx.annotation.NonNull
  public static FormInputBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // bind checks these five in this order and stops at the first absent one.
      id = R.id.iconImageView;
      android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.emailAutoCompleteTextView;
      com.google.android.material.textfield.MaterialAutoCompleteTextView emailAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.passwordResetButton;
      com.google.android.material.button.MaterialButton passwordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetButton == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      android.view.View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      android.widget.TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // The constructor runs its own four lookups during this call, so this line can still throw.
      // The cast needs a ConstraintLayout root.
      return new FormInputBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emailAutoCompleteTextView, errorTextView, indicatorView, iconImageView, passwordResetButton);
    }
    // id holds the failed lookup's id. For example, a missing passwordResetButton after the icon
    // and email field were found produces its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
