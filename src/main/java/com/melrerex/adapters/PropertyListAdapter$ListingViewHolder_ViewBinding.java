/*
 * Looks up each view of an inflated listing row by resource ID, stores it in the matching field of
 * a PropertyListAdapter.ListingViewHolder, and clears those fields again on unbind. The
 * constructor does every lookup in one pass, so the holder is ready as soon as this object exists.
 * unbind must come after construction and may run only once: the first call nulls the target, and
 * a second call finds none and throws. The quoted field name passed with each lookup is the text
 * that appears in the exception when a required view is absent or has the wrong type.
 */
package com.melrerex.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Pairs one holder with one row view for the lifetime of the binding; as an Unbinder it lets the
 * caller drop every view reference with a single unbind call.
 */
public class PropertyListAdapter$ListingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the mark that the bindings
   * were already cleared.
   */
  private PropertyListAdapter.ListingViewHolder target;

  /**
   * source must be the root of a row layout that contains every ID used below; any missing ID
   * throws an IllegalStateException here, at bind time, instead of a null field surfacing later
   * while a row is drawn.
   */
  public PropertyListAdapter$ListingViewHolder_ViewBinding(PropertyListAdapter.ListingViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup also casts the found view to the given class, so a layout whose view type
    // differs from the field's declared type fails at this point with the field named in the
    // message.
    target.newConstructionFlag = Utils.findRequiredViewAsType(source, R.id.new_construction_badge, "field 'newConstructionFlag'", TextView.class);
    target.foreclosureFlag = Utils.findRequiredViewAsType(source, R.id.foreclosure_badge, "field 'foreclosureFlag'", TextView.class);
    target.openHouseFlag = Utils.findRequiredViewAsType(source, R.id.open_house_badge, "field 'openHouseFlag'", TextView.class);
    target.virtualTour3DBadge = Utils.findRequiredViewAsType(source, R.id.virtual_tour_3d_badge, "field 'virtualTour3DBadge'", LinearLayout.class);
    target.propertyPicture = Utils.findRequiredViewAsType(source, R.id.iv_property_photo, "field 'propertyPicture'", RoundedImageView.class);
    target.priceReduced = Utils.findRequiredViewAsType(source, R.id.iv_price_reduction, "field 'priceReduced'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.propertyStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'propertyStatus'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    // The untyped lookup is used because this field, like divider2, divider1 and
    // scheduledDateDivider, is declared as a plain View; the adapter only changes its background
    // or visibility.
    target.propertyStatusColor = Utils.findRequiredView(source, R.id.view_property_status_color, "field 'propertyStatusColor'");
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.property_address = Utils.findRequiredViewAsType(source, R.id.tv_property_address, "field 'property_address'", TextView.class);
    target.property_city = Utils.findRequiredViewAsType(source, R.id.tv_property_city, "field 'property_city'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.basicInfoCard = Utils.findRequiredViewAsType(source, R.id.basicInfoCard, "field 'basicInfoCard'", RelativeLayout.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'shortDescription'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.propertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'propertyType'", TextView.class);
    target.dohText = Utils.findRequiredViewAsType(source, R.id.doh_text, "field 'dohText'", TextView.class);
    target.recommendationStatusText = Utils.findRequiredViewAsType(source, R.id.recommendation_status_text, "field 'recommendationStatusText'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.agentCard = Utils.findRequiredViewAsType(source, R.id.agentCard, "field 'agentCard'", RelativeLayout.class);
    target.agentPhoto = Utils.findRequiredViewAsType(source, R.id.agent_photo, "field 'agentPhoto'", RoundedImageView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'agentName'", TextView.class);
    target.agentBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_brokerText, "field 'agentBrokerName'", TextView.class);
    target.brokerName = Utils.findRequiredViewAsType(source, R.id.tv_brokerName, "field 'brokerName'", TextView.class);
    target.recommendationStatusLayout = Utils.findRequiredViewAsType(source, R.id.recommendation_status_layout, "field 'recommendationStatusLayout'", RelativeLayout.class);
    target.recommendationStatusLabel1Text = Utils.findRequiredViewAsType(source, R.id.recommendation_status_label_1_text, "field 'recommendationStatusLabel1Text'", TextView.class);
    target.recommendationStatusLabel2Text = Utils.findRequiredViewAsType(source, R.id.recommendation_status_label_2_text, "field 'recommendationStatusLabel2Text'", TextView.class);
    target.recommendationStatusStateText = Utils.findRequiredViewAsType(source, R.id.recommendation_status_state_text, "field 'recommendationStatusStateText'", TextView.class);
    target.scheduledDateDivider = Utils.findRequiredView(source, R.id.scheduled_date_divider, "field 'scheduledDateDivider'");
    target.scheduledDateLayout = Utils.findRequiredViewAsType(source, R.id.scheduled_date_layout, "field 'scheduledDateLayout'", RelativeLayout.class);
    target.scheduledDate1Text = Utils.findRequiredViewAsType(source, R.id.scheduled_date_1_text, "field 'scheduledDate1Text'", TextView.class);
    target.scheduledDate1ConfirmButton = Utils.findRequiredViewAsType(source, R.id.scheduled_date_1_confirm_button, "field 'scheduledDate1ConfirmButton'", TextView.class);
    target.scheduledDate2Text = Utils.findRequiredViewAsType(source, R.id.scheduled_date_2_text, "field 'scheduledDate2Text'", TextView.class);
    target.scheduledDate2ConfirmButton = Utils.findRequiredViewAsType(source, R.id.scheduled_date_2_confirm_button, "field 'scheduledDate2ConfirmButton'", TextView.class);
    // The order of lookups does not matter for the result; it only decides which missing view is
    // reported first when several are absent.
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selectedView, "field 'selectedView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that the field can be nulled before the holder's
    // view fields are cleared one by one.
    PropertyListAdapter.ListingViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise run against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // the row's views; a field added to the constructor needs a matching line in this list.
    target.newConstructionFlag = null;
    target.foreclosureFlag = null;
    target.openHouseFlag = null;
    target.virtualTour3DBadge = null;
    target.propertyPicture = null;
    target.priceReduced = null;
    target.price = null;
    target.propertyStatus = null;
    target.favoriteIcon = null;
    target.propertyStatusColor = null;
    target.address_layout = null;
    target.property_address = null;
    target.property_city = null;
    target.divider2 = null;
    target.basicInfoCard = null;
    target.shortDescription = null;
    target.sizeText = null;
    target.propertyType = null;
    target.dohText = null;
    target.recommendationStatusText = null;
    target.divider1 = null;
    target.agentCard = null;
    target.agentPhoto = null;
    target.agentName = null;
    target.agentBrokerName = null;
    target.brokerName = null;
    target.recommendationStatusLayout = null;
    target.recommendationStatusLabel1Text = null;
    target.recommendationStatusLabel2Text = null;
    target.recommendationStatusStateText = null;
    target.scheduledDateDivider = null;
    target.scheduledDateLayout = null;
    target.scheduledDate1Text = null;
    target.scheduledDate1ConfirmButton = null;
    target.scheduledDate2Text = null;
    target.scheduledDate2ConfirmButton = null;
    target.selectedView = null;
  }
}
