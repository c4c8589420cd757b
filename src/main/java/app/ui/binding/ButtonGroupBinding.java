/*
 * Binds the button_group layout's four buttons and its two button rows into one object. Unlike
 * most of the other bindings, inflating needs a parent: the layout is inflated straight into it,
 * and the parent itself becomes the binding's root. bind checks each child in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonGroupBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  private final View rootView;

  public final MaterialButton contactButton;

  public final MaterialButton scheduleShowingButton;

  public final MaterialButton quickEditButton;

  public final MaterialButton openMatrixButton;

  public final LinearLayout contactButtonsLayout;

  public final LinearLayout editButtonsLayout;

  private ButtonGroupBinding(View rootView, MaterialButton contactButton, LinearLayout contactButtonsLayout,
      LinearLayout editButtonsLayout, MaterialButton scheduleShowingButton, MaterialButton quickEditButton,
      MaterialButton openMatrixButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contactButtonsLayout = contactButtonsLayout;
    this.editButtonsLayout = editButtonsLayout;
    this.scheduleShowingButton = scheduleShowingButton;
    this.quickEditButton = quickEditButton;
    this.openMatrixButton = openMatrixButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Null is rejected up front because the two-argument inflate attaches the layout to parent, and
   * bind then works on parent.
   */
  public static ButtonGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate form attaches the layout's views to parent, so the
    // returned view is not needed.
    inflater.inflate(R.layout.button_group, parent);
    // Binding parent rather than the inflated layout means lookups search all of parent's
    // children, including any views it held before this call.
    return bind(parent);
  }

  /** The name AgentStickyCard inflates through; same as inflate. */
  public static ButtonGroupBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent);
  }

  /**
   * Accepts any View as root and makes no cast, so the root's type is never checked; only the six
   * ids must resolve beneath it.
   */
  public static ButtonGroupBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = R.id.contactButton;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contactButtonsLayout;
      LinearLayout contactButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonsLayout == null) {
        break missingId;
      }

      id = R.id.editButtonsLayout;
      LinearLayout editButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonsLayout == null) {
        break missingId;
      }

      id = R.id.scheduleShowingButton;
      MaterialButton scheduleShowingButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleShowingButton == null) {
        break missingId;
      }

      id = R.id.quickEditButton;
      MaterialButton quickEditButton = ViewBindings.findChildViewById(rootView, id);
      if (quickEditButton == null) {
        break missingId;
      }

      id = R.id.openMatrixButton;
      MaterialButton openMatrixButton = ViewBindings.findChildViewById(rootView, id);
      if (openMatrixButton == null) {
        break missingId;
      }

      return new ButtonGroupBinding(rootView, contactButton, contactButtonsLayout, editButtonsLayout, scheduleShowingButton, quickEditButton, openMatrixButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
