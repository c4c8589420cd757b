/*
 * Inflates or binds check_box_row_2 and exposes its three required views. The path is the same as
 * in the other bindings here: inflate, then an optional addView, then bind. bind stops at the
 * first missing id and reports it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds check_box_row_2: a CheckBox with title and subtitle text, all required, under a
 * ConstraintLayout root.
 */
public final class CheckBoxRowBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final TextView titleView;

  public final TextView subtitleView;

  private CheckBoxRowBinding2(ConstraintLayout rootView, CheckBox checkBox, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckBoxRowBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckBoxRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout params here. Adding the view to the parent is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.check_box_row_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckBoxRowBinding2 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a row lacking both check_box and check_title reports check_box.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.check_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // three lookups have succeeded.
      return new CheckBoxRowBinding2((ConstraintLayout) rootView, checkBox, titleView,
          subtitleView);
    }
    // Reached only through a break. id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
