/*
 * Wraps the flow layout, whose root is itself a FlowLayout, so bind looks up no children: it only
 * rejects a null view and casts it. Both inflate paths inflate the view unattached and pass it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

import com.melrerex.androidapp.R;

public final class FlowBinding implements ViewBinding {
    private final FlowLayout root;

    private FlowBinding(FlowLayout root) {
        this.root = root;
    }

    public static FlowBinding bind(View view) {
        if (view != null)
            return new FlowBinding((FlowLayout) view);
        throw new NullPointerException("rootView");
    }

    public static FlowBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static FlowBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params from it; the view is added by
        // hand afterwards, so parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.flow, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FlowLayout getRoot() {
        return this.root;
    }
}
