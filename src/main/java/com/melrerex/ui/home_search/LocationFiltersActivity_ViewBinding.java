/*
 * Binds the views of a location-filter screen to fields on its activity, wires two click handlers,
 * and undoes that binding on request. The constructor looks up each view by resource id under a
 * root view, casts it to the field's type and stores it on the target. It also keeps the two
 * clickable views in its own fields so unbind can detach their listeners. unbind must run at most
 * once, after construction, and it nulls every field the constructor set.
 */
package com.melrerex.ui.home_search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.MultiSelectSpinner;
import com.melrerex.ui.view.NonFocusingScrollView;
import com.instabug.all.R;

/**
 * The target field doubles as the bound flag: it is non-null from construction until unbind and
 * null afterwards.
 */
public class LocationFiltersActivity_ViewBinding implements Unbinder {
    private LocationFiltersActivity target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View viewCityLayout;
    private View viewResetCriteriaButton;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the layout is set or
     * the required lookups fail.
     */
    public LocationFiltersActivity_ViewBinding(LocationFiltersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationFiltersActivity_ViewBinding(final LocationFiltersActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another class makes Butter Knife
        // throw, naming the field from the description string.
        target.scrollView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.scrollView, "field 'scrollView'", NonFocusingScrollView.class);
        target.cityTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.cityTextView, "field 'cityTextView'", TextView.class);
        target.zipCodeEditText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.zipCodeEditText, "field 'zipCodeEditText'", ZipCodeEditText.class);
        target.subdivisionEditText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.subdivisionEditText, "field 'subdivisionEditText'", EditText.class);
        target.mlsAreaLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.mlsAreaLayout, "field 'mlsAreaLayout'", LinearLayout.class);
        target.mlsAreaSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.mlsAreaSpinner, "field 'mlsAreaSpinner'", MultiSelectSpinner.class);
        target.marketAreaLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.marketAreaLayout, "field 'marketAreaLayout'", LinearLayout.class);
        target.marketAreaSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.marketAreaSpinner, "field 'marketAreaSpinner'", Spinner.class);
        target.schoolDistrictIdLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.schoolDistrictIdLayout, "field 'schoolDistrictIdLayout'", LinearLayout.class);
        target.schoolDistrictIdSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.schoolDistrictIdSpinner, "field 'schoolDistrictIdSpinner'", Spinner.class);
        target.schoolDistrictLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.schoolDistrictLayout, "field 'schoolDistrictLayout'", LinearLayout.class);
        target.schoolDistrictAutoText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.schoolDistrictAutoText, "field 'schoolDistrictAutoText'", AutoCompleteTextView.class);
        target.buildingLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.buildingLayout, "field 'buildingLayout'", LinearLayout.class);
        target.buildingSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.buildingSpinner, "field 'buildingSpinner'", Spinner.class);
        target.countySpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.countySpinner, "field 'countySpinner'", Spinner.class);
        
        // The description names the handler method, so an error for a missing view points at
        // onCityLayoutClick.
        view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.cityLayout, "method 'onCityLayoutClick'");
        viewCityLayout = view;
        // The debouncing listener ignores further taps until the current one is handled, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityLayoutClick();
            }
        });
        
        view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.resetCriteriaButton, "method 'onResetCriteriaButtonClick'");
        viewResetCriteriaButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetCriteriaButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        LocationFiltersActivity target = this.target;
        // A second unbind fails here instead of repeating the listener removal.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the instance reads as unbound from this point
        // on.
        this.target = null;

        // Nulled fields no longer hold the bound views, so any later use of them fails with a
        // NullPointerException.
        target.scrollView = null;
        target.cityTextView = null;
        target.zipCodeEditText = null;
        target.subdivisionEditText = null;
        target.mlsAreaLayout = null;
        target.mlsAreaSpinner = null;
        target.marketAreaLayout = null;
        target.marketAreaSpinner = null;
        target.schoolDistrictIdLayout = null;
        target.schoolDistrictIdSpinner = null;
        target.schoolDistrictLayout = null;
        target.schoolDistrictAutoText = null;
        target.buildingLayout = null;
        target.buildingSpinner = null;
        target.countySpinner = null;

        // Each anonymous listener holds the activity, so removing it stops the view from keeping
        // the activity reachable.
        viewCityLayout.setOnClickListener(null);
        viewCityLayout = null;
        viewResetCriteriaButton.setOnClickListener(null);
        viewResetCriteriaButton = null;
    }
}
