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
 * Holds the views of qr_detector_fragment_preview. Every view is required: bind throws if one is absent.
 */
public final class QrDetectorFragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View display;

    @NonNull
    public final android.view.View surfaceProvider;

    private QrDetectorFragmentPreviewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View display, @NonNull android.view.View surfaceProvider) {
        this.rootView = rootView;
        this.display = display;
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrDetectorFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrDetectorFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.qr_detector_fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrDetectorFragmentPreviewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.display;
            android.view.View display = ViewBindings.findChildViewById(rootView, id);
            if (display == null) {
                break missingId;
            }

            id = R.id.surfaceProvider;
            android.view.View surfaceProvider = ViewBindings.findChildViewById(rootView, id);
            if (surfaceProvider == null) {
                break missingId;
            }

            return new QrDetectorFragmentPreviewBinding((android.widget.LinearLayout) rootView, display, surfaceProvider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
