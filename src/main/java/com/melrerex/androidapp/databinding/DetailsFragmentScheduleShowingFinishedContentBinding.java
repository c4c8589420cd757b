/*
 * Wraps an inflated LinearLayout and the five views inside it that callers reach directly, so
 * screen code uses typed fields instead of repeated id lookups. Either inflate overload inflates
 * the layout and passes the result to bind. bind looks up each view in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The binding only keeps
 * references set once in its private constructor, and getRoot hands back the same LinearLayout
 * that bind received.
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
 * Holds the views of details_fragment_schedule_showing_finished_content. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentScheduleShowingFinishedContentBinding implements ViewBinding {
    /**
     * Kept private so callers reach it through getRoot. bind casts the view it is given to
     * LinearLayout, so a layout whose root is any other type fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.TextView appointmentDate1Text;

    @NonNull
    public final android.widget.TextView appointmentDate2Text;

    @NonNull
    public final com.google.android.material.button.MaterialButton contactButton;

    @NonNull
    public final android.widget.TextView title;

    private DetailsFragmentScheduleShowingFinishedContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView agentPhoto, @NonNull android.widget.TextView appointmentDate1Text, @NonNull android.widget.TextView appointmentDate2Text, @NonNull com.google.android.material.button.MaterialButton contactButton, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.agentPhoto = agentPhoto;
        this.appointmentDate1Text = appointmentDate1Text;
        this.appointmentDate2Text = appointmentDate2Text;
        this.contactButton = contactButton;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from and the
     * root's layout_ attributes are not turned into params. Use the three-argument form when the
     * view will go into a known container.
     */
    @NonNull
    public static DetailsFragmentScheduleShowingFinishedContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static DetailsFragmentScheduleShowingFinishedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps root as the inflated layout
        // itself. LayoutInflater returns the parent instead when asked to attach, and bind would
        // then search the wrong view.
        View root = inflater.inflate(R.layout.details_fragment_schedule_showing_finished_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentScheduleShowingFinishedContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.appointmentDate1Text;
            android.widget.TextView appointmentDate1Text = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDate1Text == null) {
                break missingId;
            }

            id = R.id.appointmentDate2Text;
            android.widget.TextView appointmentDate2Text = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDate2Text == null) {
                break missingId;
            }

            id = R.id.contactButton;
            com.google.android.material.button.MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DetailsFragmentScheduleShowingFinishedContentBinding((android.widget.LinearLayout) rootView, agentPhoto, appointmentDate1Text, appointmentDate2Text, contactButton, title);
        }
        // Reached only through a break. Example: if both appointmentDate1Text and title are
        // absent, the lookups stop at appointmentDate1Text, so the message names that id in the
        // form package:id/entry and title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
