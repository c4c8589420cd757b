/*
 * Binds a LinearLayout root with one required labelText child. bind throws an exception naming
 * R.id.labelText when the child is missing and otherwise casts the root. Both inflate paths
 * inflate linear_label unattached, optionally add it to the parent, and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LinearLabelBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final TextView labelText;

    private LinearLabelBinding2(LinearLayout root, TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    public static LinearLabelBinding2 bind(View view) {
        int did = R.id.labelText;
        TextView labelText = ((TextView) ViewBindings.findChildViewById(view, did));
        if (labelText != null)
            return new LinearLabelBinding2((LinearLayout) view, labelText);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static LinearLabelBinding2 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static LinearLabelBinding2 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params during inflation; attaching happens on the next
        // line, so parent must be non-null if attachToParent is true.
        View view = layoutInflater.inflate(R.layout.linear_label, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
