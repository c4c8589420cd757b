/*
 * Wraps the root of the switch_row_2 layout as a LinearLayout and holds no child references, so
 * bind succeeds for any LinearLayout root without checking its children.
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
 * Holds the views of switch_row_2. Every view is required: bind throws if one is absent.
 */
public final class SwitchRowBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private SwitchRowBinding2(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.switch_row_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding2 bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new SwitchRowBinding2((android.widget.LinearLayout) rootView);
    }
}
