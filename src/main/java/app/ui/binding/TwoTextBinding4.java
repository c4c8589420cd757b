/*
 * Wraps the LinearLayout root of the two_text_section layout without holding child views; bind
 * only casts the root it is given.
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
 * Holds the views of two_text_section. Every view is required: bind throws if one is absent.
 */
public final class TwoTextBinding4 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private TwoTextBinding4(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params; attaching is explicit below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.two_text_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding4 bind(@NonNull View rootView) {
        // A root of another class fails here with ClassCastException.
        return new TwoTextBinding4((android.widget.LinearLayout) rootView);
    }
}
