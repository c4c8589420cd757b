/*
 * Binds the button_frame_2 layout, a FrameLayout root holding one MaterialButton with id
 * frame_button. inflate creates the view tree and hands it to bind. bind either returns a binding
 * with both views set or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding4 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton button;

  private ButtonFrameBinding4(@NonNull final FrameLayout root,
      @NonNull final MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonFrameBinding4 bind(@NonNull final View rootView) {
    // Only one child is looked up, so i can be final and still name the missing view in the
    // exception below.
    final int i = R.id.frame_button;
    final MaterialButton button = ViewBindings.findChildViewById(rootView, i);
    if (button != null) {
      // The cast requires the view passed to bind to be a FrameLayout.
      return new ButtonFrameBinding4((FrameLayout) rootView, button);
    }
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonFrameBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFrameBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies layout parameters, and the view
    // is added to it afterwards when attachToParent is true.
    final View root = inflater.inflate(R.layout.button_frame_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
