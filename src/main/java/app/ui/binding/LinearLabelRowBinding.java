package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a LinearLayout row with one required label. It uses the labelText id, the same id
 * the FrameLayout single-label binding looks up.
 */
public final class LinearLabelRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView label;

    private LinearLabelRowBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearLabelRowBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static LinearLabelRowBinding inflateWithParent(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.linearLabelRow, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearLabelRowBinding bind(View rootView) {
        int id = app.resources2.ResourceIds.labelText;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new LinearLabelRowBinding((LinearLayout) rootView, label);
    }
}
