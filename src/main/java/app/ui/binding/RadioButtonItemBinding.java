/*
 * Wraps radio_button_item, whose root is itself a MaterialRadioButton. The binding holds only that
 * root, and bind does no child lookups. Every inflate path ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.radio_button_item} layout. */
public final class RadioButtonItemBinding implements ViewBinding {
    private final MaterialRadioButton root;

    private RadioButtonItemBinding(@NonNull MaterialRadioButton root) {
        this.root = root;
    }

    @Override
    @NonNull
    public MaterialRadioButton getRoot() {
        return root;
    }

    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.radio_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonItemBinding bind(@NonNull View rootView) {
        // The only check bind makes. Without it, casting null would succeed and yield a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a MaterialRadioButton.
        return new RadioButtonItemBinding((MaterialRadioButton) rootView);
    }
}
