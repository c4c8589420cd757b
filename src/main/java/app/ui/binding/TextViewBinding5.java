/*
 * Wraps a layout whose root is itself a TextView, so the binding has no children to look up and
 * getRoot returns that TextView directly.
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
 * Holds the views of text_view_binding5. Every view is required: bind throws if one is absent.
 */
public final class TextViewBinding5 implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    private TextViewBinding5(@NonNull android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.text_view_binding5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding5 bind(@NonNull View rootView) {
        // Any root view that is not a TextView fails here with ClassCastException, and bind checks
        // nothing else.
        return new TextViewBinding5((android.widget.TextView) rootView);
    }
}
