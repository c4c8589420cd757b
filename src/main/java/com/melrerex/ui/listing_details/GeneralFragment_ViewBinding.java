/*
 * Connects a listing-details fragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each required view under the given root by id, checks its type and
 * stores it in a field of the target fragment. For clickable views it also attaches a debouncing
 * click listener that calls a handler on the fragment, and it keeps the view in a private field so
 * unbind can detach that listener. The constructor runs once per layout and unbind once
 * afterwards; a second unbind throws instead of silently doing nothing.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

/**
 * Implements the ButterKnife Unbinder contract, so the owner keeps the returned instance and calls
 * unbind when the views go away.
 */
public class GeneralFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; a null value is what marks the
     * bindings as already released.
     */
    private GeneralFragment target;

    /**
     * Each view that gets a click listener is held here only so unbind can remove the listener
     * later. For the chat, schedule, nearby-agents, school and similar-listing views, the fragment
     * has no field, so these private fields are the only references kept.
     */
    private View viewPhoneButton;
    private View viewFavoriteIcon;
    private View viewEmailButton;
    private View viewChatButton;
    private View viewChatCard;
    private View viewScheduleButton;

    /**
     * The four school views share one handler, and the three sale, lease and sold views share
     * another. Each handler receives the clicked view and must tell the buttons apart from that
     * argument.
     */
    private View viewNearbyAgentsButton;
    private View viewElementaryButton;
    private View viewMiddleButton;
    private View viewHighButton;
    private View viewPrivateButton;
    private View viewForSaleButton;
    private View viewForLeaseButton;
    private View viewSoldButton;

    /**
     * The source must be the root that contains every id used below. Each lookup fails with an
     * exception whose message includes its description string, such as field 'svChild', so a
     * missing id or a view of the wrong class stops binding at the first failure. Fields assigned
     * before that point stay set.
     */
    public GeneralFragment_ViewBinding(final GeneralFragment target, View source) {
        this.target = target;

        // The class passed to findRequiredViewAsType must match the class declared in the layout
        // or a subclass of it; a mismatch fails here and not later when the fragment uses the
        // field.
        target.svChild = Utils.findRequiredViewAsType(source, R.id.svChild, "field 'svChild'", RelativeLayout.class);
        target.recommendationLayout = Utils.findRequiredViewAsType(source, R.id.recommendation_layout, "field 'recommendationLayout'", RelativeLayout.class);
        target.editBannerLayout = Utils.findRequiredViewAsType(source, R.id.edit_banner_layout, "field 'editBannerLayout'", LinearLayout.class);
        target.justListedHomesButton = Utils.findRequiredViewAsType(source, R.id.just_listed_homes_button, "field 'justListedHomesButton'", RelativeLayout.class);
        target.justListedHomesButtonText = Utils.findRequiredViewAsType(source, R.id.just_listed_homes_button_text, "field 'justListedHomesButtonText'", TextView.class);
        // A custom view class from the same package, checked by type like the platform views.
        target.favoriteSectionView = Utils.findRequiredViewAsType(source, R.id.view_favorite_card, "field 'favoriteSectionView'", FavoriteSectionView.class);
        target.imagePager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'imagePager'", ViewPager.class);
        // findRequiredView does no type check, so these two fields are plain View references and
        // the caller may only use View methods on them.
        target.propertyStatusColor = Utils.findRequiredView(source, R.id.view_property_status_color, "field 'propertyStatusColor'");
        target.propertyStatusColorSecondary = Utils.findRequiredView(source, R.id.view_property_status_color_secondary, "field 'propertyStatusColorSecondary'");
        target.alertMessageLabel = Utils.findRequiredViewAsType(source, R.id.alert_message_label, "field 'alertMessageLabel'", TextView.class);
        target.basicStatsCard = Utils.findRequiredViewAsType(source, R.id.basicStatsCard, "field 'basicStatsCard'", LinearLayout.class);
        target.agentInfoContainer = Utils.findRequiredViewAsType(source, R.id.agentInfoContainer, "field 'agentInfoContainer'", LinearLayout.class);
        target.agentInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_agent_info_card, "field 'agentInfoCard'", LinearLayout.class);
        target.brokerInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_broker_info_card, "field 'brokerInfoCard'", LinearLayout.class);
        target.neighborhoodInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_detail_neighborhood_info_card, "field 'neighborhoodInfoCard'", LinearLayout.class);
        target.schoolInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_detail_school_info_card, "field 'schoolInfoCard'", LinearLayout.class);
        target.mortgageInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_detail_mortgage_info_card, "field 'mortgageInfoCard'", LinearLayout.class);
        target.avmCard = Utils.findRequiredViewAsType(source, R.id.view_property_avm_card, "field 'avmCard'", LinearLayout.class);
        target.sellYourHomeCard = Utils.findRequiredViewAsType(source, R.id.view_property_sell_your_home_card, "field 'sellYourHomeCard'", CardView.class);
        target.generalInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_general_info_card, "field 'generalInfoCard'", LinearLayout.class);
        // Two ad containers are bound, each by its own id, and the second has a separate divider
        // view bound just before it at the adView2Divider lookup.
        target.adViewContainer1 = Utils.findRequiredViewAsType(source, R.id.ad_view_container_1, "field 'adViewContainer1'", AdViewContainer.class);
        target.premiumContentCard = Utils.findRequiredViewAsType(source, R.id.view_property_premium_content_card, "field 'premiumContentCard'", LinearLayout.class);
        target.roomsLotInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_room_lot_info_card, "field 'roomsLotInfoCard'", LinearLayout.class);
        target.schoolsProvidedInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_detail_schools_provided_card, "field 'schoolsProvidedInfoCard'", LinearLayout.class);
        target.schoolsNearbyInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_detail_school_nearby_card, "field 'schoolsNearbyInfoCard'", LinearLayout.class);
        target.priceReductionCard = Utils.findRequiredViewAsType(source, R.id.view_price_reduction_card, "field 'priceReductionCard'", LinearLayout.class);
        target.mediaCard = Utils.findRequiredViewAsType(source, R.id.view_media_card, "field 'mediaCard'", LinearLayout.class);
        target.driveTimeCard = Utils.findRequiredViewAsType(source, R.id.view_property_drive_time_card, "field 'driveTimeCard'", LinearLayout.class);
        target.lotDimensionsCard = Utils.findRequiredViewAsType(source, R.id.view_property_lot_dimensions_card, "field 'lotDimensionsCard'", LinearLayout.class);
        target.energyOgreCard = Utils.findRequiredViewAsType(source, R.id.view_property_energy_ogre_card, "field 'energyOgreCard'", ConstraintLayout.class);
        target.adView2Divider = Utils.findRequiredView(source, R.id.ad_view_2_divider, "field 'adView2Divider'");
        target.adViewContainer2 = Utils.findRequiredViewAsType(source, R.id.ad_view_container_2, "field 'adViewContainer2'", AdViewContainer.class);
        target.taxCard = Utils.findRequiredViewAsType(source, R.id.view_property_tax_info, "field 'taxCard'", LinearLayout.class);
        target.documentsCard = Utils.findRequiredViewAsType(source, R.id.view_property_documents, "field 'documentsCard'", LinearLayout.class);
        target.similarCard = Utils.findRequiredViewAsType(source, R.id.view_property_similar, "field 'similarCard'", LinearLayout.class);
        target.poiCard = Utils.findRequiredViewAsType(source, R.id.view_property_poi, "field 'poiCard'", LinearLayout.class);
        target.supportCard = Utils.findRequiredViewAsType(source, R.id.view_property_support, "field 'supportCard'", LinearLayout.class);
        // Bound with its own custom view type, so the fragment can call that class's methods
        // directly.
        target.openHousesCard = Utils.findRequiredViewAsType(source, R.id.view_open_houses_card, "field 'openHousesCard'", OpenHousesSectionView.class);
        target.soldCard = Utils.findRequiredViewAsType(source, R.id.view_sold_card, "field 'soldCard'", LinearLayout.class);
        target.sourceCard = Utils.findRequiredViewAsType(source, R.id.view_source_card, "field 'sourceCard'", LinearLayout.class);
        target.generalDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_detail_general_description, "field 'generalDescription'", TextView.class);
        target.interiorInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_interior_info_card, "field 'interiorInfoCard'", LinearLayout.class);
        target.exteriorInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_exterior_info_card, "field 'exteriorInfoCard'", LinearLayout.class);
        target.extraInfoCard = Utils.findRequiredViewAsType(source, R.id.view_property_extra_info_card, "field 'extraInfoCard'", LinearLayout.class);
        target.shortDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.view_property_detail_general_layout, "field 'shortDescriptionLayout'", LinearLayout.class);
        target.shortDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_detail_short_description, "field 'shortDescription'", TextView.class);
        target.sqftDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_detail_sqft_description, "field 'sqftDescription'", TextView.class);
        target.shortDescription2Layout = Utils.findRequiredViewAsType(source, R.id.view_property_detail_general2_layout, "field 'shortDescription2Layout'", RelativeLayout.class);
        target.propertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'propertyType'", TextView.class);
        target.dohText = Utils.findRequiredViewAsType(source, R.id.tv_doh_text, "field 'dohText'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.taxFloatingBarText = Utils.findRequiredViewAsType(source, R.id.tax_floating_bar_text, "field 'taxFloatingBarText'", TextView.class);
        target.taxText = Utils.findRequiredViewAsType(source, R.id.tax_text, "field 'taxText'", TextView.class);
        target.defaultPic = Utils.findRequiredViewAsType(source, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
        target.fullscreenIcon = Utils.findRequiredViewAsType(source, R.id.fullscreen_icon, "field 'fullscreenIcon'", ImageView.class);

        // One local reused for each view that gets both a field and a listener, or a listener
        // only.
        View view;

        // The description names both the field and the handler, so a failing lookup reports both
        // uses of the id.
        view = Utils.findRequiredView(source, R.id.favoriteIcon, "field 'favoriteIcon' and method 'favoriteIconOnClick'");
        // The view is found untyped first and then cast, because the same instance must be stored
        // in the typed field and also kept as a plain View for unbind.
        target.favoriteIcon = Utils.castView(view, R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
        viewFavoriteIcon = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // favoriteIconOnClick only once. The anonymous class captures the final target parameter,
        // which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favoriteIconOnClick();
            }
        });

        // Same pattern as the favorite icon: typed field on the fragment, untyped reference kept
        // here, handler that takes no arguments.
        view = Utils.findRequiredView(source, R.id.phone_button, "field 'phoneButton' and method 'onPhoneButtonClick'");
        target.phoneButton = Utils.castView(view, R.id.phone_button, "field 'phoneButton'", RelativeLayout.class);
        viewPhoneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.email_button, "field 'emailButton' and method 'onEmailButtonClick'");
        target.emailButton = Utils.castView(view, R.id.email_button, "field 'emailButton'", RelativeLayout.class);
        viewEmailButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailButtonClick();
            }
        });

        // Bound for display only; no listener is attached, so unbind does not touch it beyond
        // nulling the field.
        target.priceReductionArrow = Utils.findRequiredViewAsType(source, R.id.price_reduction_arrow, "field 'priceReductionArrow'", ImageView.class);

        // Listener only: the fragment never gets a field for this view, so viewChatButton is its
        // sole holder.
        view = Utils.findRequiredView(source, R.id.chat_button, "method 'onChatButtonClick'");
        viewChatButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatButtonClick();
            }
        });

        // The chat card and the chat button both call onChatButtonClick, so either tap starts the
        // same action.
        view = Utils.findRequiredView(source, R.id.view_property_chat_card, "method 'onChatButtonClick'");
        viewChatCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatButtonClick();
            }
        });

        // Listener-only binding, like the chat button; the handler takes no view argument.
        view = Utils.findRequiredView(source, R.id.schedule_button, "method 'onScheduleButtonClick'");
        viewScheduleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleButtonClick();
            }
        });

        // Listener-only binding; unbind clears it through viewNearbyAgentsButton.
        view = Utils.findRequiredView(source, R.id.nearby_agents_button, "method 'onNearbyAgentsButtonClick'");
        viewNearbyAgentsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNearbyAgentsButtonClick();
            }
        });

        // The clicked view v is passed on, so nearbySchoolButtonsOnClick can branch on which of
        // the four school views fired, for example by comparing its id.
        view = Utils.findRequiredView(source, R.id.elementaryButton, "method 'nearbySchoolButtonsOnClick'");
        viewElementaryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearbySchoolButtonsOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.middleButton, "method 'nearbySchoolButtonsOnClick'");
        viewMiddleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearbySchoolButtonsOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.highButton, "method 'nearbySchoolButtonsOnClick'");
        viewHighButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearbySchoolButtonsOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.privateButton, "method 'nearbySchoolButtonsOnClick'");
        viewPrivateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearbySchoolButtonsOnClick(v);
            }
        });

        // Like the school buttons, the three similar-listing views pass the clicked view to one
        // shared handler.
        view = Utils.findRequiredView(source, R.id.for_sale_button, "method 'similarListingsButtonsOnClick'");
        viewForSaleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.similarListingsButtonsOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.for_lease_button, "method 'similarListingsButtonsOnClick'");
        viewForLeaseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.similarListingsButtonsOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sold_button, "method 'similarListingsButtonsOnClick'");
        viewSoldButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.similarListingsButtonsOnClick(v);
            }
        });

        // Not a view binding: the dimension is read in pixels for this screen, so a resource of
        // 16dp on a density of 2.0 yields 32. getDimensionPixelSize rounds to a whole pixel count.
        target.mapBoundsPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.map_bounds_padding);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared before the remaining steps use the
        // target.
        GeneralFragment target = this.target;
        // A second call to unbind, or any call after the first, ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so even if a later step throws, the next call still
        // sees the bindings as released.
        this.target = null;

        // Every field assigned in the constructor is nulled, including the typed click views such
        // as favoriteIcon and phoneButton. The fragment can outlive its view, and these fields
        // would otherwise keep the old view tree alive.
        target.svChild = null;
        target.recommendationLayout = null;
        target.editBannerLayout = null;
        target.justListedHomesButton = null;
        target.justListedHomesButtonText = null;
        target.favoriteSectionView = null;
        target.imagePager = null;
        target.propertyStatusColor = null;
        target.propertyStatusColorSecondary = null;
        target.alertMessageLabel = null;
        target.basicStatsCard = null;
        target.agentInfoContainer = null;
        target.agentInfoCard = null;
        target.brokerInfoCard = null;
        target.neighborhoodInfoCard = null;
        target.schoolInfoCard = null;
        target.mortgageInfoCard = null;
        target.avmCard = null;
        target.sellYourHomeCard = null;
        target.generalInfoCard = null;
        target.adViewContainer1 = null;
        target.premiumContentCard = null;
        target.roomsLotInfoCard = null;
        target.schoolsProvidedInfoCard = null;
        target.schoolsNearbyInfoCard = null;
        target.priceReductionCard = null;
        target.mediaCard = null;
        target.driveTimeCard = null;
        target.lotDimensionsCard = null;
        target.energyOgreCard = null;
        target.adView2Divider = null;
        target.adViewContainer2 = null;
        target.taxCard = null;
        target.documentsCard = null;
        target.similarCard = null;
        target.poiCard = null;
        target.supportCard = null;
        target.openHousesCard = null;
        target.soldCard = null;
        target.sourceCard = null;
        target.generalDescription = null;
        target.interiorInfoCard = null;
        target.exteriorInfoCard = null;
        target.extraInfoCard = null;
        target.shortDescriptionLayout = null;
        target.shortDescription = null;
        target.sqftDescription = null;
        target.shortDescription2Layout = null;
        target.propertyType = null;
        target.dohText = null;
        target.price = null;
        target.statusText = null;
        target.taxFloatingBarText = null;
        target.taxText = null;
        target.defaultPic = null;
        target.fullscreenIcon = null;
        target.favoriteIcon = null;
        target.phoneButton = null;
        target.emailButton = null;
        target.priceReductionArrow = null;

        // Setting a null listener removes the anonymous listener and the fragment reference it
        // captured. It also means a click on a view that is still attached no longer calls into
        // the fragment.
        viewFavoriteIcon.setOnClickListener(null);
        viewFavoriteIcon = null;
        viewPhoneButton.setOnClickListener(null);
        viewPhoneButton = null;
        viewEmailButton.setOnClickListener(null);
        viewEmailButton = null;
        // The listener-only views are reached through these private fields, because the fragment
        // never had a reference to them.
        viewChatButton.setOnClickListener(null);
        viewChatButton = null;
        viewChatCard.setOnClickListener(null);
        viewChatCard = null;
        viewScheduleButton.setOnClickListener(null);
        viewScheduleButton = null;
        viewNearbyAgentsButton.setOnClickListener(null);
        viewNearbyAgentsButton = null;
        // The four school views and the three similar-listing views are cleared one by one like
        // the rest, although each group shares a handler.
        viewElementaryButton.setOnClickListener(null);
        viewElementaryButton = null;
        viewMiddleButton.setOnClickListener(null);
        viewMiddleButton = null;
        viewHighButton.setOnClickListener(null);
        viewHighButton = null;
        viewPrivateButton.setOnClickListener(null);
        viewPrivateButton = null;
        viewForSaleButton.setOnClickListener(null);
        viewForSaleButton = null;
        viewForLeaseButton.setOnClickListener(null);
        viewForLeaseButton = null;
        // The last listener is removed, leaving none of this object's view references set.
        viewSoldButton.setOnClickListener(null);
        viewSoldButton = null;
    }
}
