/*
 * Binds R.layout.button, whose whole tree is a single MaterialButton. There are no children to
 * look up, so the binding carries only the root. inflate creates the view and may attach it, then
 * bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding2 implements ViewBinding {
  private final MaterialButton root;

  private ButtonBinding2(@NonNull final MaterialButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return root;
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return ButtonBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ButtonBinding2.bind(root);
  }

  @NonNull
  public static ButtonBinding2 bind(@NonNull final View rootView) {
    // Without this check a null root would pass the cast and be stored; instead it fails at once
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a MaterialButton throws ClassCastException here.
    return new ButtonBinding2((MaterialButton) rootView);
  }
}
