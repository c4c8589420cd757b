/*
 * Gives typed access to the two MaterialButtons of the button_pair layout, whose root is a
 * LinearLayout. inflate creates the views and delegates to bind, which resolves firstButton and
 * then secondButton. It throws a NullPointerException naming whichever ID is absent first, so a
 * returned binding has both fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonPairBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  private ButtonPairBinding(LinearLayout rootView, MaterialButton firstButton,
      MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    // When firstButton is missing the second lookup never runs, and id still holds
    // R.id.firstButton for the message.
    int id;
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root itself, not a child or a
      // wrapper; anything else throws ClassCastException.
      return new ButtonPairBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
