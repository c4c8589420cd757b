/*
 * Wraps the check_box_item_2 layout, whose root is a single MaterialCheckBox with no children
 * looked up, so the binding only exposes that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.melrerex.androidapp.R;

public final class CheckBoxItemBinding implements ViewBinding {
    private final MaterialCheckBox rootView;

    /**
     * No child lookups are needed. bind only rejects a null view and casts it, throwing
     * ClassCastException if the root is not a MaterialCheckBox.
     */
    public static CheckBoxItemBinding bind(View view) {
        if (view != null) {
            return new CheckBoxItemBinding((MaterialCheckBox) view);
        }
        throw new NullPointerException("rootView");
    }

    public static CheckBoxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent supplies layout params only; attaching is done separately below.
        View rootView = inflater.inflate(R.layout.check_box_item_2, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    private CheckBoxItemBinding(MaterialCheckBox rootView) {
        this.rootView = rootView;
    }
}
