/*
 * Binds leads_fragment_details, a LinearLayout root carrying a toolbar, a NestedScrollView with an
 * inner LinearLayout, two text views, a button, a progress bar, an error view and fifteen card
 * views. Each card is stored not as a view but as an ImageTwoTextBinding made by calling that
 * class's bind on the found card root, so card contents are reached through the nested binding.
 * bind walks the twenty-three ids in field order and stops at the first gap; inflate only builds
 * the tree and delegates to bind.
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
 * Holds the views of leads_fragment_details. Every view is required: bind throws if one is absent.
 */
public final class LeadsFragmentDetailsBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Nested binding for the view with id authorCard; it is created inside this class's bind, so
     * it exists only if every earlier lookup succeeded.
     */
    @NonNull
    public final app.ui.binding.ImageTwoTextBinding authorCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding btCard;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding dateCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding emailCard;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding messageCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding pcmCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding phoneCard;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding propertyCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding realtorCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding realtorNameCard;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Exposed as LinearLayout, so its ViewGroup and orientation methods are usable without
     * casting.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding showingDataCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding showingTypeCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding showtimeAltCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding showtimeCard;

    @NonNull
    public final app.ui.binding.ImageTwoTextBinding subjectCard;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Fifteen parameters share the type ImageTwoTextBinding, so swapping two of them still
     * compiles and silently binds a card to the wrong field; keep this order and the call in bind
     * in step.
     */
    private LeadsFragmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.ui.binding.ImageTwoTextBinding authorCard, @NonNull app.ui.binding.ImageTwoTextBinding btCard, @NonNull com.google.android.material.button.MaterialButton button, @NonNull app.ui.binding.ImageTwoTextBinding dateCard, @NonNull app.ui.binding.ImageTwoTextBinding emailCard, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.TextView firstText, @NonNull app.ui.binding.ImageTwoTextBinding messageCard, @NonNull app.ui.binding.ImageTwoTextBinding pcmCard, @NonNull app.ui.binding.ImageTwoTextBinding phoneCard, @NonNull android.widget.ProgressBar progressBar, @NonNull app.ui.binding.ImageTwoTextBinding propertyCard, @NonNull app.ui.binding.ImageTwoTextBinding realtorCard, @NonNull app.ui.binding.ImageTwoTextBinding realtorNameCard, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.TextView secondText, @NonNull app.ui.binding.ImageTwoTextBinding showingDataCard, @NonNull app.ui.binding.ImageTwoTextBinding showingTypeCard, @NonNull app.ui.binding.ImageTwoTextBinding showtimeAltCard, @NonNull app.ui.binding.ImageTwoTextBinding showtimeCard, @NonNull app.ui.binding.ImageTwoTextBinding subjectCard, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.authorCard = authorCard;
        this.btCard = btCard;
        this.button = button;
        this.dateCard = dateCard;
        this.emailCard = emailCard;
        this.errorView = errorView;
        this.firstText = firstText;
        this.messageCard = messageCard;
        this.pcmCard = pcmCard;
        this.phoneCard = phoneCard;
        this.progressBar = progressBar;
        this.propertyCard = propertyCard;
        this.realtorCard = realtorCard;
        this.realtorNameCard = realtorNameCard;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.secondText = secondText;
        this.showingDataCard = showingDataCard;
        this.showingTypeCard = showingTypeCard;
        this.showtimeAltCard = showtimeAltCard;
        this.showtimeCard = showtimeCard;
        this.subjectCard = subjectCard;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast when using the
     * root's layout methods.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout_ attributes from XML go unused until the
        // caller attaches it with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives the layout root; with attachToParent
        // true, parent has to be non-null for addView.
        View root = inflater.inflate(R.layout.leads_fragment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadsFragmentDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.authorCard;
            // Cards take two steps: find the card root as a plain View, then wrap it with
            // ImageTwoTextBinding.bind, so only the card root is null-checked here.
            View authorCardView = ViewBindings.findChildViewById(rootView, id);
            if (authorCardView == null) {
                break missingId;
            }
            // ImageTwoTextBinding.bind runs before the next id is even looked up, and anything it
            // throws propagates unchanged, bypassing the missingId reporting below.
            app.ui.binding.ImageTwoTextBinding authorCard = app.ui.binding.ImageTwoTextBinding.bind(authorCardView);

            id = R.id.btCard;
            View btCardView = ViewBindings.findChildViewById(rootView, id);
            if (btCardView == null) {
                break missingId;
            }
            // Each card binding is a separate object; holding this binding keeps all fifteen card
            // bindings and their views reachable.
            app.ui.binding.ImageTwoTextBinding btCard = app.ui.binding.ImageTwoTextBinding.bind(btCardView);

            id = R.id.button;
            // Typed as MaterialButton; a view with id button of another class fails the cast at
            // this assignment rather than taking the missing-view path.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.dateCard;
            View dateCardView = ViewBindings.findChildViewById(rootView, id);
            if (dateCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding dateCard = app.ui.binding.ImageTwoTextBinding.bind(dateCardView);

            id = R.id.emailCard;
            View emailCardView = ViewBindings.findChildViewById(rootView, id);
            if (emailCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding emailCard = app.ui.binding.ImageTwoTextBinding.bind(emailCardView);

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            // firstText and secondText are plain TextViews resolved between the card lookups;
            // their position in this sequence only matters for which id a failure names.
            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.messageCard;
            View messageCardView = ViewBindings.findChildViewById(rootView, id);
            if (messageCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding messageCard = app.ui.binding.ImageTwoTextBinding.bind(messageCardView);

            id = R.id.pcmCard;
            View pcmCardView = ViewBindings.findChildViewById(rootView, id);
            if (pcmCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding pcmCard = app.ui.binding.ImageTwoTextBinding.bind(pcmCardView);

            // Example: if phoneCard is absent, the lookups for authorCard through pcmCard have
            // already run and their card bindings are discarded with the thrown exception.
            id = R.id.phoneCard;
            View phoneCardView = ViewBindings.findChildViewById(rootView, id);
            if (phoneCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding phoneCard = app.ui.binding.ImageTwoTextBinding.bind(phoneCardView);

            // progressBar comes after ten earlier lookups, so a layout missing both progressBar
            // and an earlier card reports the card.
            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.propertyCard;
            View propertyCardView = ViewBindings.findChildViewById(rootView, id);
            if (propertyCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding propertyCard = app.ui.binding.ImageTwoTextBinding.bind(propertyCardView);

            // realtorCard and realtorNameCard are distinct ids, each wrapped in its own
            // ImageTwoTextBinding; the layout must define both.
            id = R.id.realtorCard;
            View realtorCardView = ViewBindings.findChildViewById(rootView, id);
            if (realtorCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding realtorCard = app.ui.binding.ImageTwoTextBinding.bind(realtorCardView);

            id = R.id.realtorNameCard;
            View realtorNameCardView = ViewBindings.findChildViewById(rootView, id);
            if (realtorNameCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding realtorNameCard = app.ui.binding.ImageTwoTextBinding.bind(realtorNameCardView);

            id = R.id.scrollView;
            // NestedScrollView from androidx.core; like the other plain views it is stored
            // directly, with no nested binding.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            // Resolved from rootView rather than from scrollView, so it is found at any depth
            // below the root, including inside the scroll view.
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.showingDataCard;
            // showingDataCard, showingTypeCard, showtimeAltCard and showtimeCard follow the same
            // find-then-wrap pattern; each wrap runs immediately, so a fault in one card stops the
            // rest.
            View showingDataCardView = ViewBindings.findChildViewById(rootView, id);
            if (showingDataCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding showingDataCard = app.ui.binding.ImageTwoTextBinding.bind(showingDataCardView);

            id = R.id.showingTypeCard;
            View showingTypeCardView = ViewBindings.findChildViewById(rootView, id);
            if (showingTypeCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding showingTypeCard = app.ui.binding.ImageTwoTextBinding.bind(showingTypeCardView);

            id = R.id.showtimeAltCard;
            View showtimeAltCardView = ViewBindings.findChildViewById(rootView, id);
            if (showtimeAltCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding showtimeAltCard = app.ui.binding.ImageTwoTextBinding.bind(showtimeAltCardView);

            id = R.id.showtimeCard;
            View showtimeCardView = ViewBindings.findChildViewById(rootView, id);
            if (showtimeCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding showtimeCard = app.ui.binding.ImageTwoTextBinding.bind(showtimeCardView);

            id = R.id.subjectCard;
            View subjectCardView = ViewBindings.findChildViewById(rootView, id);
            if (subjectCardView == null) {
                break missingId;
            }
            app.ui.binding.ImageTwoTextBinding subjectCard = app.ui.binding.ImageTwoTextBinding.bind(subjectCardView);

            id = R.id.toolbar;
            // toolbar is checked last, so a layout missing only the toolbar still runs every
            // card's ImageTwoTextBinding.bind before failing.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all twenty-three children resolved; a root that is not
            // a LinearLayout throws ClassCastException here instead of the missing-view exception.
            return new LeadsFragmentDetailsBinding((android.widget.LinearLayout) rootView, authorCard, btCard, button, dateCard, emailCard, errorView, firstText, messageCard, pcmCard, phoneCard, progressBar, propertyCard, realtorCard, realtorNameCard, scrollView, scrollViewLayout, secondText, showingDataCard, showingTypeCard, showtimeAltCard, showtimeCard, subjectCard, toolbar);
        }
        // Example: with messageCard absent, id holds R.id.messageCard and the message ends with
        // id/messageCard; any later missing ids go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
