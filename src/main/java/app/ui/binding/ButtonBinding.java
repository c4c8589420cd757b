/*
 * Wraps a layout whose root is itself a MaterialButton, so the binding holds only that root and
 * has no child lookups. Both inflate overloads lead into bind, which checks for null and then
 * casts.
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

public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    private ButtonBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching happens
        // separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonBinding((MaterialButton) rootView);
    }
}
