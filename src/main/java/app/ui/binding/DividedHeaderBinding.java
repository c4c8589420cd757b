package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a LinearLayout header with a divider view and a title, both required.
 */
public final class DividedHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View divider;

    public final TextView title;

    private DividedHeaderBinding(LinearLayout rootView, View divider,
                                 TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DividedHeaderBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static DividedHeaderBinding inflateWithParent(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.dividedHeader, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The divider is checked first. If both are missing, only headerDivider appears in the
     * exception.
     */
    public static DividedHeaderBinding bind(View rootView) {
        int id = app.resources2.ResourceIds.headerDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = app.resources2.ResourceIds.headerTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new DividedHeaderBinding((LinearLayout) rootView, divider, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
