/*
 * Binds the search_input layout, a ConstraintLayout holding an icon image, a MaterialButton, an
 * EditText, a divider and a label. bind looks up the five ids in order and stops at the first
 * missing one, throwing a NullPointerException that names it. When all are found, it returns a
 * binding with them stored as public fields. The inflate overloads inflate the layout and go
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  private SearchInputBinding2(@NonNull final ConstraintLayout root,
      @NonNull final ImageView image, @NonNull final MaterialButton button,
      @NonNull final EditText input, @NonNull final View divider, @NonNull final TextView label) {
    this.root = root;
    this.image = image;
    this.button = button;
    this.input = input;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchInputBinding2 bind(@NonNull final View rootView) {
    // i records the id being searched for, so a failed check leaves the missing view's id here for
    // the exception message.
    int i;
    // The ImageView is found by the id icon but exposed as the field image.
    i = R.id.icon;
    final ImageView image = ViewBindings.findChildViewById(rootView, i);
    if (image != null) {
      i = R.id.search_button;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, i);
      if (button != null) {
        i = R.id.search_input;
        final EditText input = ViewBindings.findChildViewById(rootView, i);
        if (input != null) {
          i = R.id.search_divider;
          final View divider = ViewBindings.findChildViewById(rootView, i);
          if (divider != null) {
            // The TextView is found by the id label; the same generic id is also used for a view
            // in the nested_scroll layout binding.
            i = R.id.label;
            final TextView label = ViewBindings.findChildViewById(rootView, i);
            if (label != null) {
              // The cast requires the view passed to bind to be a ConstraintLayout.
              return new SearchInputBinding2((ConstraintLayout) rootView, image, button, input, divider, label);
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchInputBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation is always unattached, with parent used only for layout parameters, and the root is
    // added to parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
