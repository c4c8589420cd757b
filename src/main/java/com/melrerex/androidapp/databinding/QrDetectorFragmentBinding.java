/*
 * Binds one qr_detector_fragment tree: a LinearLayout root and seven required views beneath it,
 * including a camera PreviewView and a ScannerTargetView. The inflate overloads create the tree
 * and pass its root to bind, which looks up the ids in order. bind then either builds the instance
 * or throws, naming the first id it could not find.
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
 * Holds the views of qr_detector_fragment. Every view is required: bind throws if one is absent.
 */
public final class QrDetectorFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.view.View overlay;

    /**
     * Only the view is bound; nothing in this class connects it to a camera.
     */
    @NonNull
    public final androidx.camera.view.PreviewView preview;

    @NonNull
    public final com.melrerex.ui.qr_detector.ScannerTargetView scannerTarget;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so bind is the only place an instance is made, and only once all seven views are
     * non-null.
     */
    private QrDetectorFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.view.View overlay, @NonNull androidx.camera.view.PreviewView preview, @NonNull com.melrerex.ui.qr_detector.ScannerTargetView scannerTarget, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView title, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.preview = preview;
        this.scannerTarget = scannerTarget;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root typed as LinearLayout, not plain View.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrDetectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrDetectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent shapes the root's layout params but is never attached by the inflater, so bind
        // always receives the layout root; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.qr_detector_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast at the end throws ClassCastException once all
     * the lookups have passed.
     */
    @NonNull
    public static QrDetectorFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run in the order below. If preview and toolbar are both missing, id is
            // R.id.preview at the break, so only preview is named.
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            android.view.View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.preview;
            androidx.camera.view.PreviewView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.scannerTarget;
            com.melrerex.ui.qr_detector.ScannerTargetView scannerTarget = ViewBindings.findChildViewById(rootView, id);
            if (scannerTarget == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new QrDetectorFragmentBinding((android.widget.LinearLayout) rootView, image, overlay, preview, scannerTarget, subtitle, title, toolbar);
        }
        // id still holds the failing lookup's id here, which getResourceName turns into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
