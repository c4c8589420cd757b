/*
 * Wraps the button_item layout, whose root is itself a MaterialButton. The binding therefore holds
 * only that root, and bind does no child lookups. Every inflate path ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.button_item} layout. */
public final class ButtonItemBinding implements ViewBinding {
    private final MaterialButton root;

    private ButtonItemBinding(@NonNull MaterialButton root) {
        this.root = root;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return root;
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. Attaching is done by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonItemBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check bind makes. A null argument fails here
        // with a message naming rootView rather than yielding a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a MaterialButton, for example a
        // root inflated from another layout.
        return new ButtonItemBinding((MaterialButton) rootView);
    }
}
