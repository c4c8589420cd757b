/*
 * Wraps the inflated button_frame_barrier layout, exposing one child, found under the id
 * referencedIds, as a plain View. inflate builds the view tree and passes it to bind. bind either
 * finds that child and builds the object, or throws naming the missing id.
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
 * Holds the views of button_frame_barrier. Every view is required: bind throws if one is absent.
 */
public final class ButtonFrameBarrierBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under this id binds without a cast failure. Callers
     * that need a narrower type must cast it themselves.
     */
    @NonNull
    public final android.view.View referencedIds;

    private ButtonFrameBarrierBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View referencedIds) {
        this.rootView = rootView;
        this.referencedIds = referencedIds;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFrameBarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFrameBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.button_frame_barrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFrameBarrierBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // With only one lookup, a break can only mean that referencedIds is missing, so the
            // throw below always names that id.
            id = R.id.referencedIds;
            android.view.View referencedIds = ViewBindings.findChildViewById(rootView, id);
            if (referencedIds == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even after
            // the child has been found.
            return new ButtonFrameBarrierBinding((android.widget.LinearLayout) rootView, referencedIds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
