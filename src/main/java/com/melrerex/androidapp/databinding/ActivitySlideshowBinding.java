/*
 * Wraps an inflated activity_slideshow tree whose root is itself a FragmentContainerView, with no
 * child views bound by id; both inflate overloads end in bind, which only casts the root.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of activity_slideshow: its root is the container SlideshowActivity fills.
 */
public final class ActivitySlideshowBinding implements ViewBinding {
    /**
     * The same object passed to bind; getRoot hands it back unchanged.
     */
    @NonNull
    private final androidx.fragment.app.FragmentContainerView rootView;

    private ActivitySlideshowBinding(@NonNull androidx.fragment.app.FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.fragment.app.FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent only supplying layout params; attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_slideshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySlideshowBinding bind(@NonNull View rootView) {
        // No id lookups happen, so nothing can be reported missing; a root that is not a
        // FragmentContainerView throws ClassCastException instead.
        return new ActivitySlideshowBinding((androidx.fragment.app.FragmentContainerView) rootView);
    }
}
