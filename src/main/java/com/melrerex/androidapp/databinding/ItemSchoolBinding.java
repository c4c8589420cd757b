/*
 * Wraps one item_school row as typed references to its root LinearLayout and six child views, so
 * callers look each view up once. Both inflate overloads build the layout and pass its root to
 * bind, and bind can also be called on a view that already exists. bind searches for the children
 * in field order and either returns an instance with every field set or throws, so a returned
 * binding never holds a null view.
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
 * Holds the views of item_school. Every view is required: bind throws if one is absent.
 */
public final class ItemSchoolBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public field is final and set once by the private constructor, so it points at the same
     * view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView detailsLabel;

    @NonNull
    public final android.widget.LinearLayout gradeStars;

    @NonNull
    public final android.widget.TextView ratingBadge;

    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.TextView schoolName;

    private ItemSchoolBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView detailsLabel, @NonNull android.widget.LinearLayout gradeStars, @NonNull android.widget.TextView ratingBadge, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingText, @NonNull android.widget.TextView schoolName) {
        this.rootView = rootView;
        this.detailsLabel = detailsLabel;
        this.gradeStars = gradeStars;
        this.ratingBadge = ratingBadge;
        this.ratingStars = ratingStars;
        this.ratingText = ratingText;
        this.schoolName = schoolName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to take layout params from, and the
        // returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes the inflater return the layout's own root instead of
        // the parent, and bind needs that root. The parent is still passed so that its layout
        // params are applied. When attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchoolBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.detailsLabel;
            // The lookup searches below rootView, so an id that other layouts also use, such as
            // ratingStars, cannot match a view outside this row.
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.gradeStars;
            android.widget.LinearLayout gradeStars = ViewBindings.findChildViewById(rootView, id);
            if (gradeStars == null) {
                break missingId;
            }

            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.schoolName;
            android.widget.TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root fails here
            // with a ClassCastException.
            return new ItemSchoolBinding((android.widget.LinearLayout) rootView, detailsLabel, gradeStars, ratingBadge, ratingStars, ratingText, schoolName);
        }
        // Control reaches this line only through a break. For example, if detailsLabel is found
        // but gradeStars is not, id still holds R.id.gradeStars, and the message ends with that
        // id's full resource name. Views after the first missing one are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
