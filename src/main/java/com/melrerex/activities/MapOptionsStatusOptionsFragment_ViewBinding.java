/*
 * Connects the status-options fragment's view fields to the views inside a given root view, and
 * later clears those fields. The constructor looks up each view by resource id and casts it to the
 * field's widget type, and it throws if a required view is absent. unbind drops every reference so
 * the fragment no longer holds its views after teardown. The constructor must run before any field
 * is used, and unbind may run only once for each binding.
 */
package com.melrerex.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melrerex.androidapp.R;

public final class MapOptionsStatusOptionsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private MapOptionsStatusOptionsFragment target;

    public MapOptionsStatusOptionsFragment_ViewBinding(MapOptionsStatusOptionsFragment target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, so an error about a missing or wrongly
        // typed view names that field. All 14 fields are bound here.
        target.pendingPeriodSection = Utils.findRequiredViewAsType(source, R.id.pending_period_section, "field 'pendingPeriodSection'", LinearLayout.class);
        target.soldLabel = Utils.findRequiredViewAsType(source, R.id.sold_label, "field 'soldLabel'", TextView.class);
        target.soldSwitch = Utils.findRequiredViewAsType(source, R.id.sold_switch, "field 'soldSwitch'", SwitchCompat.class);
        target.soldSwitchSection = Utils.findRequiredViewAsType(source, R.id.sold_switch_section, "field 'soldSwitchSection'", LinearLayout.class);
        target.soldPriceLayout = Utils.findRequiredViewAsType(source, R.id.sold_price_layout, "field 'soldPriceLayout'", LinearLayout.class);
        target.soldPriceMinSpinner = Utils.findRequiredViewAsType(source, R.id.sold_price_min_spinner, "field 'soldPriceMinSpinner'", Spinner.class);
        target.soldPriceMaxSpinner = Utils.findRequiredViewAsType(source, R.id.sold_price_max_spinner, "field 'soldPriceMaxSpinner'", Spinner.class);
        target.soldPeriodLayout = Utils.findRequiredViewAsType(source, R.id.sold_period_layout, "field 'soldPeriodLayout'", LinearLayout.class);
        target.soldPeriodNonRealtorSection = Utils.findRequiredViewAsType(source, R.id.sold_period_non_realtor_section, "field 'soldPeriodNonRealtorSection'", LinearLayout.class);
        target.soldPeriodNonRealtorButtonToggleGroup = Utils.findRequiredViewAsType(source, R.id.sold_period_non_realtor_button_group, "field 'soldPeriodNonRealtorButtonToggleGroup'", MaterialButtonToggleGroup.class);
        target.soldPeriodRealtorSection = Utils.findRequiredViewAsType(source, R.id.sold_period_realtor_section, "field 'soldPeriodRealtorSection'", LinearLayout.class);
        // Unlike the other section containers, this layout is bound as a RelativeLayout, so the
        // layout file must declare the view with a matching type.
        target.soldPriceSqFtLayout = Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_layout, "field 'soldPriceSqFtLayout'", RelativeLayout.class);
        target.soldPriceSqFtMinSpinner = Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_min_spinner, "field 'soldPriceSqFtMinSpinner'", Spinner.class);
        target.soldPriceSqFtMaxSpinner = Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_max_spinner, "field 'soldPriceSqFtMaxSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local before the field is cleared, so the fragment's fields can
        // still be nulled after this.target is reset.
        MapOptionsStatusOptionsFragment target = this.target;
        if (target == null) {
            // A second unbind on the same binding throws instead of silently succeeding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the views be released even while the fragment instance stays
        // alive. The list mirrors the constructor's lookups one to one.
        target.pendingPeriodSection = null;
        target.soldLabel = null;
        target.soldSwitch = null;
        target.soldSwitchSection = null;
        target.soldPriceLayout = null;
        target.soldPriceMinSpinner = null;
        target.soldPriceMaxSpinner = null;
        target.soldPeriodLayout = null;
        target.soldPeriodNonRealtorSection = null;
        target.soldPeriodNonRealtorButtonToggleGroup = null;
        target.soldPeriodRealtorSection = null;
        target.soldPriceSqFtLayout = null;
        target.soldPriceSqFtMinSpinner = null;
        target.soldPriceSqFtMaxSpinner = null;
    }
}
