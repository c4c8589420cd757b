package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binds the edit_text_pair layout, rooted at a ConstraintLayout.
 */
public final class EditTextPairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText et1;

  public final EditText et2;

  public final TextView label;

  /**
   * et2 comes before et1 here. Both are EditText, so swapped arguments would still compile and
   * bind the fields the wrong way round.
   */
  private EditTextPairBinding(ConstraintLayout rootView, TextView label, EditText et2,
      EditText et1) {
    this.rootView = rootView;
    this.label = label;
    this.et2 = et2;
    this.et1 = et1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditTextPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. With attachToParent true and a null parent, addView throws.
   */
  public static EditTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResourceIds2.edit_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTextPairBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = AppResources.ResourceIds.edit_pair_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.edit_pair_et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.edit_pair_et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      // Argument order must follow the constructor, not the field order.
      return new EditTextPairBinding((ConstraintLayout) rootView, label, et2, et1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
