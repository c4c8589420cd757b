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
 * Holds the views of empty_item. Every view is required: bind throws if one is absent.
 */
public final class EmptyItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.EditText arrivalAddressText;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    @NonNull
    public final android.view.View blurredPlaceholder;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.view.View button2;

    @NonNull
    public final com.google.android.material.button.MaterialButton calculateButton;

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    @NonNull
    public final android.view.View chartGroup;

    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.view.View collapsibleGroup;

    @NonNull
    public final android.widget.TextView confidence;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.view.View datesDivider;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final EmptyItemDesktopLegendBinding desktopLegend;

    @NonNull
    public final com.google.android.material.button.MaterialButton documentsButton;

    @NonNull
    public final android.widget.ImageView expandIcon;

    @NonNull
    public final android.widget.TextView lastUpdatedDateText;

    @NonNull
    public final android.widget.TextView marginOfErrorText;

    @NonNull
    public final android.widget.ImageView marketIcon;

    @NonNull
    public final android.widget.TextView marketRange;

    @NonNull
    public final android.widget.TextView marketValue;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final EmptyItemMobileLegendBinding mobileLegend;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton seeMoreButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signInButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;

    @NonNull
    public final android.widget.TextView sourceLastUpdatedDateText;

    @NonNull
    public final android.view.View statusColorView;

    @NonNull
    public final android.widget.TextView tagLine;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View totalLeadsStat;

    @NonNull
    public final EmptyItemTotalLegendBinding totalLegend;

    @NonNull
    public final android.view.View totalSharesStat;

    @NonNull
    public final android.view.View totalViewsStat;

    private EmptyItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull android.widget.EditText arrivalAddressText, @NonNull android.widget.TextView arrivalTimeValue, @NonNull android.view.View blurredPlaceholder, @NonNull android.widget.ImageView brokerLogo, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.view.View button2, @NonNull com.google.android.material.button.MaterialButton calculateButton, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.view.View chartGroup, @NonNull android.view.View chevron, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.view.View collapsibleGroup, @NonNull android.widget.TextView confidence, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.view.View datesDivider, @NonNull android.widget.TextView descriptionText, @NonNull EmptyItemDesktopLegendBinding desktopLegend, @NonNull com.google.android.material.button.MaterialButton documentsButton, @NonNull android.widget.ImageView expandIcon, @NonNull android.widget.TextView lastUpdatedDateText, @NonNull android.widget.TextView marginOfErrorText, @NonNull android.widget.ImageView marketIcon, @NonNull android.widget.TextView marketRange, @NonNull android.widget.TextView marketValue, @NonNull android.widget.TextView messageText, @NonNull EmptyItemMobileLegendBinding mobileLegend, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView price, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton seeMoreButton, @NonNull com.google.android.material.button.MaterialButton signInButton, @NonNull com.google.android.material.button.MaterialButton signUpButton, @NonNull android.widget.TextView sourceLastUpdatedDateText, @NonNull android.view.View statusColorView, @NonNull android.widget.TextView tagLine, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.view.View totalLeadsStat, @NonNull EmptyItemTotalLegendBinding totalLegend, @NonNull android.view.View totalSharesStat, @NonNull android.view.View totalViewsStat) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.arrivalAddressText = arrivalAddressText;
        this.arrivalTimeValue = arrivalTimeValue;
        this.blurredPlaceholder = blurredPlaceholder;
        this.brokerLogo = brokerLogo;
        this.button = button;
        this.button2 = button2;
        this.calculateButton = calculateButton;
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.chevron = chevron;
        this.clearButton = clearButton;
        this.collapsibleGroup = collapsibleGroup;
        this.confidence = confidence;
        this.contentLayout = contentLayout;
        this.datesDivider = datesDivider;
        this.descriptionText = descriptionText;
        this.desktopLegend = desktopLegend;
        this.documentsButton = documentsButton;
        this.expandIcon = expandIcon;
        this.lastUpdatedDateText = lastUpdatedDateText;
        this.marginOfErrorText = marginOfErrorText;
        this.marketIcon = marketIcon;
        this.marketRange = marketRange;
        this.marketValue = marketValue;
        this.messageText = messageText;
        this.mobileLegend = mobileLegend;
        this.nameText = nameText;
        this.price = price;
        this.recyclerView = recyclerView;
        this.seeMoreButton = seeMoreButton;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.sourceLastUpdatedDateText = sourceLastUpdatedDateText;
        this.statusColorView = statusColorView;
        this.tagLine = tagLine;
        this.title = title;
        this.titleText = titleText;
        this.totalLeadsStat = totalLeadsStat;
        this.totalLegend = totalLegend;
        this.totalSharesStat = totalSharesStat;
        this.totalViewsStat = totalViewsStat;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.arrivalAddressText;
            android.widget.EditText arrivalAddressText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalAddressText == null) {
                break missingId;
            }

            id = R.id.arrivalTimeValue;
            android.widget.TextView arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.blurredPlaceholder;
            android.view.View blurredPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (blurredPlaceholder == null) {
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

            id = R.id.chart;
            com.github.mikephil.charting.charts.BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartGroup;
            android.view.View chartGroup = ViewBindings.findChildViewById(rootView, id);
            if (chartGroup == null) {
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

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.datesDivider;
            android.view.View datesDivider = ViewBindings.findChildViewById(rootView, id);
            if (datesDivider == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.desktopLegend;
            View desktopLegendView = ViewBindings.findChildViewById(rootView, id);
            if (desktopLegendView == null) {
                break missingId;
            }
            EmptyItemDesktopLegendBinding desktopLegend = EmptyItemDesktopLegendBinding.bind(desktopLegendView);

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

            id = R.id.lastUpdatedDateText;
            android.widget.TextView lastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedDateText == null) {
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

            id = R.id.messageText;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.mobileLegend;
            View mobileLegendView = ViewBindings.findChildViewById(rootView, id);
            if (mobileLegendView == null) {
                break missingId;
            }
            EmptyItemMobileLegendBinding mobileLegend = EmptyItemMobileLegendBinding.bind(mobileLegendView);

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

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seeMoreButton;
            com.google.android.material.button.MaterialButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = R.id.signInButton;
            com.google.android.material.button.MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            com.google.android.material.button.MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.sourceLastUpdatedDateText;
            android.widget.TextView sourceLastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (sourceLastUpdatedDateText == null) {
                break missingId;
            }

            id = R.id.statusColorView;
            android.view.View statusColorView = ViewBindings.findChildViewById(rootView, id);
            if (statusColorView == null) {
                break missingId;
            }

            id = R.id.tagLine;
            android.widget.TextView tagLine = ViewBindings.findChildViewById(rootView, id);
            if (tagLine == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.totalLeadsStat;
            android.view.View totalLeadsStat = ViewBindings.findChildViewById(rootView, id);
            if (totalLeadsStat == null) {
                break missingId;
            }

            id = R.id.totalLegend;
            View totalLegendView = ViewBindings.findChildViewById(rootView, id);
            if (totalLegendView == null) {
                break missingId;
            }
            EmptyItemTotalLegendBinding totalLegend = EmptyItemTotalLegendBinding.bind(totalLegendView);

            id = R.id.totalSharesStat;
            android.view.View totalSharesStat = ViewBindings.findChildViewById(rootView, id);
            if (totalSharesStat == null) {
                break missingId;
            }

            id = R.id.totalViewsStat;
            android.view.View totalViewsStat = ViewBindings.findChildViewById(rootView, id);
            if (totalViewsStat == null) {
                break missingId;
            }

            return new EmptyItemBinding((android.widget.LinearLayout) rootView, addressText, arrivalAddressText, arrivalTimeValue, blurredPlaceholder, brokerLogo, button, button2, calculateButton, chart, chartGroup, chevron, clearButton, collapsibleGroup, confidence, contentLayout, datesDivider, descriptionText, desktopLegend, documentsButton, expandIcon, lastUpdatedDateText, marginOfErrorText, marketIcon, marketRange, marketValue, messageText, mobileLegend, nameText, price, recyclerView, seeMoreButton, signInButton, signUpButton, sourceLastUpdatedDateText, statusColorView, tagLine, title, titleText, totalLeadsStat, totalLegend, totalSharesStat, totalViewsStat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
