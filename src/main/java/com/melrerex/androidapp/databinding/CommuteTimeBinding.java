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
 * Holds the views of commute_time. Every view is required: bind throws if one is absent.
 */
public final class CommuteTimeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.AutoCompleteTextView arrivalAddressText;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.view.View button2;

    @NonNull
    public final com.google.android.material.button.MaterialButton calculateButton;

    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.view.View collapsibleGroup;

    @NonNull
    public final android.widget.TextView confidence;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final com.google.android.material.button.MaterialButton documentsButton;

    @NonNull
    public final android.widget.ImageView expandIcon;

    @NonNull
    public final android.widget.TextView marginOfErrorText;

    @NonNull
    public final android.widget.ImageView marketIcon;

    @NonNull
    public final android.widget.TextView marketRange;

    @NonNull
    public final android.widget.TextView marketValue;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView titleText;

    private CommuteTimeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull android.widget.AutoCompleteTextView arrivalAddressText, @NonNull android.widget.TextView arrivalTimeValue, @NonNull android.widget.ImageView brokerLogo, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.view.View button2, @NonNull com.google.android.material.button.MaterialButton calculateButton, @NonNull android.view.View chevron, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.view.View collapsibleGroup, @NonNull android.widget.TextView confidence, @NonNull android.widget.TextView descriptionText, @NonNull com.google.android.material.button.MaterialButton documentsButton, @NonNull android.widget.ImageView expandIcon, @NonNull android.widget.TextView marginOfErrorText, @NonNull android.widget.ImageView marketIcon, @NonNull android.widget.TextView marketRange, @NonNull android.widget.TextView marketValue, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView price, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.arrivalAddressText = arrivalAddressText;
        this.arrivalTimeValue = arrivalTimeValue;
        this.brokerLogo = brokerLogo;
        this.button = button;
        this.button2 = button2;
        this.calculateButton = calculateButton;
        this.chevron = chevron;
        this.clearButton = clearButton;
        this.collapsibleGroup = collapsibleGroup;
        this.confidence = confidence;
        this.descriptionText = descriptionText;
        this.documentsButton = documentsButton;
        this.expandIcon = expandIcon;
        this.marginOfErrorText = marginOfErrorText;
        this.marketIcon = marketIcon;
        this.marketRange = marketRange;
        this.marketValue = marketValue;
        this.nameText = nameText;
        this.price = price;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommuteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.commute_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommuteTimeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.arrivalAddressText;
            android.widget.AutoCompleteTextView arrivalAddressText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalAddressText == null) {
                break missingId;
            }

            id = R.id.arrivalTimeValue;
            android.widget.TextView arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            android.view.View button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.calculateButton;
            com.google.android.material.button.MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.chevron;
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.collapsibleGroup;
            android.view.View collapsibleGroup = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleGroup == null) {
                break missingId;
            }

            id = R.id.confidence;
            android.widget.TextView confidence = ViewBindings.findChildViewById(rootView, id);
            if (confidence == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.documentsButton;
            com.google.android.material.button.MaterialButton documentsButton = ViewBindings.findChildViewById(rootView, id);
            if (documentsButton == null) {
                break missingId;
            }

            id = R.id.expandIcon;
            android.widget.ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.marginOfErrorText;
            android.widget.TextView marginOfErrorText = ViewBindings.findChildViewById(rootView, id);
            if (marginOfErrorText == null) {
                break missingId;
            }

            id = R.id.marketIcon;
            android.widget.ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }

            id = R.id.marketRange;
            android.widget.TextView marketRange = ViewBindings.findChildViewById(rootView, id);
            if (marketRange == null) {
                break missingId;
            }

            id = R.id.marketValue;
            android.widget.TextView marketValue = ViewBindings.findChildViewById(rootView, id);
            if (marketValue == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.price;
            android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CommuteTimeBinding((android.widget.LinearLayout) rootView, addressText, arrivalAddressText, arrivalTimeValue, brokerLogo, button, button2, calculateButton, chevron, clearButton, collapsibleGroup, confidence, descriptionText, documentsButton, expandIcon, marginOfErrorText, marketIcon, marketRange, marketValue, nameText, price, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
