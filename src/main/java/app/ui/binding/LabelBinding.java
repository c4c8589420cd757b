/*
 * Wraps label_item, whose root is itself a TextView. getRoot returns that TextView, and no child
 * lookups take place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class LabelBinding implements ViewBinding {
    private final TextView root;

    private LabelBinding(
            TextView textView) {
        this.root = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.root;
    }

    public static LabelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z adds the TextView to viewGroup after it has been inflated detached, so viewGroup
     * must be non-null in that case.
     */
    public static LabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.label_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null root throws NullPointerException with the message rootView. A root of another type
     * fails the TextView cast with ClassCastException.
     */
    public static LabelBinding bind(View view) {
        if (view != null) {
            return new LabelBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
