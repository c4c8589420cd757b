/*
 * Exposes divider_row: a LinearLayout root with a divider and a TextView section_label exposed as
 * label. The divider is looked up as a plain View, so any widget type with that id is accepted.
 * bind checks divider before section_label and throws at the first one it cannot find.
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

public final class DividerRowBinding implements ViewBinding {
    public final View divider;
    public final TextView label;
    private final LinearLayout root;

    private DividerRowBinding(LinearLayout linearLayout, View view, TextView textView) {
        this.root = linearLayout;
        this.divider = view;
        this.label = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static DividerRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation is detached, with viewGroup used only for layout parameters. A true z then calls
     * addView on viewGroup, which must be non-null.
     */
    public static DividerRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.divider_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The divider result is not cast, so any view type satisfies this check. section_label,
     * however, must be a TextView, or its cast throws ClassCastException.
     */
    public static DividerRowBinding bind(View view) {
        int i = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.section_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new DividerRowBinding((LinearLayout) view, findChildViewById, textView);
            }
        }
        // Because the checks are ordered, a missing divider is what gets reported, even when
        // section_label is absent as well.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
