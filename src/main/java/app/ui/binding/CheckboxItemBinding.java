/*
 * Wraps the checkbox_item layout, whose root is a LinearLayout holding one required
 * MaterialCheckBox; inflate builds the tree and bind looks up the checkbox, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class CheckboxItemBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

  private CheckboxItemBinding(android.widget.LinearLayout rootView,
      com.google.android.material.checkbox.MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static CheckboxItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckboxItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.checkbox_item, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxItemBinding bind(android.view.View rootView) {
    // Reports the resource name of the required child view when it is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      com.google.android.material.checkbox.MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast only after the checkbox is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new CheckboxItemBinding((android.widget.LinearLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
