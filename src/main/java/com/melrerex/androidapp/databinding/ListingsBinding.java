/*
 * Collects the views of the listings layout into one object: a WindowInsetsFrameLayout root, text
 * views, material buttons, a BarChart, a RecyclerView and three nested bindings for legend
 * sub-layouts. inflate creates the tree and delegates to bind. bind looks up twenty-one children
 * by id in a fixed sequence and breaks out at the first null. Three of the found views are handed
 * to their own binding's bind before the lookups continue. Only when every lookup succeeds does
 * bind call the private constructor, so every public field is non-null.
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
 * Holds the views of listings. Every view is required: bind throws if one is absent.
 */
public final class ListingsBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, after it is cast to WindowInsetsFrameLayout.
     */
    @NonNull
    private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

    @NonNull
    public final android.view.View blurredPlaceholder;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    @NonNull
    public final android.view.View chartGroup;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.view.View datesDivider;

    /**
     * A nested binding built from the view with id desktopLegend, not a view itself; its colorView
     * and labelText are reached through it.
     */
    @NonNull
    public final ListingsDesktopLegendBinding desktopLegend;

    @NonNull
    public final android.widget.TextView lastUpdatedDateText;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * A nested binding wrapping the view found under mobileLegend; its members come from that
     * binding's own bind.
     */
    @NonNull
    public final ListingsMobileLegendBinding mobileLegend;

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
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View totalLeadsStat;

    /**
     * A nested binding wrapping the view found under totalLegend, built the same way as the other
     * two legends.
     */
    @NonNull
    public final ListingsTotalLegendBinding totalLegend;

    @NonNull
    public final android.view.View totalSharesStat;

    @NonNull
    public final android.view.View totalViewsStat;

    /**
     * Takes the root plus all twenty-one values in the same order as the fields. bind is the sole
     * caller, so nulls never reach it.
     */
    private ListingsBinding(@NonNull com.melrerex.ui.base.WindowInsetsFrameLayout rootView, @NonNull android.view.View blurredPlaceholder, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.view.View chartGroup, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.view.View datesDivider, @NonNull ListingsDesktopLegendBinding desktopLegend, @NonNull android.widget.TextView lastUpdatedDateText, @NonNull android.widget.TextView messageText, @NonNull ListingsMobileLegendBinding mobileLegend, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton seeMoreButton, @NonNull com.google.android.material.button.MaterialButton signInButton, @NonNull com.google.android.material.button.MaterialButton signUpButton, @NonNull android.widget.TextView sourceLastUpdatedDateText, @NonNull android.view.View statusColorView, @NonNull android.widget.TextView titleText, @NonNull android.view.View totalLeadsStat, @NonNull ListingsTotalLegendBinding totalLegend, @NonNull android.view.View totalSharesStat, @NonNull android.view.View totalViewsStat) {
        this.rootView = rootView;
        this.blurredPlaceholder = blurredPlaceholder;
        this.button = button;
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.contentLayout = contentLayout;
        this.datesDivider = datesDivider;
        this.desktopLegend = desktopLegend;
        this.lastUpdatedDateText = lastUpdatedDateText;
        this.messageText = messageText;
        this.mobileLegend = mobileLegend;
        this.recyclerView = recyclerView;
        this.seeMoreButton = seeMoreButton;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.sourceLastUpdatedDateText = sourceLastUpdatedDateText;
        this.statusColorView = statusColorView;
        this.titleText = titleText;
        this.totalLeadsStat = totalLeadsStat;
        this.totalLegend = totalLegend;
        this.totalSharesStat = totalSharesStat;
        this.totalViewsStat = totalViewsStat;
    }

    /**
     * Narrows ViewBinding's View return type to the concrete root class, so callers can use the
     * root's own type without casting.
     */
    @Override
    @NonNull
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards only on request. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.blurredPlaceholder;
            android.view.View blurredPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (blurredPlaceholder == null) {
                break missingId;
            }

            id = R.id.button;
            // findChildViewById is generic in its return type, so the MaterialButton type comes
            // from this assignment. A view of another class under this id fails with
            // ClassCastException here rather than returning null.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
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

            id = R.id.desktopLegend;
            // Fetched as a plain View because it is only the root of the included legend layout;
            // typed access comes from the nested bind.
            View desktopLegendView = ViewBindings.findChildViewById(rootView, id);
            if (desktopLegendView == null) {
                break missingId;
            }
            // Runs the nested binding's own lookups now. An exception from it leaves this method
            // before lastUpdatedDateText and the later views are searched.
            ListingsDesktopLegendBinding desktopLegend = ListingsDesktopLegendBinding.bind(desktopLegendView);

            id = R.id.lastUpdatedDateText;
            android.widget.TextView lastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedDateText == null) {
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
            // As with desktopLegend, a failure inside this nested bind stops the method before
            // recyclerView is looked up.
            ListingsMobileLegendBinding mobileLegend = ListingsMobileLegendBinding.bind(mobileLegendView);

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
            // The third nested bind. An exception here skips the totalSharesStat and
            // totalViewsStat lookups.
            ListingsTotalLegendBinding totalLegend = ListingsTotalLegendBinding.bind(totalLegendView);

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

            // The cast requires the layout's root to be a WindowInsetsFrameLayout; any other root
            // class throws ClassCastException.
            return new ListingsBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, blurredPlaceholder, button, chart, chartGroup, contentLayout, datesDivider, desktopLegend, lastUpdatedDateText, messageText, mobileLegend, recyclerView, seeMoreButton, signInButton, signUpButton, sourceLastUpdatedDateText, statusColorView, titleText, totalLeadsStat, totalLegend, totalSharesStat, totalViewsStat);
        }
        // Worked case: if recyclerView is missing, the ten lookups before it succeeded, including
        // the two nested legend binds. id then holds R.id.recyclerView, and the message ends with
        // id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
