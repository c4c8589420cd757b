/*
 * Binds divider_label, a ConstraintLayout with a divider view and a label text. inflate loads the
 * layout, optionally adds it to a parent, and calls bind. bind checks divider and then label_text,
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerLabelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView labelView;

  public final View dividerView;

  private DividerLabelBinding(ConstraintLayout rootView, View dividerView, TextView labelView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DividerLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DividerLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is handled by the branch that
    // follows.
    View root = inflater.inflate(R.layout.divider_label, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DividerLabelBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is typed as a plain View, so a view of any type under R.id.divider
      // satisfies this lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The same id is used by another binding in this package, so renaming it in one layout means
      // checking the other.
      id = R.id.label_text;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new DividerLabelBinding((ConstraintLayout) rootView, dividerView, labelView);
    }
    // If both children are absent, divider is reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
