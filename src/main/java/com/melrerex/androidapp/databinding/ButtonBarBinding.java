/*
 * Wraps the inflated button_bar layout, exposing its two MaterialButtons and its message TextView
 * as final fields. The inflate overloads inflate the layout and pass the new root to bind. bind
 * can also be called on an existing tree. bind finds the three children in a fixed order and
 * builds the object only if all are present. Otherwise it throws, naming the first id that was not
 * found.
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
 * Holds the views of button_bar. Every view is required: bind throws if one is absent.
 */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton archiveReportButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton historyButton;

    @NonNull
    public final android.widget.TextView message;

    /**
     * Private, so instances come only from bind, after all three lookups have succeeded.
     */
    private ButtonBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton archiveReportButton, @NonNull com.google.android.material.button.MaterialButton historyButton, @NonNull android.widget.TextView message) {
        this.rootView = rootView;
        this.archiveReportButton = archiveReportButton;
        this.historyButton = historyButton;
        this.message = message;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done separately below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run in the order archiveReportButton, historyButton, message. With both
            // historyButton and message absent, the exception names historyButton.
            id = R.id.archiveReportButton;
            com.google.android.material.button.MaterialButton archiveReportButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveReportButton == null) {
                break missingId;
            }

            id = R.id.historyButton;
            com.google.android.material.button.MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.message;
            android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout. This is
            // checked only after all three children are found.
            return new ButtonBarBinding((android.widget.LinearLayout) rootView, archiveReportButton, historyButton, message);
        }
        // Reached only through a break, when id holds the one lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
