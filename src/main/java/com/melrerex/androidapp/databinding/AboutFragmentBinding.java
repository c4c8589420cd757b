/*
 * Binds about_fragment, a screen made of a toolbar, a content layout and seven text views: a
 * title, a subtitle, four numbered labels and a footer. Both inflate methods end in bind, which
 * looks up the nine ids in alphabetical order and builds the binding only after all are found. The
 * private constructor sets each field once, so a binding stays tied to the tree it was made from.
 * Inflating again gives a new binding with new views.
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
 * Holds the views of about_fragment. Every view is required: bind throws if one is absent.
 */
public final class AboutFragmentBinding implements ViewBinding {
    /**
     * The root is not looked up by id: bind receives it and casts it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * The title, subtitle, footer and four label fields are all TextView. The constructor's
     * TextView parameters must be passed in declared order, because swapping two would compile and
     * bind the wrong views.
     */
    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.widget.TextView fourthLabel;

    @NonNull
    public final android.widget.TextView secondLabel;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView thirdLabel;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private AboutFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView firstLabel, @NonNull android.widget.TextView footerText, @NonNull android.widget.TextView fourthLabel, @NonNull android.widget.TextView secondLabel, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView thirdLabel, @NonNull android.widget.TextView title, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.footerText = footerText;
        this.fourthLabel = fourthLabel;
        this.secondLabel = secondLabel;
        this.subtitle = subtitle;
        this.thirdLabel = thirdLabel;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching stays off in this call so the returned View is the about_fragment root. With
        // it on, the inflater would return the parent, and the cast in bind would apply to the
        // wrong view.
        View root = inflater.inflate(R.layout.about_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The block label doubles as the error path: the code after the block runs only after a
        // break.
        missingId: {
            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            android.widget.TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.footerText;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            android.widget.TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            android.widget.TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Lookups follow alphabetical id order, so title and subtitle are checked after the
            // labels, and that is also the order in which a missing view is reported.
            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            android.widget.TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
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

            // Argument order mirrors the field order, and the cast requires a LinearLayout root.
            return new AboutFragmentBinding((android.widget.LinearLayout) rootView, contentLayout, firstLabel, footerText, fourthLabel, secondLabel, subtitle, thirdLabel, title, toolbar);
        }
        // Example: a tree lacking footerText passes the first two lookups and breaks at the third,
        // so the message carries the footerText resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
