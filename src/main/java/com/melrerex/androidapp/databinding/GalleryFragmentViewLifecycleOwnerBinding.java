/*
 * Binds the gallery_fragment_view_lifecycle_owner layout, a LinearLayout root with one required
 * child, lifecycle. It can be inflated on its own, or bound to an existing view found elsewhere,
 * as GalleryFragmentBinding does. bind either returns the binding or throws naming the lifecycle
 * id.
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
 * Holds the views of gallery_fragment_view_lifecycle_owner. Every view is required: bind throws if one is absent.
 */
public final class GalleryFragmentViewLifecycleOwnerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final android.view.View lifecycle;

    private GalleryFragmentViewLifecycleOwnerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View lifecycle) {
        this.rootView = rootView;
        this.lifecycle = lifecycle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryFragmentViewLifecycleOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. When given, parent also supplies the
     * root's layout parameters during inflation.
     */
    @NonNull
    public static GalleryFragmentViewLifecycleOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_fragment_view_lifecycle_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryFragmentViewLifecycleOwnerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With a single lookup, the only id the exception can name is lifecycle.
        missingId: {
            id = R.id.lifecycle;
            android.view.View lifecycle = ViewBindings.findChildViewById(rootView, id);
            if (lifecycle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. This also applies when
            // a parent binding passes in a view of another class.
            return new GalleryFragmentViewLifecycleOwnerBinding((android.widget.LinearLayout) rootView, lifecycle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
