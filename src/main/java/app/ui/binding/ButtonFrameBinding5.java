/*
 * Creates a binding either by inflating the frame layout or by wrapping a tree the caller already
 * has. Both inflate overloads delegate to bind, so every path applies the same check on the button
 * and the same cast on the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.button_frame_2: a FrameLayout root wrapping one MaterialButton with ID button.
 */
public final class ButtonFrameBinding5 implements ViewBinding {
  private final FrameLayout root;

  public final MaterialButton button;

  private ButtonFrameBinding5(@NonNull final FrameLayout root,
      @NonNull final MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @NonNull
  public static ButtonFrameBinding5 inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return ButtonFrameBinding5.inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFrameBinding5 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // afterwards, which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.button_frame_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ButtonFrameBinding5.bind(root);
  }

  @NonNull
  public static ButtonFrameBinding5 bind(@NonNull final View rootView) {
    // The button must sit below the root, because the search covers descendants and does not match
    // the root view itself.
    final MaterialButton button =
        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after the button lookup
    // succeeded.
    return new ButtonFrameBinding5((FrameLayout) rootView, button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
