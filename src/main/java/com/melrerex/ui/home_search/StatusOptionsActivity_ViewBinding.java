/*
 * Wires StatusOptionsActivity's fields and handlers to views in an already inflated layout, then
 * detaches them again in unbind. The constructor looks up each required view under a root view and
 * stores it in the matching field of the target. It attaches a checked-change listener to the sold
 * switch and click listeners to the three month buttons. It keeps its own references to those four
 * views so that unbind can remove their listeners after the target's fields have been cleared.
 * unbind may run only once per binding.
 */
package com.melrerex.ui.home_search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.melrerex.androidapp.R;

/**
 * Holds the target until unbind. Its null state marks a binding that has already been cleared.
 */
public class StatusOptionsActivity_ViewBinding implements Unbinder {
    private StatusOptionsActivity target;

    /**
     * The views that carry listeners are kept here rather than read back from the target, because
     * unbind nulls the target's fields before it removes the listeners.
     */
    private View soldSwitchView;
    private View months6ButtonView;
    private View months12ButtonView;
    private View months24ButtonView;

    public StatusOptionsActivity_ViewBinding(StatusOptionsActivity target) {
        // Uses the window's decor view as the lookup root, so it has to run after the activity has
        // set its content view, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public StatusOptionsActivity_ViewBinding(final StatusOptionsActivity target, View source) {
        this.target = target;

        View view;
        // Each ButterKnife Utils lookup throws IllegalStateException when the id is absent or the
        // view has another type. The quoted description names the field in that error.
        target.pendingPeriodSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pending_period_section, "field 'pendingPeriodSection'", LinearLayout.class);
        target.soldLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_label, "field 'soldLabel'", TextView.class);
        // findRequiredView followed by castView gives the untyped view for the listener and the
        // typed view for the field from a single lookup.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.sold_switch, "field 'soldSwitch' and method 'onSoldSwitchChanged'");
        target.soldSwitch = butterknife.internal.Utils.castView(view, R.id.sold_switch, "field 'soldSwitch'", SwitchCompat.class);
        soldSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes only the new checked state on, not the button that changed.
                target.onSoldSwitchChanged(isChecked);
            }
        });
        target.soldSwitchSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_switch_section, "field 'soldSwitchSection'", LinearLayout.class);
        target.soldPriceLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_layout, "field 'soldPriceLayout'", LinearLayout.class);
        target.soldPriceMinSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_min_spinner, "field 'soldPriceMinSpinner'", Spinner.class);
        target.soldPriceMaxSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_max_spinner, "field 'soldPriceMaxSpinner'", Spinner.class);
        target.soldPeriodLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_period_layout, "field 'soldPeriodLayout'", LinearLayout.class);
        target.soldPeriodNonRealtorSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_period_non_realtor_section, "field 'soldPeriodNonRealtorSection'", LinearLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.months_6_button, "field 'months6Button' and method 'months6ButtonOnClick'");
        target.months6Button = butterknife.internal.Utils.castView(view, R.id.months_6_button, "field 'months6Button'", TextView.class);
        months6ButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // first one has been handled, so a fast double tap reaches the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.months6ButtonOnClick(v);
            }
        });
        // The 12-month button calls the same months6ButtonOnClick handler and passes the clicked
        // view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.months_12_button, "field 'months12Button' and method 'months6ButtonOnClick'");
        target.months12Button = butterknife.internal.Utils.castView(view, R.id.months_12_button, "field 'months12Button'", TextView.class);
        months12ButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.months6ButtonOnClick(v);
            }
        });
        // The 24-month button also calls months6ButtonOnClick, so that one method receives clicks
        // from all three month buttons.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.months_24_button, "field 'months24Button' and method 'months6ButtonOnClick'");
        target.months24Button = butterknife.internal.Utils.castView(view, R.id.months_24_button, "field 'months24Button'", TextView.class);
        months24ButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.months6ButtonOnClick(v);
            }
        });
        target.soldPeriodRealtorSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_period_realtor_section, "field 'soldPeriodRealtorSection'", LinearLayout.class);
        target.soldPriceSqFtLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_layout, "field 'soldPriceSqFtLayout'", RelativeLayout.class);
        target.soldPriceSqFtMinSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_min_spinner, "field 'soldPriceSqFtMinSpinner'", Spinner.class);
        target.soldPriceSqFtMaxSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sold_price_sq_ft_max_spinner, "field 'soldPriceSqFtMaxSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is nulled before any other step, so a
        // second call to unbind fails fast with the exception below.
        StatusOptionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pendingPeriodSection = null;
        target.soldLabel = null;
        target.soldSwitch = null;
        target.soldSwitchSection = null;
        target.soldPriceLayout = null;
        target.soldPriceMinSpinner = null;
        target.soldPriceMaxSpinner = null;
        target.soldPeriodLayout = null;
        target.soldPeriodNonRealtorSection = null;
        target.months6Button = null;
        target.months12Button = null;
        target.months24Button = null;
        target.soldPeriodRealtorSection = null;
        target.soldPriceSqFtLayout = null;
        target.soldPriceSqFtMinSpinner = null;
        target.soldPriceSqFtMaxSpinner = null;
        ((CompoundButton) soldSwitchView).setOnCheckedChangeListener(null);
        soldSwitchView = null;
        months6ButtonView.setOnClickListener(null);
        months6ButtonView = null;
        months12ButtonView.setOnClickListener(null);
        months12ButtonView = null;
        months24ButtonView.setOnClickListener(null);
        months24ButtonView = null;

    }
}
