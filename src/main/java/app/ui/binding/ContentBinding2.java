/*
 * Wraps the inflated content_section layout, whose root must be a LinearLayout, and exposes only
 * that root. inflate builds the view tree and hands it to bind, which only casts it (a
 * ClassCastException for any other root type) and looks up no children.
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
 * Holds the views of content_section. Every view is required: bind throws if one is absent.
 */
public final class ContentBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ContentBinding2(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately means a non-null parent only supplies
        // layout params during inflation; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.content_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding2 bind(@NonNull View rootView) {
        return new ContentBinding2((android.widget.LinearLayout) rootView);
    }
}
