/*
 * Connects the views of CmaFiltersActivity's layout to its package-visible fields. These are four
 * search type buttons; the radius spinner; the subdivision, zip code and map shape controls; the
 * row layouts and dividers for sold date, listing and leasing price, square footage, year, stories
 * and bedrooms; and the property type and private pool buttons. It also routes apply button clicks
 * to onApplyButtonClick. unbind reverses every assignment, detaches the click listener, and may be
 * called only once.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaFiltersActivity_ViewBinding implements Unbinder {
  private CmaFiltersActivity target;

  private View applyButtonView;

  /**
   * The single-argument form binds against the activity window's decor view, so the content view
   * must already be set or the required lookups fail.
   */
  public CmaFiltersActivity_ViewBinding(CmaFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets any root view be searched; each lookup throws when its id is
   * missing or holds another type.
   */
  public CmaFiltersActivity_ViewBinding(final CmaFiltersActivity target, View source) {
    this.target = target;

    View view;
    // The search type choices are CmaCheckableButton instances, so the layout must declare that
    // class at these ids or the typed lookup throws.
    target.searchTypeRadiusButton = Utils.findRequiredViewAsType(source, R.id.search_type_radius_button, "field 'searchTypeRadiusButton'", CmaCheckableButton.class);
    target.searchTypeSubdivisionButton = Utils.findRequiredViewAsType(source, R.id.search_type_subdivision_button, "field 'searchTypeSubdivisionButton'", CmaCheckableButton.class);
    target.searchTypeZipCodeButton = Utils.findRequiredViewAsType(source, R.id.search_type_zipcode_button, "field 'searchTypeZipCodeButton'", CmaCheckableButton.class);
    target.searchTypeShapeButton = Utils.findRequiredViewAsType(source, R.id.search_type_shape_button, "field 'searchTypeShapeButton'", CmaCheckableButton.class);
    target.radiusSpinner = Utils.findRequiredViewAsType(source, R.id.radius_spinner, "field 'radiusSpinner'", Spinner.class);
    target.subdivisionText = Utils.findRequiredViewAsType(source, R.id.subdivision_text, "field 'subdivisionText'", TextView.class);
    target.subdivisionEditLayout = Utils.findRequiredViewAsType(source, R.id.subdivision_edit_layout, "field 'subdivisionEditLayout'", LinearLayout.class);
    target.subdivisionEditText = Utils.findRequiredViewAsType(source, R.id.subdivision_edit_text, "field 'subdivisionEditText'", EditText.class);
    target.zipCodeText = Utils.findRequiredViewAsType(source, R.id.zipcode_text, "field 'zipCodeText'", TextView.class);
    target.mapShapeLayout = Utils.findRequiredViewAsType(source, R.id.map_shape_layout, "field 'mapShapeLayout'", RelativeLayout.class);
    target.mapShapeLabel = Utils.findRequiredViewAsType(source, R.id.map_shape_label, "field 'mapShapeLabel'", TextView.class);
    target.mapShapeButton = Utils.findRequiredViewAsType(source, R.id.map_shape_button, "field 'mapShapeButton'", TextView.class);
    target.soldDateLayout = Utils.findRequiredViewAsType(source, R.id.sold_date_layout, "field 'soldDateLayout'", RelativeLayout.class);
    // Dividers are looked up without a type cast, so any View subclass in the layout fits these
    // fields.
    target.soldDateDivider = Utils.findRequiredView(source, R.id.sold_date_divider, "field 'soldDateDivider'");
    target.listingPriceLayout = Utils.findRequiredViewAsType(source, R.id.listing_price_layout, "field 'listingPriceLayout'", RelativeLayout.class);
    target.listingPriceDivider = Utils.findRequiredView(source, R.id.listing_price_divider, "field 'listingPriceDivider'");
    target.leasingPriceLayout = Utils.findRequiredViewAsType(source, R.id.leasing_price_layout, "field 'leasingPriceLayout'", RelativeLayout.class);
    target.leasingPriceDivider = Utils.findRequiredView(source, R.id.leasing_price_divider, "field 'leasingPriceDivider'");
    target.sqftLayout = Utils.findRequiredViewAsType(source, R.id.sqft_layout, "field 'sqftLayout'", RelativeLayout.class);
    target.yearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'yearLayout'", RelativeLayout.class);
    target.storiesLayout = Utils.findRequiredViewAsType(source, R.id.stories_layout, "field 'storiesLayout'", RelativeLayout.class);
    target.bedroomsLayout = Utils.findRequiredViewAsType(source, R.id.bedrooms_layout, "field 'bedroomsLayout'", RelativeLayout.class);
    // Property type and private pool choices are bound as CmaCheckableButton too, under the same
    // typed-lookup rule.
    target.propertyTypeSaleButton = Utils.findRequiredViewAsType(source, R.id.property_type_sale_button, "field 'propertyTypeSaleButton'", CmaCheckableButton.class);
    target.propertyTypeLeaseButton = Utils.findRequiredViewAsType(source, R.id.property_type_lease_button, "field 'propertyTypeLeaseButton'", CmaCheckableButton.class);
    target.privatePoolAnyButton = Utils.findRequiredViewAsType(source, R.id.private_pool_any_button, "field 'privatePoolAnyButton'", CmaCheckableButton.class);
    target.privatePoolYesButton = Utils.findRequiredViewAsType(source, R.id.private_pool_yes_button, "field 'privatePoolYesButton'", CmaCheckableButton.class);
    target.privatePoolNoButton = Utils.findRequiredViewAsType(source, R.id.private_pool_no_button, "field 'privatePoolNoButton'", CmaCheckableButton.class);
    // Only the apply button gets a click listener from this binding; the other buttons are bound
    // as fields only.
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'onApplyButtonClick'");
    applyButtonView = view;
    // Debouncing keeps a quick double tap from running onApplyButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaFiltersActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the activity keeps no view references after
    // unbind; code that touches these fields afterwards gets a NullPointerException.
    target.searchTypeRadiusButton = null;
    target.searchTypeSubdivisionButton = null;
    target.searchTypeZipCodeButton = null;
    target.searchTypeShapeButton = null;
    target.radiusSpinner = null;
    target.subdivisionText = null;
    target.subdivisionEditLayout = null;
    target.subdivisionEditText = null;
    target.zipCodeText = null;
    target.mapShapeLayout = null;
    target.mapShapeLabel = null;
    target.mapShapeButton = null;
    target.soldDateLayout = null;
    target.soldDateDivider = null;
    target.listingPriceLayout = null;
    target.listingPriceDivider = null;
    target.leasingPriceLayout = null;
    target.leasingPriceDivider = null;
    target.sqftLayout = null;
    target.yearLayout = null;
    target.storiesLayout = null;
    target.bedroomsLayout = null;
    target.propertyTypeSaleButton = null;
    target.propertyTypeLeaseButton = null;
    target.privatePoolAnyButton = null;
    target.privatePoolYesButton = null;
    target.privatePoolNoButton = null;

    // Detaching the listener drops the anonymous class's reference to the activity, held through
    // the captured target.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
