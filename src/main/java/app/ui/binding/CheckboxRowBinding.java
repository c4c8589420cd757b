/*
 * Wraps the checkbox_row layout, whose root is a LinearLayout, and exposes its single
 * MaterialCheckBox. inflate builds the tree and delegates to bind, which also works on a row
 * inflated some other way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrerex.androidapp.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;
    private final LinearLayout rootView;

    private CheckboxRowBinding(LinearLayout rootView, MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CheckboxRowBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
        // from, and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.checkbox_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CheckboxRowBinding bind(View rootView) {
        int id = R.id.check_box;
        // If no view below rootView has the id check_box, bind throws a NullPointerException whose
        // message carries that id's full resource name.
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (materialCheckBox != null) {
            return new CheckboxRowBinding((LinearLayout) rootView, materialCheckBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
