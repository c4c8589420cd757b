package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a FrameLayout root holding one required label. No instance is created if the label
 * is absent.
 */
public final class SingleLabelBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView label;

    private SingleLabelBinding(FrameLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SingleLabelBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SingleLabelBinding inflateWithParent(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.singleLabel, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleLabelBinding bind(View rootView) {
        int id = app.resources2.ResourceIds.labelText;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new SingleLabelBinding((FrameLayout) rootView, label);
    }
}
