/*
 * Looks up the views of MlsFragment's layout, assigns them to the fragment's fields, wires the
 * appointment row's click, and clears all of it on unbind. The constructor finds each view in the
 * source hierarchy by id, and a missing view or wrong type fails with the quoted field description
 * in the message. Field and view names match MlsFragment's annotations one for one. The
 * appointment row is also kept here so unbind can remove its listener after the fragment's field
 * has been cleared.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class MlsFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MlsFragment target;

    /**
     * A separate reference to the clicked row, so unbind can detach its listener whatever the
     * fragment's field holds.
     */
    private View appointmentLayoutView;

    /**
     * Must run after the layout is inflated, since every lookup requires its view to exist in
     * source.
     */
    public MlsFragment_ViewBinding(final MlsFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        target.sourceNotice = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.source_notice, "field 'sourceNotice'", TextView.class);
        target.dom_layout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.dom_layout, "field 'dom_layout'", RelativeLayout.class);
        target.tv_dom = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.tv_dom, "field 'tv_dom'", TextView.class);
        target.headerDivider = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.header_divider, "field 'headerDivider'");

        target.buttonsCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.buttons_card, "field 'buttonsCard'", LinearLayout.class);
        target.showingButtonsCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.showing_buttons_card, "field 'showingButtonsCard'", LinearLayout.class);
        View view;
        // Looked up once and used both as the field and as the click source; the description names
        // both, so a failure reports the field and the handler.
        view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.appointmentLayout, "field 'appointmentLayout' and method 'appointmentLayoutOnCLick'");
        target.appointmentLayout = Utils.castView(view, com.melrerex.androidapp.R.id.appointmentLayout, "field 'appointmentLayout'", RelativeLayout.class);
        appointmentLayoutView = view;
        // The debouncing listener keeps rapid repeat taps from each calling the fragment's dial
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.appointmentLayoutOnCLick();
            }
        });
        target.appointmentNumberText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.appointmentNumber, "field 'appointmentNumberText'", TextView.class);
        target.appointmentNumberCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.appointmentNumberCard, "field 'appointmentNumberCard'", ConstraintLayout.class);
        target.appointmentSourceCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.appointmentSourceCard, "field 'appointmentSourceCard'", ConstraintLayout.class);
        target.showingInstructionsCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.showingInstructionsCard, "field 'showingInstructionsCard'", ConstraintLayout.class);
        target.appointmentDivider = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.appointment_divider, "field 'appointmentDivider'");

        target.homeOwnerCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.homeOwnerCard, "field 'homeOwnerCard'", ConstraintLayout.class);
        target.drivingDirectionsCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.drivingDirectionsCard, "field 'drivingDirectionsCard'", ConstraintLayout.class);
        target.listingPriceCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listingPriceCard, "field 'listingPriceCard'", ConstraintLayout.class);
        target.listingStatusCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listingStatusCard, "field 'listingStatusCard'", ConstraintLayout.class);
        target.publicRemarksCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.publicRemarksCard, "field 'publicRemarksCard'", ConstraintLayout.class);
        target.privateRemarksCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.privateRemarksCard, "field 'privateRemarksCard'", ConstraintLayout.class);
        target.expirationDateCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.expirationDateCard, "field 'expirationDateCard'", ConstraintLayout.class);
        target.extraInfoCard = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.extra_info_card, "field 'extraInfoCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        final MlsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.errorView = null;
        target.scrollView = null;

        target.sourceNotice = null;
        target.dom_layout = null;
        target.tv_dom = null;
        target.headerDivider = null;

        target.buttonsCard = null;
        target.showingButtonsCard = null;
        target.appointmentLayout = null;
        target.appointmentNumberText = null;
        target.appointmentNumberCard = null;
        target.appointmentSourceCard = null;
        target.showingInstructionsCard = null;
        target.appointmentDivider = null;

        target.homeOwnerCard = null;
        target.drivingDirectionsCard = null;
        target.listingPriceCard = null;
        target.listingStatusCard = null;
        target.publicRemarksCard = null;
        target.privateRemarksCard = null;
        target.expirationDateCard = null;
        target.extraInfoCard = null;

        // Detaching the listener drops the anonymous class's reference to the fragment held by the
        // view.
        appointmentLayoutView.setOnClickListener(null);
        appointmentLayoutView = null;
    }

}
