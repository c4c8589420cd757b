/*
 * Connects the views of the dropdown_field layout to typed fields, so callers reach the dropdown,
 * arrow icon, helper text and frame container without repeated lookups. Both inflate paths create
 * the view tree and hand it to bind, which looks up each required child and builds the binding
 * only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownFieldBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a different root
   * type fails with ClassCastException.
   */
  private final LinearLayout root;

  public final MaterialAutoCompleteTextView dropdown;

  public final ImageView arrowIcon;

  public final TextView helperText;

  public final FrameLayout container;

  private DropdownFieldBinding(LinearLayout root,
      MaterialAutoCompleteTextView dropdown, ImageView arrowIcon,
      TextView helperText, FrameLayout container) {
    this.root = root;
    this.dropdown = dropdown;
    this.arrowIcon = arrowIcon;
    this.helperText = helperText;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DropdownFieldBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id holding
    // the first child that was not found.
    missingId: {
      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.dropdownContainer;
      FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new DropdownFieldBinding((LinearLayout) rootView, dropdown, arrowIcon, helperText,
          container);
    }
    // A missing arrow icon, for example, is reported by its arrowIcon resource name rather than as
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DropdownFieldBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DropdownFieldBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters; attaching
    // is done separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dropdown_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
