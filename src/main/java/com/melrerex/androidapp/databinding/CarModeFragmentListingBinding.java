/*
 * Wraps one inflated car_mode_fragment_listing view tree and exposes its twenty-one child views as
 * final fields, so callers can read them without doing their own id lookups. inflate builds the
 * tree from the layout, adds it to a parent if asked, and hands it to bind. bind finds each child
 * by id in a fixed order and only then calls the private constructor, which just stores the
 * references. A binding can exist only if every lookup succeeded and the root is a LinearLayout.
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
 * Holds the views of car_mode_fragment_listing. Every view is required: bind throws if one is absent.
 */
public final class CarModeFragmentListingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and reached only through getRoot. bind casts the
     * given view to LinearLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final com.google.android.material.button.MaterialButton agentRemarksButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton appraisalButton;

    @NonNull
    public final android.widget.TextView bedroomsText;

    @NonNull
    public final com.google.android.material.button.MaterialButton callAgentButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.widget.TextView cityStateZipText;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton descriptionButton;

    @NonNull
    public final android.widget.ImageView favoriteButton;

    @NonNull
    public final android.widget.TextView fullBathroomsText;

    @NonNull
    public final android.widget.TextView halfBathroomsText;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoPager;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final com.google.android.material.button.MaterialButton schoolsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton showingInformationButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton speakButton;

    @NonNull
    public final android.widget.TextView speakNoticeText;

    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Typed only as View, so callers must cast before using anything beyond the base View API.
     */
    @NonNull
    public final android.view.View voiceCommandsView;

    @NonNull
    public final android.view.View voicePanel;

    /**
     * Only bind calls this. It does no checks because bind has already rejected every null, so
     * each field is non-null once an instance exists.
     */
    private CarModeFragmentListingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull com.google.android.material.button.MaterialButton agentRemarksButton, @NonNull com.google.android.material.button.MaterialButton appraisalButton, @NonNull android.widget.TextView bedroomsText, @NonNull com.google.android.material.button.MaterialButton callAgentButton, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.TextView cityStateZipText, @NonNull android.widget.LinearLayout contentLayout, @NonNull com.google.android.material.button.MaterialButton descriptionButton, @NonNull android.widget.ImageView favoriteButton, @NonNull android.widget.TextView fullBathroomsText, @NonNull android.widget.TextView halfBathroomsText, @NonNull androidx.viewpager2.widget.ViewPager2 photoPager, @NonNull android.widget.TextView priceText, @NonNull com.google.android.material.button.MaterialButton schoolsButton, @NonNull com.google.android.material.button.MaterialButton showingInformationButton, @NonNull com.google.android.material.button.MaterialButton speakButton, @NonNull android.widget.TextView speakNoticeText, @NonNull android.widget.TextView statusText, @NonNull android.view.View voiceCommandsView, @NonNull android.view.View voicePanel) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.agentRemarksButton = agentRemarksButton;
        this.appraisalButton = appraisalButton;
        this.bedroomsText = bedroomsText;
        this.callAgentButton = callAgentButton;
        this.callButton = callButton;
        this.cityStateZipText = cityStateZipText;
        this.contentLayout = contentLayout;
        this.descriptionButton = descriptionButton;
        this.favoriteButton = favoriteButton;
        this.fullBathroomsText = fullBathroomsText;
        this.halfBathroomsText = halfBathroomsText;
        this.photoPager = photoPager;
        this.priceText = priceText;
        this.schoolsButton = schoolsButton;
        this.showingInformationButton = showingInformationButton;
        this.speakButton = speakButton;
        this.speakNoticeText = speakNoticeText;
        this.statusText = statusText;
        this.voiceCommandsView = voiceCommandsView;
        this.voicePanel = voicePanel;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the layout type
     * without casting. The same root is returned on every call.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the tree gets no parent-derived layout params
     * and stays detached.
     */
    @NonNull
    public static CarModeFragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. With a
     * parent and attachToParent false, the parent only supplies layout params and the caller
     * attaches the root later.
     */
    @NonNull
    public static CarModeFragmentListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately makes the inflater return the layout's
        // own root rather than parent, which bind needs in order to search the children and cast
        // the root.
        View root = inflater.inflate(R.layout.car_mode_fragment_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, and by then the
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one from inflate. Lookups run in field order,
     * and the first absent id stops the search.
     */
    @NonNull
    public static CarModeFragmentListingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Leaving this labelled block through break is the only way to reach the throw below; a
        // full pass returns from inside it.
        missingId: {
            id = R.id.addressText;
            // The assignment's declared type fixes the generic return type. A view found under
            // this id but of another class therefore throws ClassCastException here instead of
            // yielding null.
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.agentRemarksButton;
            com.google.android.material.button.MaterialButton agentRemarksButton = ViewBindings.findChildViewById(rootView, id);
            if (agentRemarksButton == null) {
                break missingId;
            }

            id = R.id.appraisalButton;
            com.google.android.material.button.MaterialButton appraisalButton = ViewBindings.findChildViewById(rootView, id);
            if (appraisalButton == null) {
                break missingId;
            }

            id = R.id.bedroomsText;
            android.widget.TextView bedroomsText = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsText == null) {
                break missingId;
            }

            id = R.id.callAgentButton;
            com.google.android.material.button.MaterialButton callAgentButton = ViewBindings.findChildViewById(rootView, id);
            if (callAgentButton == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.cityStateZipText;
            android.widget.TextView cityStateZipText = ViewBindings.findChildViewById(rootView, id);
            if (cityStateZipText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.descriptionButton;
            com.google.android.material.button.MaterialButton descriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (descriptionButton == null) {
                break missingId;
            }

            id = R.id.favoriteButton;
            android.widget.ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.fullBathroomsText;
            android.widget.TextView fullBathroomsText = ViewBindings.findChildViewById(rootView, id);
            if (fullBathroomsText == null) {
                break missingId;
            }

            id = R.id.halfBathroomsText;
            android.widget.TextView halfBathroomsText = ViewBindings.findChildViewById(rootView, id);
            if (halfBathroomsText == null) {
                break missingId;
            }

            id = R.id.photoPager;
            androidx.viewpager2.widget.ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            id = R.id.priceText;
            android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.schoolsButton;
            com.google.android.material.button.MaterialButton schoolsButton = ViewBindings.findChildViewById(rootView, id);
            if (schoolsButton == null) {
                break missingId;
            }

            id = R.id.showingInformationButton;
            com.google.android.material.button.MaterialButton showingInformationButton = ViewBindings.findChildViewById(rootView, id);
            if (showingInformationButton == null) {
                break missingId;
            }

            id = R.id.speakButton;
            com.google.android.material.button.MaterialButton speakButton = ViewBindings.findChildViewById(rootView, id);
            if (speakButton == null) {
                break missingId;
            }

            id = R.id.speakNoticeText;
            android.widget.TextView speakNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (speakNoticeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // voiceCommandsView and voicePanel are bound as plain View, so a view of any class
            // under these ids passes.
            id = R.id.voiceCommandsView;
            android.view.View voiceCommandsView = ViewBindings.findChildViewById(rootView, id);
            if (voiceCommandsView == null) {
                break missingId;
            }

            id = R.id.voicePanel;
            android.view.View voicePanel = ViewBindings.findChildViewById(rootView, id);
            if (voicePanel == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups found a view. The cast of rootView is the
            // last check and throws ClassCastException if the root is not a LinearLayout.
            return new CarModeFragmentListingBinding((android.widget.LinearLayout) rootView, addressText, agentRemarksButton, appraisalButton, bedroomsText, callAgentButton, callButton, cityStateZipText, contentLayout, descriptionButton, favoriteButton, fullBathroomsText, halfBathroomsText, photoPager, priceText, schoolsButton, showingInformationButton, speakButton, speakNoticeText, statusText, voiceCommandsView, voicePanel);
        }
        // id still holds the id whose lookup failed. For example, if the first thirteen lookups
        // pass and priceText is absent, id is R.id.priceText, and getResourceName turns it into a
        // name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers who want to catch it must
        // catch that type. The message carries the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
