/*
 * Binds the auto-complete row layout, whose LinearLayout root holds an icon, a label and an
 * AutoCompleteTextView input. Inflating goes through bind, which resolves the three children in
 * order and throws if any is absent, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class AutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AutoCompleteTextView inputField;

  private AutoCompleteBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView iconView, @NonNull final TextView labelText,
      @NonNull final AutoCompleteTextView inputField) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view; attaching happens below only on request, and then parent must not
    // be null.
    final View root = inflater.inflate(R.layout.auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBinding bind(@NonNull final View rootView) {
    int id;
    // Labelled block: each lookup sets id first, and a null result breaks out to the error path
    // with id still naming that view. Example: if the icon and label exist but the input does not,
    // id is R.id.autoCompleteInput when the exception is built.
    missingId: {
      id = R.id.autoCompleteIcon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.autoCompleteLabel;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.autoCompleteInput;
      final AutoCompleteTextView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new AutoCompleteBinding((LinearLayout) rootView, iconView, labelText, inputField);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
