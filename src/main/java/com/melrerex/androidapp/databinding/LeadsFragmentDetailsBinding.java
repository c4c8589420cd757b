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
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView authorCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView btCard;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.card.MaterialCardView dateCard;

    @NonNull
    public final LeadsFragmentDetailsEmailCardBinding emailCard;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final LeadsFragmentDetailsMessageCardBinding messageCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView pcmCard;

    @NonNull
    public final LeadsFragmentDetailsPhoneCardBinding phoneCard;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final LeadsFragmentDetailsPropertyCardBinding propertyCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView realtorCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView realtorNameCard;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final LeadsFragmentDetailsShowingDataCardBinding showingDataCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView showingTypeCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView showtimeAltCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView showtimeCard;

    @NonNull
    public final LeadsFragmentDetailsSubjectCardBinding subjectCard;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private LeadsFragmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.card.MaterialCardView authorCard, @NonNull com.google.android.material.card.MaterialCardView btCard, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.card.MaterialCardView dateCard, @NonNull LeadsFragmentDetailsEmailCardBinding emailCard, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.TextView firstText, @NonNull LeadsFragmentDetailsMessageCardBinding messageCard, @NonNull com.google.android.material.card.MaterialCardView pcmCard, @NonNull LeadsFragmentDetailsPhoneCardBinding phoneCard, @NonNull android.widget.ProgressBar progressBar, @NonNull LeadsFragmentDetailsPropertyCardBinding propertyCard, @NonNull com.google.android.material.card.MaterialCardView realtorCard, @NonNull com.google.android.material.card.MaterialCardView realtorNameCard, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.TextView secondText, @NonNull LeadsFragmentDetailsShowingDataCardBinding showingDataCard, @NonNull com.google.android.material.card.MaterialCardView showingTypeCard, @NonNull com.google.android.material.card.MaterialCardView showtimeAltCard, @NonNull com.google.android.material.card.MaterialCardView showtimeCard, @NonNull LeadsFragmentDetailsSubjectCardBinding subjectCard, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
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

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadsFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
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
            com.google.android.material.card.MaterialCardView authorCard = ViewBindings.findChildViewById(rootView, id);
            if (authorCard == null) {
                break missingId;
            }

            id = R.id.btCard;
            com.google.android.material.card.MaterialCardView btCard = ViewBindings.findChildViewById(rootView, id);
            if (btCard == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.dateCard;
            com.google.android.material.card.MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
            if (dateCard == null) {
                break missingId;
            }

            id = R.id.emailCard;
            View emailCardView = ViewBindings.findChildViewById(rootView, id);
            if (emailCardView == null) {
                break missingId;
            }
            LeadsFragmentDetailsEmailCardBinding emailCard = LeadsFragmentDetailsEmailCardBinding.bind(emailCardView);

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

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
            LeadsFragmentDetailsMessageCardBinding messageCard = LeadsFragmentDetailsMessageCardBinding.bind(messageCardView);

            id = R.id.pcmCard;
            com.google.android.material.card.MaterialCardView pcmCard = ViewBindings.findChildViewById(rootView, id);
            if (pcmCard == null) {
                break missingId;
            }

            id = R.id.phoneCard;
            View phoneCardView = ViewBindings.findChildViewById(rootView, id);
            if (phoneCardView == null) {
                break missingId;
            }
            LeadsFragmentDetailsPhoneCardBinding phoneCard = LeadsFragmentDetailsPhoneCardBinding.bind(phoneCardView);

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
            LeadsFragmentDetailsPropertyCardBinding propertyCard = LeadsFragmentDetailsPropertyCardBinding.bind(propertyCardView);

            id = R.id.realtorCard;
            com.google.android.material.card.MaterialCardView realtorCard = ViewBindings.findChildViewById(rootView, id);
            if (realtorCard == null) {
                break missingId;
            }

            id = R.id.realtorNameCard;
            com.google.android.material.card.MaterialCardView realtorNameCard = ViewBindings.findChildViewById(rootView, id);
            if (realtorNameCard == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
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
            View showingDataCardView = ViewBindings.findChildViewById(rootView, id);
            if (showingDataCardView == null) {
                break missingId;
            }
            LeadsFragmentDetailsShowingDataCardBinding showingDataCard = LeadsFragmentDetailsShowingDataCardBinding.bind(showingDataCardView);

            id = R.id.showingTypeCard;
            com.google.android.material.card.MaterialCardView showingTypeCard = ViewBindings.findChildViewById(rootView, id);
            if (showingTypeCard == null) {
                break missingId;
            }

            id = R.id.showtimeAltCard;
            com.google.android.material.card.MaterialCardView showtimeAltCard = ViewBindings.findChildViewById(rootView, id);
            if (showtimeAltCard == null) {
                break missingId;
            }

            id = R.id.showtimeCard;
            com.google.android.material.card.MaterialCardView showtimeCard = ViewBindings.findChildViewById(rootView, id);
            if (showtimeCard == null) {
                break missingId;
            }

            id = R.id.subjectCard;
            View subjectCardView = ViewBindings.findChildViewById(rootView, id);
            if (subjectCardView == null) {
                break missingId;
            }
            LeadsFragmentDetailsSubjectCardBinding subjectCard = LeadsFragmentDetailsSubjectCardBinding.bind(subjectCardView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new LeadsFragmentDetailsBinding((android.widget.LinearLayout) rootView, authorCard, btCard, button, dateCard, emailCard, errorView, firstText, messageCard, pcmCard, phoneCard, progressBar, propertyCard, realtorCard, realtorNameCard, scrollView, scrollViewLayout, secondText, showingDataCard, showingTypeCard, showtimeAltCard, showtimeCard, subjectCard, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
