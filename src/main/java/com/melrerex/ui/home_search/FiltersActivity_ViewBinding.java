/*
 * Connects a FiltersActivity to the views of its search-filter screen and wires six click handlers
 * back to it. The constructor looks up each view by resource id in a root view, checks its type,
 * and stores it in a field of the activity. For six of the views it also installs a debounced
 * click listener that calls a method on the activity. The binding keeps the activity and those six
 * views so that unbind() can later clear the activity's view fields and detach every listener.
 * Construction has to run once the layout is in place, and unbind() may run only once per binding.
 */
package com.melrerex.ui.home_search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.MultiSelectSpinner;
import com.melrerex.ui.view.NonFocusingScrollView;
import com.melrerex.ui.view.StaticGridView;
import com.instabug.all.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Keeps the link between one activity instance and its views for as long as the binding lives; an
 * instance is used for a single bind followed by at most one unbind().
 */
public class FiltersActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(), which nulls it; a null value here means this
     * binding has already been cleared.
     */
    private FiltersActivity target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind() can detach the
     * listener; the location-filters and quick-search views have no field on the activity, so
     * these are the binding's only reference to them.
     */
    private View statusLayoutView;
    private View pendingOptionsView;
    private View soldOptionsView;
    private View searchButtonView;
    private View locationFiltersView;
    private View quickSearchView;

    /**
     * Searches the activity's whole window for every id, so call it after the activity's content
     * view has been set, otherwise the required lookups find nothing and fail.
     */
    public FiltersActivity_ViewBinding(FiltersActivity target) {
        // The decor view is the root of the window's hierarchy and therefore contains every view
        // the content layout inflated.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Searches for views under source, which may be any root that contains all the ids below; any
     * missing view or wrong type stops the bind with an exception, leaving the fields assigned
     * before that point set.
     */
    public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
        // Stored first so the binding refers to the activity even while the lookups below run;
        // unbind() reads it back from this field.
        this.target = target;

        // Each lookup finds the view by id, throws an IllegalStateException naming the quoted
        // field if it is absent, and fails the same way if the view is not of the given class.
        // This id comes from the imported R class, whereas every other id here is written with the
        // app package's R.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NonFocusingScrollView.class);
        // The quoted description only appears in the exception message, so it can differ from the
        // id without changing behavior.
        target.saveButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.saveButton, "field 'saveButton'", TextView.class);
        target.mySearchesButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.mySearchesButton, "field 'mySearchesButton'", TextView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.shareButton, "field 'shareButton'", TextView.class);
        target.searchTypeStandardButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.searchTypeStandardButton, "field 'searchTypeStandardButton'", TextView.class);
        target.searchTypeDriveTimeButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.searchTypeDriveTimeButton, "field 'searchTypeDriveTimeButton'", TextView.class);
        // The standard and drive-time containers are bound separately, so the activity can show
        // one search mode and hide the other without another lookup.
        target.standardSearchContainer = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.standardSearchContainer, "field 'standardSearchContainer'", LinearLayout.class);
        target.regionSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.regionSpinner, "field 'regionSpinner'", Spinner.class);
        target.myLocationCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.myLocationCheckBoxLayout, "field 'myLocationCheckBoxLayout'", RelativeLayout.class);
        target.myLocationCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.myLocationCheckBox, "field 'myLocationCheckBox'", CheckBox.class);
        target.locationFiltersTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.locationFiltersTextView, "field 'locationFiltersTextView'", TextView.class);
        target.quickSearchTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.quickSearchTextView, "field 'quickSearchTextView'", TextView.class);
        target.driveTimeSearchContainer = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.driveTimeSearchContainer, "field 'driveTimeSearchContainer'", LinearLayout.class);
        // Bound as an AutoCompleteTextView, so a layout that declares a plain EditText for this id
        // would fail the type check.
        target.driveTimeAddress = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.driveTimeAddress, "field 'driveTimeAddress'", AutoCompleteTextView.class);
        target.driveTimeAddressCancelIcon = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.driveTimeAddressCancelIcon, "field 'driveTimeAddressCancelIcon'", ImageView.class);
        target.arrivalTimeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.arrivalTimeSpinner, "field 'arrivalTimeSpinner'", Spinner.class);
        target.travelTimeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.travelTimeSpinner, "field 'travelTimeSpinner'", Spinner.class);
        target.buyButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.buyButton, "field 'buyButton'", TextView.class);
        target.rentButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.rentButton, "field 'rentButton'", TextView.class);
        target.extraBuyLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.extraBuyLayout, "field 'extraBuyLayout'", LinearLayout.class);
        target.extraRentLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.extraRentLayout, "field 'extraRentLayout'", LinearLayout.class);
        // StaticGridView is a project view class; the type check only passes if the layout
        // declares that exact class or a subclass of it.
        target.propertyTypeGridView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.propertyTypeGridView, "field 'propertyTypeGridView'", StaticGridView.class);
        target.newListingsCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newListingsCheckBoxLayout, "field 'newListingsCheckBoxLayout'", RelativeLayout.class);
        target.newListingsCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newListingsCheckBox, "field 'newListingsCheckBox'", CheckBox.class);
        target.openHouseCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.openHouseCheckBoxLayout, "field 'openHouseCheckBoxLayout'", RelativeLayout.class);
        target.openHouseCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.openHouseCheckBox, "field 'openHouseCheckBox'", CheckBox.class);
        target.priceReductionsCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.priceReductionsCheckBoxLayout, "field 'priceReductionsCheckBoxLayout'", RelativeLayout.class);
        target.priceReductionsCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.priceReductionsCheckBox, "field 'priceReductionsCheckBox'", CheckBox.class);
        target.foreclosuresCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.foreclosuresCheckBoxLayout, "field 'foreclosuresCheckBoxLayout'", RelativeLayout.class);
        target.foreclosuresCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.foreclosuresCheckBox, "field 'foreclosuresCheckBox'", CheckBox.class);
        target.vohOnlyCheckBoxLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.vohOnlyCheckBoxLayout, "field 'vohOnlyCheckBoxLayout'", RelativeLayout.class);
        target.vohOnlyCheckBox = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.vohOnlyCheckBox, "field 'vohOnlyCheckBox'", CheckBox.class);

        // The lookup and the cast are separate steps here because the untyped view is also needed
        // for the click listener and the field below; its description names both the field and the
        // handler method.
        View statusLayout = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.statusLayout, "field 'statusLayout' and method 'onStatusLayoutClick'");
        // castView checks the view's type against RelativeLayout and reports a mismatch by field
        // name, after which the typed reference goes into the activity.
        target.statusLayout = Utils.castView(statusLayout, com.melrerex.androidapp.R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
        // Kept so unbind() can reach this view and remove its listener once the activity's own
        // field has been nulled.
        statusLayoutView = statusLayout;
        // The debouncing listener drops a click that arrives before it re-enables itself on the
        // main thread, so a quick double tap runs the handler once rather than twice.
        statusLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no arguments, so the activity has to read the status views
                // from its own fields.
                target.onStatusLayoutClick();
            }
        });

        target.statusTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.statusTextView, "field 'statusTextView'", TextView.class);
        target.statusOptionsLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.statusOptionsLayout, "field 'statusOptionsLayout'", LinearLayout.class);

        // The pending and sold layouts both route to one handler below, so the description names
        // the same method for each.
        View pendingOptionsLayout = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.pendingOptionsLayout, "field 'pendingOptionsLayout' and method 'onStatusOptionsSectionsLayoutClick'");
        target.pendingOptionsLayout = Utils.castView(pendingOptionsLayout, com.melrerex.androidapp.R.id.pendingOptionsLayout, "field 'pendingOptionsLayout'", RelativeLayout.class);
        pendingOptionsView = pendingOptionsLayout;
        pendingOptionsLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // No view is passed, so this handler cannot tell whether the pending or the sold
                // layout was tapped.
                target.onStatusOptionsSectionsLayoutClick();
            }
        });

        target.pendingOptionsTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.pendingOptionsTextView, "field 'pendingOptionsTextView'", TextView.class);

        // Same pattern as the pending layout: find, cast to RelativeLayout, keep the view, attach
        // a debounced listener.
        View soldOptionsLayout = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.soldOptionsLayout, "field 'soldOptionsLayout' and method 'onStatusOptionsSectionsLayoutClick'");
        target.soldOptionsLayout = Utils.castView(soldOptionsLayout, com.melrerex.androidapp.R.id.soldOptionsLayout, "field 'soldOptionsLayout'", RelativeLayout.class);
        soldOptionsView = soldOptionsLayout;
        soldOptionsLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the same method as the pending layout's listener; a tap on either one runs
                // identical code in the activity.
                target.onStatusOptionsSectionsLayoutClick();
            }
        });

        target.soldOptionsTextView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.soldOptionsTextView, "field 'soldOptionsTextView'", TextView.class);

        // Listing and leasing prices each get a layout and a min and a max spinner, so the
        // activity can show either group and read both bounds of each range.
        target.listingPriceLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listingPriceLayout, "field 'listingPriceLayout'", RelativeLayout.class);
        target.listingPriceMinSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listingPriceMinSpinner, "field 'listingPriceMinSpinner'", Spinner.class);
        target.listingPriceMaxSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listingPriceMaxSpinner, "field 'listingPriceMaxSpinner'", Spinner.class);
        target.leasingPriceLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.leasingPriceLayout, "field 'leasingPriceLayout'", RelativeLayout.class);
        target.leasingPriceMinSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.leasingPriceMinSpinner, "field 'leasingPriceMinSpinner'", Spinner.class);
        target.leasingPriceMaxSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.leasingPriceMaxSpinner, "field 'leasingPriceMaxSpinner'", Spinner.class);
        target.bedroomsReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.bedroomsReadout, "field 'bedroomsReadout'", TextView.class);
        // RangeSeekBar comes from the florescu range seek bar library and is bound without a type
        // argument, so any type of value passes the check.
        target.bedroomsRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.bedroomsRangeSeekBar, "field 'bedroomsRangeSeekBar'", RangeSeekBar.class);
        target.bathroomsReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.bathroomsReadout, "field 'bathroomsReadout'", TextView.class);
        target.bathroomsRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.bathroomsRangeSeekBar, "field 'bathroomsRangeSeekBar'", RangeSeekBar.class);
        // The Either, Yes and No buttons of each choice group are plain TextViews; which one is
        // selected is up to the activity.
        target.halfBathroomsEitherButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.halfBathroomsEitherButton, "field 'halfBathroomsEitherButton'", TextView.class);
        target.halfBathroomsYesButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.halfBathroomsYesButton, "field 'halfBathroomsYesButton'", TextView.class);
        target.halfBathroomsNoButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.halfBathroomsNoButton, "field 'halfBathroomsNoButton'", TextView.class);
        target.squareFeetReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.squareFeetReadout, "field 'squareFeetReadout'", TextView.class);
        target.squareFeetRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.squareFeetRangeSeekBar, "field 'squareFeetRangeSeekBar'", RangeSeekBar.class);
        target.acresReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.acresReadout, "field 'acresReadout'", TextView.class);
        target.acresRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.acresRangeSeekBar, "field 'acresRangeSeekBar'", RangeSeekBar.class);
        target.yearBuiltReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.yearBuiltReadout, "field 'yearBuiltReadout'", TextView.class);
        target.yearBuiltRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.yearBuiltRangeSeekBar, "field 'yearBuiltRangeSeekBar'", RangeSeekBar.class);
        target.lotSizeReadout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.lotSizeReadout, "field 'lotSizeReadout'", TextView.class);
        target.lotSizeRangeSeekBar = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.lotSizeRangeSeekBar, "field 'lotSizeRangeSeekBar'", RangeSeekBar.class);
        target.newConstruction2Layout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstruction2Layout, "field 'newConstruction2Layout'", LinearLayout.class);
        target.newConstruction2EitherButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstruction2EitherButton, "field 'newConstruction2EitherButton'", TextView.class);
        target.newConstruction2YesButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstruction2YesButton, "field 'newConstruction2YesButton'", TextView.class);
        target.newConstruction2NoButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstruction2NoButton, "field 'newConstruction2NoButton'", TextView.class);
        target.houseLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.houseLayout, "field 'houseLayout'", LinearLayout.class);
        target.houseEitherButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.houseEitherButton, "field 'houseEitherButton'", TextView.class);
        target.houseYesButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.houseYesButton, "field 'houseYesButton'", TextView.class);
        target.houseNoButton = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.houseNoButton, "field 'houseNoButton'", TextView.class);
        target.garageNumberSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.garageNumberSpinner, "field 'garageNumberSpinner'", Spinner.class);
        target.garageTypeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.garageTypeSpinner, "field 'garageTypeSpinner'", Spinner.class);
        target.priceSquareFeetMinSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.priceSquareFeetMinSpinner, "field 'priceSquareFeetMinSpinner'", Spinner.class);
        target.priceSquareFeetMaxSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.priceSquareFeetMaxSpinner, "field 'priceSquareFeetMaxSpinner'", Spinner.class);
        // Unlike the other spinners this one must be the project's MultiSelectSpinner, so a plain
        // Spinner in the layout would fail the cast.
        target.storiesSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.storiesSpinner, "field 'storiesSpinner'", MultiSelectSpinner.class);
        target.newConstructionLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstructionLayout, "field 'newConstructionLayout'", LinearLayout.class);
        target.newConstructionSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.newConstructionSpinner, "field 'newConstructionSpinner'", Spinner.class);
        target.architectureSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.architectureSpinner, "field 'architectureSpinner'", Spinner.class);
        target.parkingSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.parkingSpinner, "field 'parkingSpinner'", Spinner.class);
        target.financeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.financeSpinner, "field 'financeSpinner'", Spinner.class);
        target.roadFrontageSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.roadFrontageSpinner, "field 'roadFrontageSpinner'", Spinner.class);
        target.hoaFeeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.hoaFeeSpinner, "field 'hoaFeeSpinner'", Spinner.class);
        target.leaseTermSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.leaseTermSpinner, "field 'leaseTermSpinner'", Spinner.class);
        target.petsSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.petsSpinner, "field 'petsSpinner'", Spinner.class);
        target.subtypeLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.subtypeLayout, "field 'subtypeLayout'", LinearLayout.class);
        target.subtypeSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.subtypeSpinner, "field 'subtypeSpinner'", Spinner.class);
        target.unitLevelLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.unitLevelLayout, "field 'unitLevelLayout'", LinearLayout.class);
        target.unitLevelSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.unitLevelSpinner, "field 'unitLevelSpinner'", Spinner.class);
        target.amenitiesGridView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.amenitiesGridView, "field 'amenitiesGridView'", StaticGridView.class);
        target.extraHoustonRealtorOnlyLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.extraHoustonRealtorOnlyLayout, "field 'extraHoustonRealtorOnlyLayout'", LinearLayout.class);
        // The days-on-market bounds are free-text EditText fields, unlike the spinner-based price
        // bounds above.
        target.domMinText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.domMinText, "field 'domMinText'", EditText.class);
        target.domMaxText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.domMaxText, "field 'domMaxText'", EditText.class);
        target.cdomMinText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.cdomMinText, "field 'cdomMinText'", EditText.class);
        target.cdomMaxText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.cdomMaxText, "field 'cdomMaxText'", EditText.class);
        target.sortSpinner = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.sortSpinner, "field 'sortSpinner'", Spinner.class);
        target.moreFiltersText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.moreFiltersText, "field 'moreFiltersText'", TextView.class);
        // The field name and the id differ here, so renaming moreFiltersLayout in the activity
        // must leave the extraFilters id alone.
        target.moreFiltersLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.extraFilters, "field 'moreFiltersLayout'", RelativeLayout.class);

        // Found, cast to FrameLayout and given a listener, just like the status layout.
        View searchButton = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.searchButton, "field 'searchButton' and method 'onSearchButtonClick'");
        target.searchButton = Utils.castView(searchButton, com.melrerex.androidapp.R.id.searchButton, "field 'searchButton'", FrameLayout.class);
        searchButtonView = searchButton;
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This handler, unlike the others, receives the clicked view, so the activity can
                // use the button itself, for instance as an anchor.
                target.onSearchButtonClick(clickedView);
            }
        });

        // This layout is found only to attach a listener and is never stored on the activity, so
        // the binding's field is its sole reference.
        View view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.locationFiltersLayout, "method 'onLocationFiltersLayoutClick'");
        locationFiltersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the activity's location-filters handler with no arguments.
                target.onLocationFiltersLayoutClick();
            }
        });

        // Reuses the local variable from the previous block; the old view is already kept in
        // locationFiltersView, so overwriting the local loses nothing.
        view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.quickSearchLayout, "method 'onQuickSearchLayoutClick'");
        quickSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the activity's quick-search handler with no arguments.
                target.onQuickSearchLayoutClick();
            }
        });
    }

    /**
     * Reverses the bind: clears the target reference, nulls every view field on the activity, then
     * detaches and forgets the six listener views. A second call throws instead of doing nothing.
     */
    @Override
    public void unbind() {
        // Copied into a local because the field is cleared before the activity's fields are nulled
        // below.
        FiltersActivity target = this.target;
        // The null check is what makes unbind() single-use; a second call reports the error rather
        // than nulling fields on an activity that may have bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a nested or repeated call during the nulling below
        // also throws.
        this.target = null;

        // Nulling each field drops the activity's references to the views; any code in the
        // activity that runs after unbind() has to handle these being null.
        target.scrollView = null;
        target.saveButton = null;
        target.mySearchesButton = null;
        target.shareButton = null;
        target.searchTypeStandardButton = null;
        target.searchTypeDriveTimeButton = null;
        target.standardSearchContainer = null;
        target.regionSpinner = null;
        target.myLocationCheckBoxLayout = null;
        target.myLocationCheckBox = null;
        target.locationFiltersTextView = null;
        target.quickSearchTextView = null;
        target.driveTimeSearchContainer = null;
        target.driveTimeAddress = null;
        target.driveTimeAddressCancelIcon = null;
        target.arrivalTimeSpinner = null;
        target.travelTimeSpinner = null;
        target.buyButton = null;
        target.rentButton = null;
        target.extraBuyLayout = null;
        target.extraRentLayout = null;
        target.propertyTypeGridView = null;
        target.newListingsCheckBoxLayout = null;
        target.newListingsCheckBox = null;
        target.openHouseCheckBoxLayout = null;
        target.openHouseCheckBox = null;
        target.priceReductionsCheckBoxLayout = null;
        target.priceReductionsCheckBox = null;
        target.foreclosuresCheckBoxLayout = null;
        target.foreclosuresCheckBox = null;
        target.vohOnlyCheckBoxLayout = null;
        target.vohOnlyCheckBox = null;
        // The status, pending, sold and search fields are nulled here alongside the rest, but
        // their listeners stay attached until the steps after the field block.
        target.statusLayout = null;
        target.statusTextView = null;
        target.statusOptionsLayout = null;
        target.pendingOptionsLayout = null;
        target.pendingOptionsTextView = null;
        target.soldOptionsLayout = null;
        target.soldOptionsTextView = null;
        target.listingPriceLayout = null;
        target.listingPriceMinSpinner = null;
        target.listingPriceMaxSpinner = null;
        target.leasingPriceLayout = null;
        target.leasingPriceMinSpinner = null;
        target.leasingPriceMaxSpinner = null;
        target.bedroomsReadout = null;
        target.bedroomsRangeSeekBar = null;
        target.bathroomsReadout = null;
        target.bathroomsRangeSeekBar = null;
        target.halfBathroomsEitherButton = null;
        target.halfBathroomsYesButton = null;
        target.halfBathroomsNoButton = null;
        target.squareFeetReadout = null;
        target.squareFeetRangeSeekBar = null;
        target.acresReadout = null;
        target.acresRangeSeekBar = null;
        target.yearBuiltReadout = null;
        target.yearBuiltRangeSeekBar = null;
        target.lotSizeReadout = null;
        target.lotSizeRangeSeekBar = null;
        target.newConstruction2Layout = null;
        target.newConstruction2EitherButton = null;
        target.newConstruction2YesButton = null;
        target.newConstruction2NoButton = null;
        target.houseLayout = null;
        target.houseEitherButton = null;
        target.houseYesButton = null;
        target.houseNoButton = null;
        target.garageNumberSpinner = null;
        target.garageTypeSpinner = null;
        target.priceSquareFeetMinSpinner = null;
        target.priceSquareFeetMaxSpinner = null;
        target.storiesSpinner = null;
        target.newConstructionLayout = null;
        target.newConstructionSpinner = null;
        target.architectureSpinner = null;
        target.parkingSpinner = null;
        target.financeSpinner = null;
        target.roadFrontageSpinner = null;
        target.hoaFeeSpinner = null;
        target.leaseTermSpinner = null;
        target.petsSpinner = null;
        target.subtypeLayout = null;
        target.subtypeSpinner = null;
        target.unitLevelLayout = null;
        target.unitLevelSpinner = null;
        target.amenitiesGridView = null;
        target.extraHoustonRealtorOnlyLayout = null;
        target.domMinText = null;
        target.domMaxText = null;
        target.cdomMinText = null;
        target.cdomMaxText = null;
        target.sortSpinner = null;
        target.moreFiltersText = null;
        target.moreFiltersLayout = null;
        // This is the last field the constructor set on the activity; the location-filters and
        // quick-search views were never stored on it, so no field is cleared for them.
        target.searchButton = null;

        // Removing each listener matters because the anonymous listeners hold the activity as
        // target, and a view that outlives the activity would otherwise keep it reachable and
        // could still call into it.
        statusLayoutView.setOnClickListener(null);
        statusLayoutView = null;
        // The pending and sold listeners are removed separately even though they call the same
        // handler.
        pendingOptionsView.setOnClickListener(null);
        pendingOptionsView = null;
        soldOptionsView.setOnClickListener(null);
        soldOptionsView = null;
        // The search button's listener passes the clicked view on; removing it ends that path too.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        locationFiltersView.setOnClickListener(null);
        locationFiltersView = null;
        // Last of the six: after this, the binding holds no views and no activity, and any further
        // unbind() fails at the target check.
        quickSearchView.setOnClickListener(null);
        quickSearchView = null;
    }
}
