package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/**
 * Binds a layout that is inflated straight into a parent. The binding's root is that parent, not a
 * view of its own.
 */
public final class ButtonGroupBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton button;

  public final MaterialButton firstButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final LinearLayout l1;

  public final LinearLayout l2;

  private ButtonGroupBinding(View rootView, MaterialButton button, LinearLayout l1,
      LinearLayout l2, MaterialButton firstButton, MaterialButton fourthButton,
      MaterialButton fifthButton) {
    this.rootView = rootView;
    this.button = button;
    this.l1 = l1;
    this.l2 = l2;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added into it and then searched. The two-argument
   * inflate attaches the inflated views to parent.
   */
  public static ButtonGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_group, parent);
    // The parent is bound rather than the returned view, so ids are searched across all of
    // parent's children, including ones that were there before.
    return bind(parent);
  }

  /**
   * No cast is made, so any view works as root. A miss reports the first id in lookup order that
   * was not found.
   */
  /** The name AgentStickyCard inflates through; same as inflate. */
  public static ButtonGroupBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent);
  }

  public static ButtonGroupBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = R.id.button_group_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_group_l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.button_group_l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.button_group_first;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_group_fourth;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.button_group_fifth;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      return new ButtonGroupBinding(rootView, button, l1, l2, firstButton, fourthButton, fifthButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
