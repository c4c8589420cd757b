/*
 * Wraps the inflated label_text_binding2 layout, whose root is itself a single TextView, so the
 * binding holds only that root and bind merely casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of label_text_binding2. Every view is required: bind throws if one is absent.
 */
public final class LabelTextBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    private LabelTextBinding2(@NonNull android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params, and addView does
        // the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.label_text_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelTextBinding2 bind(@NonNull View rootView) {
        // A root of any type other than TextView throws ClassCastException; there are no child
        // lookups, so no missing-view error can occur.
        return new LabelTextBinding2((android.widget.TextView) rootView);
    }
}
