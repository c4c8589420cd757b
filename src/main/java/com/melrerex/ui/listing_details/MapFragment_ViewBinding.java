/*
 * Binds MapFragment's two address TextViews and wires four click targets to its handlers; unbind
 * undoes all of it. Every view is looked up with findRequiredView, which throws if the layout
 * lacks one, so the layout must contain all six ids. The directions button and the see-directions
 * view both call onDirectionsClick. The click listeners debounce, so a rapid second tap is
 * ignored.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melrerex.androidapp.R;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, which marks the bindings as cleared.
     */
    private MapFragment target;

    /**
     * The click views are kept so unbind can detach their listeners.
     */
    private View driveTimeView;
    private View seeStreetViewView;
    private View directionsFabView;
    private View seeDirectionsView;

    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        target.addressLineOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_line_one, "field 'addressLineOne'", TextView.class);
        target.addressLineTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_line_two, "field 'addressLineTwo'", TextView.class);

        driveTimeView = butterknife.internal.Utils.findRequiredView(source, R.id.drive_time, "method 'onDriveTimeClick'");
        driveTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriveTimeClick();
            }
        });

        seeStreetViewView = butterknife.internal.Utils.findRequiredView(source, R.id.see_street_view, "method 'onStreetViewClick'");
        seeStreetViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStreetViewClick();
            }
        });

        directionsFabView = butterknife.internal.Utils.findRequiredView(source, R.id.directions_fab, "method 'onDirectionsClick'");
        directionsFabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDirectionsClick();
            }
        });

        seeDirectionsView = butterknife.internal.Utils.findRequiredView(source, R.id.see_directions_view, "method 'onDirectionsClick'");
        seeDirectionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDirectionsClick();
            }
        });
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addressLineOne = null;
        target.addressLineTwo = null;

        // Removing each listener stops these views from calling into the fragment after unbinding.
        driveTimeView.setOnClickListener(null);
        driveTimeView = null;

        seeStreetViewView.setOnClickListener(null);
        seeStreetViewView = null;

        directionsFabView.setOnClickListener(null);
        directionsFabView = null;

        seeDirectionsView.setOnClickListener(null);
        seeDirectionsView = null;
    }
}
