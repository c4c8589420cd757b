/*
 * Binds the layout button_item_2 to typed fields, so callers reach its views without searching for
 * them. bind walks the view tree it is given, looks up each child by resource id in a fixed order,
 * and passes every result to a private constructor that stores it in a final public field. The two
 * inflate overloads build the tree with a LayoutInflater, optionally add it to a parent, and then
 * hand its root to bind, so every instance is created through bind. Four fields hold nested
 * bindings built from included sub-layouts rather than plain views. Instances hold no other state,
 * and getRoot returns the LinearLayout that bind received.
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
 * Holds the views of button_item_2. Every view is required: bind throws if one is absent.
 */
public final class ButtonItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Unlike every other field, it is not found by id:
     * it is the very view passed to bind, cast to LinearLayout at the end of that method.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under this id and cannot fail with
     * ClassCastException here; callers must cast to use subclass methods. Its lookup runs first in
     * bind, so when it is absent its id is the one reported, whatever else is also missing.
     */
    @NonNull
    public final android.view.View abaPremiumContentBadge;

    /**
     * Declared as the app's DetailsActionButton. The lookup result is cast to this class when bind
     * assigns it, so a view of an unrelated class under this id fails with ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final com.melrerex.ui.details.DetailsActionButton actionButton;

    /**
     * A TextView distinct from addressText below. Both have the same type, so swapping them in the
     * constructor call would still compile while binding each field to the other's view.
     */
    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.TextView addressText;

    /**
     * One of three MaterialCardView fields, with communityCard and contentCard, each found under
     * its own id.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView agentCard;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    /**
     * One of three RecyclerView fields, with recycler and recyclerView. The binding sets no
     * LayoutManager or adapter, and a RecyclerView shows no items until both are set. Each of the
     * three needs its own LayoutManager instance, because one LayoutManager cannot be attached to
     * two RecyclerViews at once.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView agentsRecyclerView;

    /**
     * Plain View, like localIndicator and trafficIndicator; callers get only View methods such as
     * setVisibility or setBackgroundColor without a cast.
     */
    @NonNull
    public final android.view.View airportIndicator;

    @NonNull
    public final android.widget.TextView airportLabel;

    /**
     * A MaterialButton separate from archiveReportButton; each has its own id and its own lookup
     * in bind, so the layout must contain both.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton archiveButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton archiveReportButton;

    /**
     * The only EditText field, so it is the one view here typed for text entry. Text set from code
     * and text typed by the user are read back through the same getText call.
     */
    @NonNull
    public final android.widget.EditText arrivalAddressText;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    /**
     * Separate from averagePriceText below; both are TextViews, so only the id used in bind
     * decides which view each field holds.
     */
    @NonNull
    public final android.widget.TextView averagePriceSqFtText;

    @NonNull
    public final android.widget.TextView averagePriceText;

    /**
     * An ImageView. Its image is set through its setImage methods, which are separate from the
     * background drawable that every View carries.
     */
    @NonNull
    public final android.widget.ImageView background;

    /**
     * Plain View; bind checks only that something with this id exists, not what class it is.
     */
    @NonNull
    public final android.view.View blurredPlaceholder;

    @NonNull
    public final android.widget.TextView brokerAddress;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerName;

    @NonNull
    public final android.widget.TextView brokerNameText;

    /**
     * Typed as View rather than a button class, so click listeners work directly but any
     * button-specific method needs a cast.
     */
    @NonNull
    public final android.view.View btnAction;

    /**
     * A MaterialButton, while button2 below is typed only as View. The two come from separate ids
     * and separate lookups.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    /**
     * Plain View; any view class under this id passes bind.
     */
    @NonNull
    public final android.view.View button2;

    @NonNull
    public final com.google.android.material.button.MaterialButton calculateButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    /**
     * An MPAndroidChart BarChart. It draws no bars until data is set on it, and the binding
     * supplies none.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    /**
     * Plain View. Hiding it through setVisibility affects only the view under this id; the chart
     * field is a separate view with its own id.
     */
    @NonNull
    public final android.view.View chartGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton chatButton;

    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final android.view.View claimProfileGroup;

    @NonNull
    public final android.widget.TextView claimProfileText;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.view.View collapsibleGroup;

    @NonNull
    public final android.widget.TextView commentText;

    @NonNull
    public final com.google.android.material.card.MaterialCardView communityCard;

    @NonNull
    public final android.widget.TextView confidence;

    @NonNull
    public final com.google.android.material.button.MaterialButton connectButton;

    @NonNull
    public final android.widget.TextView connectedSince;

    /**
     * A FrameLayout; headerContainer is the other FrameLayout field. Children added to a
     * FrameLayout are laid out against its own bounds and can overlap one another.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * A MaterialCardView found by its own id; agentCard and communityCard are separate views.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView contentCard;

    /**
     * Not the root: rootView is a separate LinearLayout reached through getRoot, while this
     * LinearLayout is looked up by id beneath it.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView copyrightText;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final android.widget.TextView currentTimeLabel;

    @NonNull
    public final android.view.View cvIconBg;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.view.View datesDivider;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView designationText;

    /**
     * A nested binding, not a View. bind builds it from the view found under R.id.desktopLegend,
     * so the views inside that included layout are reached through this object's own fields, not
     * through this class.
     */
    @NonNull
    public final ButtonItemDesktopLegendBinding desktopLegend;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsAltButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton detailsButton;

    @NonNull
    public final android.widget.TextView detailsText;

    @NonNull
    public final android.widget.TextView directionsText;

    @NonNull
    public final android.widget.TextView disclaimerText;

    @NonNull
    public final com.google.android.material.button.MaterialButton documentsButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    /**
     * An ImageView separate from chevron, which is typed only as View.
     */
    @NonNull
    public final android.widget.ImageView expandIcon;

    @NonNull
    public final android.widget.TextView extraHeader;

    @NonNull
    public final android.view.View extraInfoView;

    @NonNull
    public final android.widget.LinearLayout extraLayout;

    /**
     * A NestedScrollView, which accepts at most one direct child; adding a second child throws
     * IllegalStateException.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView extraScrollView;

    /**
     * firstAction, secondAction and thirdAction are all typed as plain View and each is a
     * required, separate lookup.
     */
    @NonNull
    public final android.view.View firstAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton headerButton;

    @NonNull
    public final android.widget.FrameLayout headerContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton historyButton;

    @NonNull
    public final android.view.View infoBarrier;

    @NonNull
    public final com.google.android.material.button.MaterialButton infoButton;

    /**
     * Declared as TextView, so bind throws ClassCastException if the view under this id is not a
     * TextView or a subclass of it.
     */
    @NonNull
    public final android.widget.TextView ivRank;

    @NonNull
    public final android.widget.TextView keyText;

    /**
     * label1 and label2 are two TextViews with separate ids; a swap in the constructor call would
     * compile, so their order there matters.
     */
    @NonNull
    public final android.widget.TextView label1;

    @NonNull
    public final android.widget.TextView label2;

    @NonNull
    public final android.widget.TextView languageSelection;

    @NonNull
    public final android.widget.TextView languagesCountText;

    @NonNull
    public final android.widget.TextView lastUpdatedDateText;

    @NonNull
    public final com.google.android.material.button.MaterialButton leaseButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton linkButton;

    @NonNull
    public final android.view.View listingLink;

    @NonNull
    public final android.widget.TextView listingsCount;

    @NonNull
    public final android.widget.TextView listingsCountText;

    @NonNull
    public final android.widget.TextView listingsLabelText;

    @NonNull
    public final android.view.View localIndicator;

    @NonNull
    public final android.widget.TextView localLabel;

    @NonNull
    public final android.view.View locationGroup;

    @NonNull
    public final android.widget.LinearLayout locationLayout;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.ImageView lotDimensionsBackground;

    @NonNull
    public final android.widget.ImageView lotDimensionsForeground;

    /**
     * A Google Maps MapView. The host must forward its lifecycle calls (onCreate, onStart,
     * onResume, onPause, onStop, onDestroy and onLowMemory) to this view for the map to work, and
     * nothing in this class forwards any of them.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final android.widget.TextView marginOfErrorText;

    @NonNull
    public final android.widget.ImageView marketIcon;

    @NonNull
    public final android.widget.TextView marketRange;

    @NonNull
    public final android.widget.TextView marketValue;

    @NonNull
    public final android.widget.TextView membersCountLabel;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * Nested binding for the view under R.id.mobileLegend. bind builds it right after that view is
     * found, before the lookups that follow.
     */
    @NonNull
    public final ButtonItemMobileLegendBinding mobileLegend;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView nameLabel;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView photo;

    /**
     * A ViewPager2, which shows pages only once it has a RecyclerView.Adapter; the binding sets
     * none.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoPager;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.ImageView playButton;

    /**
     * One of two ProgressBar fields; seekBar is the other.
     */
    @NonNull
    public final android.widget.ProgressBar playerProgressBar;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView ratingLabel;

    /**
     * A LinearLayout separate from starsLayout; the two are distinct ids.
     */
    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final android.widget.TextView ratingValue;

    @NonNull
    public final com.google.android.material.button.MaterialButton ratingsButton;

    @NonNull
    public final android.widget.TextView ratingsCount;

    @NonNull
    public final android.widget.TextView ratingsCountLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton recommendationsButton;

    @NonNull
    public final android.widget.TextView recommenderText;

    /**
     * A second RecyclerView; it needs its own LayoutManager and adapter, separate from those of
     * agentsRecyclerView and recyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The third RecyclerView field, separate from recycler despite the similar name; each is
     * looked up under its own id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton relatedListingButton;

    @NonNull
    public final android.widget.TextView relationshipLabel;

    @NonNull
    public final android.widget.TextView remarksText;

    @NonNull
    public final android.widget.TextView reviewText;

    /**
     * Nested binding for the view found under R.id.scoreDescription; that sub-layout's views are
     * reached through its fields.
     */
    @NonNull
    public final ButtonItemScoreDescriptionBinding scoreDescription;

    @NonNull
    public final android.view.View scoreGradient;

    @NonNull
    public final android.widget.TextView scoreLabelText;

    @NonNull
    public final android.widget.LinearLayout scoreLayout;

    /**
     * Plain View; scoreGradient and scoreMarker are separate required views, each with its own
     * lookup.
     */
    @NonNull
    public final android.view.View scoreMarker;

    @NonNull
    public final android.widget.TextView scoreValueText;

    @NonNull
    public final android.view.View secondAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton seeMoreButton;

    /**
     * Typed as ProgressBar. SeekBar extends ProgressBar through AbsSeekBar, so bind also accepts a
     * SeekBar under this id, but callers see only ProgressBar methods such as setProgress and need
     * a cast to attach a seek listener.
     */
    @NonNull
    public final android.widget.ProgressBar seekBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton shareButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signInButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;

    @NonNull
    public final android.widget.TextView sourceLastUpdatedDateText;

    @NonNull
    public final android.widget.TextView sourceName;

    /**
     * First of ten star ImageViews: star1 to star5 and star1Image to star5Image. Each has its own
     * id and its own lookup in bind, so the layout must contain all ten.
     */
    @NonNull
    public final android.widget.ImageView star1;

    @NonNull
    public final android.widget.ImageView star1Image;

    @NonNull
    public final android.widget.ImageView star2;

    @NonNull
    public final android.widget.ImageView star2Image;

    @NonNull
    public final android.widget.ImageView star3;

    @NonNull
    public final android.widget.ImageView star3Image;

    @NonNull
    public final android.widget.ImageView star4;

    @NonNull
    public final android.widget.ImageView star4Image;

    @NonNull
    public final android.widget.ImageView star5;

    @NonNull
    public final android.widget.ImageView star5Image;

    /**
     * A LinearLayout separate from ratingStars; each is found under its own id.
     */
    @NonNull
    public final android.widget.LinearLayout starsLayout;

    /**
     * Plain View, paired with the TextView statusBadgeLabel, which is a separate required view.
     */
    @NonNull
    public final android.view.View statusBadge;

    @NonNull
    public final android.widget.TextView statusBadgeLabel;

    @NonNull
    public final android.view.View statusColorView;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final com.google.android.material.button.MaterialButton subdivisionButton;

    @NonNull
    public final android.widget.TextView subdivisionText;

    @NonNull
    public final android.widget.TextView tagLine;

    @NonNull
    public final android.widget.TextView tagLineText;

    @NonNull
    public final android.widget.ImageView teamLogo;

    @NonNull
    public final android.widget.TextView teamName;

    @NonNull
    public final android.view.View thirdAction;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * totalLeadsStat, totalSharesStat and totalViewsStat are plain Views, so bind accepts any
     * class under their ids.
     */
    @NonNull
    public final android.view.View totalLeadsStat;

    /**
     * Nested binding for the view under R.id.totalLegend, the last of the four nested bindings
     * that bind builds.
     */
    @NonNull
    public final ButtonItemTotalLegendBinding totalLegend;

    @NonNull
    public final android.view.View totalSharesStat;

    @NonNull
    public final android.widget.TextView totalTimeLabel;

    @NonNull
    public final android.view.View totalViewsStat;

    @NonNull
    public final com.google.android.material.button.MaterialButton tourButton;

    @NonNull
    public final android.view.View tourGroup;

    @NonNull
    public final android.view.View trafficIndicator;

    @NonNull
    public final android.widget.TextView trafficLabel;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvLevel;

    @NonNull
    public final android.widget.TextView typeText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Plain View. Playback-related views such as playButton and playerProgressBar are separate
     * fields, each with its own id.
     */
    @NonNull
    public final android.view.View video;

    @NonNull
    public final android.view.View videoGroup;

    @NonNull
    public final com.google.android.material.button.MaterialButton viewMoreButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    /**
     * The last field and the last lookup in bind. If only this view is missing, every other lookup
     * and all four nested bindings are done before bind fails.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton workflowButton;

    /**
     * Private, so bind is the only way to create an instance, and both inflate overloads go
     * through bind. Parameters follow the field order. Many neighbouring parameters share a type,
     * so the call in bind must list its arguments in exactly this order. Swapping two TextViews,
     * for example, compiles but binds each field to the wrong view.
     */
    private ButtonItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View abaPremiumContentBadge, @NonNull com.melrerex.ui.details.DetailsActionButton actionButton, @NonNull android.widget.TextView address, @NonNull android.widget.TextView addressText, @NonNull com.google.android.material.card.MaterialCardView agentCard, @NonNull android.widget.TextView agentName, @NonNull android.widget.ImageView agentPhoto, @NonNull androidx.recyclerview.widget.RecyclerView agentsRecyclerView, @NonNull android.view.View airportIndicator, @NonNull android.widget.TextView airportLabel, @NonNull com.google.android.material.button.MaterialButton archiveButton, @NonNull com.google.android.material.button.MaterialButton archiveReportButton, @NonNull android.widget.EditText arrivalAddressText, @NonNull android.widget.TextView arrivalTimeValue, @NonNull android.widget.TextView averagePriceSqFtText, @NonNull android.widget.TextView averagePriceText, @NonNull android.widget.ImageView background, @NonNull android.view.View blurredPlaceholder, @NonNull android.widget.TextView brokerAddress, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerName, @NonNull android.widget.TextView brokerNameText, @NonNull android.view.View btnAction, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.view.View button2, @NonNull com.google.android.material.button.MaterialButton calculateButton, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull com.github.mikephil.charting.charts.BarChart chart, @NonNull android.view.View chartGroup, @NonNull com.google.android.material.button.MaterialButton chatButton, @NonNull android.view.View chevron, @NonNull android.view.View claimProfileGroup, @NonNull android.widget.TextView claimProfileText, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.view.View collapsibleGroup, @NonNull android.widget.TextView commentText, @NonNull com.google.android.material.card.MaterialCardView communityCard, @NonNull android.widget.TextView confidence, @NonNull com.google.android.material.button.MaterialButton connectButton, @NonNull android.widget.TextView connectedSince, @NonNull android.widget.FrameLayout container, @NonNull com.google.android.material.card.MaterialCardView contentCard, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView copyrightText, @NonNull android.widget.TextView countLabel, @NonNull android.widget.TextView currentTimeLabel, @NonNull android.view.View cvIconBg, @NonNull android.widget.TextView dateText, @NonNull android.view.View datesDivider, @NonNull android.widget.TextView description, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.TextView designationText, @NonNull ButtonItemDesktopLegendBinding desktopLegend, @NonNull com.google.android.material.button.MaterialButton detailsAltButton, @NonNull com.google.android.material.button.MaterialButton detailsButton, @NonNull android.widget.TextView detailsText, @NonNull android.widget.TextView directionsText, @NonNull android.widget.TextView disclaimerText, @NonNull com.google.android.material.button.MaterialButton documentsButton, @NonNull com.google.android.material.button.MaterialButton editPhotoButton, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.widget.ImageView expandIcon, @NonNull android.widget.TextView extraHeader, @NonNull android.view.View extraInfoView, @NonNull android.widget.LinearLayout extraLayout, @NonNull androidx.core.widget.NestedScrollView extraScrollView, @NonNull android.view.View firstAction, @NonNull com.google.android.material.button.MaterialButton headerButton, @NonNull android.widget.FrameLayout headerContainer, @NonNull com.google.android.material.button.MaterialButton historyButton, @NonNull android.view.View infoBarrier, @NonNull com.google.android.material.button.MaterialButton infoButton, @NonNull android.widget.TextView ivRank, @NonNull android.widget.TextView keyText, @NonNull android.widget.TextView label1, @NonNull android.widget.TextView label2, @NonNull android.widget.TextView languageSelection, @NonNull android.widget.TextView languagesCountText, @NonNull android.widget.TextView lastUpdatedDateText, @NonNull com.google.android.material.button.MaterialButton leaseButton, @NonNull com.google.android.material.button.MaterialButton linkButton, @NonNull android.view.View listingLink, @NonNull android.widget.TextView listingsCount, @NonNull android.widget.TextView listingsCountText, @NonNull android.widget.TextView listingsLabelText, @NonNull android.view.View localIndicator, @NonNull android.widget.TextView localLabel, @NonNull android.view.View locationGroup, @NonNull android.widget.LinearLayout locationLayout, @NonNull android.widget.ImageView logo, @NonNull android.widget.ImageView lotDimensionsBackground, @NonNull android.widget.ImageView lotDimensionsForeground, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull android.widget.TextView marginOfErrorText, @NonNull android.widget.ImageView marketIcon, @NonNull android.widget.TextView marketRange, @NonNull android.widget.TextView marketValue, @NonNull android.widget.TextView membersCountLabel, @NonNull android.widget.TextView messageText, @NonNull ButtonItemMobileLegendBinding mobileLegend, @NonNull android.widget.TextView name, @NonNull android.widget.TextView nameLabel, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull androidx.viewpager2.widget.ViewPager2 photoPager, @NonNull android.view.View platinumFlag, @NonNull android.widget.ImageView playButton, @NonNull android.widget.ProgressBar playerProgressBar, @NonNull android.widget.TextView price, @NonNull android.widget.TextView ratingLabel, @NonNull android.widget.LinearLayout ratingStars, @NonNull android.widget.TextView ratingText, @NonNull android.widget.TextView ratingValue, @NonNull com.google.android.material.button.MaterialButton ratingsButton, @NonNull android.widget.TextView ratingsCount, @NonNull android.widget.TextView ratingsCountLabel, @NonNull com.google.android.material.button.MaterialButton recommendationsButton, @NonNull android.widget.TextView recommenderText, @NonNull androidx.recyclerview.widget.RecyclerView recycler, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton relatedListingButton, @NonNull android.widget.TextView relationshipLabel, @NonNull android.widget.TextView remarksText, @NonNull android.widget.TextView reviewText, @NonNull ButtonItemScoreDescriptionBinding scoreDescription, @NonNull android.view.View scoreGradient, @NonNull android.widget.TextView scoreLabelText, @NonNull android.widget.LinearLayout scoreLayout, @NonNull android.view.View scoreMarker, @NonNull android.widget.TextView scoreValueText, @NonNull android.view.View secondAction, @NonNull com.google.android.material.button.MaterialButton seeMoreButton, @NonNull android.widget.ProgressBar seekBar, @NonNull com.google.android.material.button.MaterialButton shareButton, @NonNull com.google.android.material.button.MaterialButton signInButton, @NonNull com.google.android.material.button.MaterialButton signUpButton, @NonNull android.widget.TextView sourceLastUpdatedDateText, @NonNull android.widget.TextView sourceName, @NonNull android.widget.ImageView star1, @NonNull android.widget.ImageView star1Image, @NonNull android.widget.ImageView star2, @NonNull android.widget.ImageView star2Image, @NonNull android.widget.ImageView star3, @NonNull android.widget.ImageView star3Image, @NonNull android.widget.ImageView star4, @NonNull android.widget.ImageView star4Image, @NonNull android.widget.ImageView star5, @NonNull android.widget.ImageView star5Image, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.view.View statusBadge, @NonNull android.widget.TextView statusBadgeLabel, @NonNull android.view.View statusColorView, @NonNull android.widget.TextView statusText, @NonNull com.google.android.material.button.MaterialButton subdivisionButton, @NonNull android.widget.TextView subdivisionText, @NonNull android.widget.TextView tagLine, @NonNull android.widget.TextView tagLineText, @NonNull android.widget.ImageView teamLogo, @NonNull android.widget.TextView teamName, @NonNull android.view.View thirdAction, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText, @NonNull android.view.View totalLeadsStat, @NonNull ButtonItemTotalLegendBinding totalLegend, @NonNull android.view.View totalSharesStat, @NonNull android.widget.TextView totalTimeLabel, @NonNull android.view.View totalViewsStat, @NonNull com.google.android.material.button.MaterialButton tourButton, @NonNull android.view.View tourGroup, @NonNull android.view.View trafficIndicator, @NonNull android.widget.TextView trafficLabel, @NonNull android.widget.TextView tvFrequency, @NonNull android.widget.TextView tvLevel, @NonNull android.widget.TextView typeText, @NonNull android.widget.TextView valueText, @NonNull android.view.View video, @NonNull android.view.View videoGroup, @NonNull com.google.android.material.button.MaterialButton viewMoreButton, @NonNull com.google.android.material.button.MaterialButton websiteButton, @NonNull com.google.android.material.button.MaterialButton workflowButton) {
        // Stored as received, so getRoot returns this same object on every call.
        this.rootView = rootView;
        this.abaPremiumContentBadge = abaPremiumContentBadge;
        this.actionButton = actionButton;
        // address and addressText are both TextViews, so only their position in the argument list
        // keeps them apart.
        this.address = address;
        this.addressText = addressText;
        this.agentCard = agentCard;
        this.agentName = agentName;
        this.agentPhoto = agentPhoto;
        this.agentsRecyclerView = agentsRecyclerView;
        this.airportIndicator = airportIndicator;
        this.airportLabel = airportLabel;
        this.archiveButton = archiveButton;
        this.archiveReportButton = archiveReportButton;
        this.arrivalAddressText = arrivalAddressText;
        this.arrivalTimeValue = arrivalTimeValue;
        this.averagePriceSqFtText = averagePriceSqFtText;
        this.averagePriceText = averagePriceText;
        this.background = background;
        this.blurredPlaceholder = blurredPlaceholder;
        this.brokerAddress = brokerAddress;
        this.brokerLogo = brokerLogo;
        this.brokerName = brokerName;
        this.brokerNameText = brokerNameText;
        this.btnAction = btnAction;
        this.button = button;
        this.button2 = button2;
        this.calculateButton = calculateButton;
        this.callButton = callButton;
        // Stores the chart exactly as found; no data or styling is applied.
        this.chart = chart;
        this.chartGroup = chartGroup;
        this.chatButton = chatButton;
        this.chevron = chevron;
        this.claimProfileGroup = claimProfileGroup;
        this.claimProfileText = claimProfileText;
        this.clearButton = clearButton;
        this.collapsibleGroup = collapsibleGroup;
        this.commentText = commentText;
        this.communityCard = communityCard;
        this.confidence = confidence;
        this.connectButton = connectButton;
        this.connectedSince = connectedSince;
        this.container = container;
        this.contentCard = contentCard;
        this.contentLayout = contentLayout;
        this.copyrightText = copyrightText;
        this.countLabel = countLabel;
        this.currentTimeLabel = currentTimeLabel;
        this.cvIconBg = cvIconBg;
        this.dateText = dateText;
        this.datesDivider = datesDivider;
        this.description = description;
        this.descriptionText = descriptionText;
        this.designationText = designationText;
        // Stores the nested binding object itself; its views stay reachable only through that
        // object's fields.
        this.desktopLegend = desktopLegend;
        this.detailsAltButton = detailsAltButton;
        this.detailsButton = detailsButton;
        this.detailsText = detailsText;
        this.directionsText = directionsText;
        this.disclaimerText = disclaimerText;
        this.documentsButton = documentsButton;
        this.editPhotoButton = editPhotoButton;
        this.emailButton = emailButton;
        this.expandIcon = expandIcon;
        this.extraHeader = extraHeader;
        this.extraInfoView = extraInfoView;
        this.extraLayout = extraLayout;
        this.extraScrollView = extraScrollView;
        this.firstAction = firstAction;
        this.headerButton = headerButton;
        this.headerContainer = headerContainer;
        this.historyButton = historyButton;
        this.infoBarrier = infoBarrier;
        this.infoButton = infoButton;
        this.ivRank = ivRank;
        this.keyText = keyText;
        this.label1 = label1;
        this.label2 = label2;
        this.languageSelection = languageSelection;
        this.languagesCountText = languagesCountText;
        this.lastUpdatedDateText = lastUpdatedDateText;
        this.leaseButton = leaseButton;
        this.linkButton = linkButton;
        this.listingLink = listingLink;
        this.listingsCount = listingsCount;
        this.listingsCountText = listingsCountText;
        this.listingsLabelText = listingsLabelText;
        this.localIndicator = localIndicator;
        this.localLabel = localLabel;
        this.locationGroup = locationGroup;
        this.locationLayout = locationLayout;
        this.logo = logo;
        this.lotDimensionsBackground = lotDimensionsBackground;
        this.lotDimensionsForeground = lotDimensionsForeground;
        // Stores the MapView without making any lifecycle call on it.
        this.mapView = mapView;
        this.marginOfErrorText = marginOfErrorText;
        this.marketIcon = marketIcon;
        this.marketRange = marketRange;
        this.marketValue = marketValue;
        this.membersCountLabel = membersCountLabel;
        this.messageText = messageText;
        // Second of the four nested bindings stored here.
        this.mobileLegend = mobileLegend;
        this.name = name;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.photo = photo;
        this.photoPager = photoPager;
        this.platinumFlag = platinumFlag;
        this.playButton = playButton;
        this.playerProgressBar = playerProgressBar;
        this.price = price;
        this.ratingLabel = ratingLabel;
        this.ratingStars = ratingStars;
        this.ratingText = ratingText;
        this.ratingValue = ratingValue;
        this.ratingsButton = ratingsButton;
        this.ratingsCount = ratingsCount;
        this.ratingsCountLabel = ratingsCountLabel;
        this.recommendationsButton = recommendationsButton;
        this.recommenderText = recommenderText;
        this.recycler = recycler;
        this.recyclerView = recyclerView;
        this.relatedListingButton = relatedListingButton;
        this.relationshipLabel = relationshipLabel;
        this.remarksText = remarksText;
        this.reviewText = reviewText;
        this.scoreDescription = scoreDescription;
        this.scoreGradient = scoreGradient;
        this.scoreLabelText = scoreLabelText;
        this.scoreLayout = scoreLayout;
        this.scoreMarker = scoreMarker;
        this.scoreValueText = scoreValueText;
        this.secondAction = secondAction;
        this.seeMoreButton = seeMoreButton;
        // Stores the view under R.id.seekBar with its ProgressBar static type, whatever subclass
        // it is at run time.
        this.seekBar = seekBar;
        this.shareButton = shareButton;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.sourceLastUpdatedDateText = sourceLastUpdatedDateText;
        this.sourceName = sourceName;
        // The ten star ImageViews are assigned in pairs, each star before its matching Image
        // field, in the same order as the parameters.
        this.star1 = star1;
        this.star1Image = star1Image;
        this.star2 = star2;
        this.star2Image = star2Image;
        this.star3 = star3;
        this.star3Image = star3Image;
        this.star4 = star4;
        this.star4Image = star4Image;
        this.star5 = star5;
        this.star5Image = star5Image;
        this.starsLayout = starsLayout;
        this.statusBadge = statusBadge;
        this.statusBadgeLabel = statusBadgeLabel;
        this.statusColorView = statusColorView;
        this.statusText = statusText;
        this.subdivisionButton = subdivisionButton;
        this.subdivisionText = subdivisionText;
        this.tagLine = tagLine;
        this.tagLineText = tagLineText;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.thirdAction = thirdAction;
        this.thumbnail = thumbnail;
        this.title = title;
        this.titleText = titleText;
        this.totalLeadsStat = totalLeadsStat;
        this.totalLegend = totalLegend;
        this.totalSharesStat = totalSharesStat;
        this.totalTimeLabel = totalTimeLabel;
        this.totalViewsStat = totalViewsStat;
        this.tourButton = tourButton;
        this.tourGroup = tourGroup;
        this.trafficIndicator = trafficIndicator;
        this.trafficLabel = trafficLabel;
        this.tvFrequency = tvFrequency;
        this.tvLevel = tvLevel;
        this.typeText = typeText;
        this.valueText = valueText;
        this.video = video;
        this.videoGroup = videoGroup;
        this.viewMoreButton = viewMoreButton;
        this.websiteButton = websiteButton;
        // After this line, every final field has been assigned exactly once, as Java requires of
        // final fields in a constructor.
        this.workflowButton = workflowButton;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the stored field and creates nothing, so repeated calls give the same view. Pass
        // it to setContentView, or add it to a parent, to show the layout.
        return rootView;
    }

    /**
     * Builds a new view tree that belongs to no parent. The caller must attach getRoot() somewhere
     * before it is shown.
     */
    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false. With no parent, the inflater has nothing from
        // which to build LayoutParams, so layout attributes on the layout's root element are not
        // applied until the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is non-null and attachToParent
     * is false, parent is still used to shape the root's LayoutParams, but the root is not added
     * to it.
     */
    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as attachToRoot so that the inflater returns the layout's own root.
        // With true, LayoutInflater would return parent instead, and bind would then search parent
        // rather than the new tree. Passing parent still lets the inflater create LayoutParams of
        // the parent's type from the root element's layout attributes.
        View root = inflater.inflate(R.layout.button_item_2, parent, false);
        // Attaching is done by hand after inflation. This gives the same tree as attachToRoot true
        // while keeping hold of the new root. parent must be non-null on this branch, since
        // addView is called on it.
        if (attachToParent) {
            // Runs before bind, so if bind then throws, root is already a child of parent and
            // stays there.
            parent.addView(root);
        }
        // bind does all view lookups. Any exception it throws, for a missing id or a wrong class,
        // passes out of inflate unchanged.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate. rootView must be a LinearLayout, but
     * this is checked only by the cast at the end. Example: if the tree has every id except
     * R.id.chart and R.id.video, lookups succeed through callButton, id becomes R.id.chart, the
     * null check breaks out, and the exception names chart. video is never checked, so supplying
     * only chart would make the next call report video.
     */
    @NonNull
    public static ButtonItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A labelled block, not a loop. break missingId jumps past the return to the code after
        // the block, so reaching that code means exactly one lookup found nothing.
        missingId: {
            id = R.id.abaPremiumContentBadge;
            // ViewBindings.findChildViewById searches each child of rootView and that child's
            // descendants, and returns null when none has the id. rootView itself is never
            // matched. If rootView is not a ViewGroup, every lookup returns null, so a plain
            // TextView passed here fails on this first id rather than at the cast.
            android.view.View abaPremiumContentBadge = ViewBindings.findChildViewById(rootView, id);
            // This null check turns an absent view into an exit from the block. Without it, the
            // null would reach the constructor and break the rule that every field is set.
            if (abaPremiumContentBadge == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // findChildViewById is generic, so the cast to DetailsActionButton happens at this
            // assignment. A view of an unrelated class here throws ClassCastException at once, and
            // the missing-view message is not produced.
            com.melrerex.ui.details.DetailsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.address;
            // When an id occurs more than once in the tree, the match found under the lowest-index
            // child of rootView is used.
            android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.agentCard;
            // The found view must be a MaterialCardView or a subclass. A plain CardView under this
            // id fails the cast.
            com.google.android.material.card.MaterialCardView agentCard = ViewBindings.findChildViewById(rootView, id);
            if (agentCard == null) {
                break missingId;
            }

            id = R.id.agentName;
            android.widget.TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.agentsRecyclerView;
            // Only the RecyclerView instance is bound here; setting its adapter and LayoutManager
            // remains the caller's job.
            androidx.recyclerview.widget.RecyclerView agentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.airportIndicator;
            android.view.View airportIndicator = ViewBindings.findChildViewById(rootView, id);
            if (airportIndicator == null) {
                break missingId;
            }

            id = R.id.airportLabel;
            android.widget.TextView airportLabel = ViewBindings.findChildViewById(rootView, id);
            if (airportLabel == null) {
                break missingId;
            }

            id = R.id.archiveButton;
            com.google.android.material.button.MaterialButton archiveButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveButton == null) {
                break missingId;
            }

            id = R.id.archiveReportButton;
            com.google.android.material.button.MaterialButton archiveReportButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveReportButton == null) {
                break missingId;
            }

            id = R.id.arrivalAddressText;
            // EditText is a subclass of TextView, not the reverse, so a plain TextView under this
            // id fails this cast, while any EditText subclass passes.
            android.widget.EditText arrivalAddressText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalAddressText == null) {
                break missingId;
            }

            id = R.id.arrivalTimeValue;
            android.widget.TextView arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.averagePriceSqFtText;
            android.widget.TextView averagePriceSqFtText = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceSqFtText == null) {
                break missingId;
            }

            id = R.id.averagePriceText;
            android.widget.TextView averagePriceText = ViewBindings.findChildViewById(rootView, id);
            if (averagePriceText == null) {
                break missingId;
            }

            id = R.id.background;
            // The view must be an ImageView or a subclass, such as an ImageButton, to pass this
            // assignment.
            android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.blurredPlaceholder;
            android.view.View blurredPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (blurredPlaceholder == null) {
                break missingId;
            }

            id = R.id.brokerAddress;
            android.widget.TextView brokerAddress = ViewBindings.findChildViewById(rootView, id);
            if (brokerAddress == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.brokerName;
            android.widget.TextView brokerName = ViewBindings.findChildViewById(rootView, id);
            if (brokerName == null) {
                break missingId;
            }

            id = R.id.brokerNameText;
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.btnAction;
            // Typed as View, so this lookup can fail only by returning null, never by cast.
            android.view.View btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.button;
            // Requires a MaterialButton or a subclass; a plain android.widget.Button under this id
            // throws ClassCastException.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            // Any view class is accepted under this id, unlike button above, which must be a
            // MaterialButton.
            android.view.View button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.calculateButton;
            com.google.android.material.button.MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.chart;
            // Requires the MPAndroidChart BarChart class or a subclass; another chart type from
            // that library under this id fails the cast.
            com.github.mikephil.charting.charts.BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartGroup;
            android.view.View chartGroup = ViewBindings.findChildViewById(rootView, id);
            if (chartGroup == null) {
                break missingId;
            }

            id = R.id.chatButton;
            com.google.android.material.button.MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.chevron;
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.claimProfileGroup;
            android.view.View claimProfileGroup = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileGroup == null) {
                break missingId;
            }

            id = R.id.claimProfileText;
            android.widget.TextView claimProfileText = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.collapsibleGroup;
            android.view.View collapsibleGroup = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleGroup == null) {
                break missingId;
            }

            id = R.id.commentText;
            android.widget.TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.communityCard;
            com.google.android.material.card.MaterialCardView communityCard = ViewBindings.findChildViewById(rootView, id);
            if (communityCard == null) {
                break missingId;
            }

            id = R.id.confidence;
            android.widget.TextView confidence = ViewBindings.findChildViewById(rootView, id);
            if (confidence == null) {
                break missingId;
            }

            id = R.id.connectButton;
            // Each MaterialButton lookup follows the same pattern: the null check catches an
            // absent id, and the typed assignment catches a wrong class.
            com.google.android.material.button.MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectedSince;
            android.widget.TextView connectedSince = ViewBindings.findChildViewById(rootView, id);
            if (connectedSince == null) {
                break missingId;
            }

            id = R.id.container;
            // Any FrameLayout subclass passes this cast. A MaterialCardView, which extends
            // FrameLayout through CardView, would be accepted here as well.
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentCard;
            // contentCard must be a MaterialCardView; a plain FrameLayout under this id would
            // fail, the reverse of the container case above.
            com.google.android.material.card.MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // Found beneath rootView, so it is a descendant, never rootView itself, even though
            // both are LinearLayouts.
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.copyrightText;
            android.widget.TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.countLabel;
            android.widget.TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.currentTimeLabel;
            android.widget.TextView currentTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeLabel == null) {
                break missingId;
            }

            id = R.id.cvIconBg;
            android.view.View cvIconBg = ViewBindings.findChildViewById(rootView, id);
            if (cvIconBg == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.datesDivider;
            android.view.View datesDivider = ViewBindings.findChildViewById(rootView, id);
            if (datesDivider == null) {
                break missingId;
            }

            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.designationText;
            android.widget.TextView designationText = ViewBindings.findChildViewById(rootView, id);
            if (designationText == null) {
                break missingId;
            }

            id = R.id.desktopLegend;
            // The included layout's root is first taken as a plain View, so this null check runs
            // before any nested binding is built.
            View desktopLegendView = ViewBindings.findChildViewById(rootView, id);
            if (desktopLegendView == null) {
                break missingId;
            }
            // The nested bind runs at once. Any exception it throws leaves this method directly
            // and skips the missingId path. The error then comes from the nested binding, even
            // though id still names R.id.desktopLegend.
            ButtonItemDesktopLegendBinding desktopLegend = ButtonItemDesktopLegendBinding.bind(desktopLegendView);

            id = R.id.detailsAltButton;
            com.google.android.material.button.MaterialButton detailsAltButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsAltButton == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            com.google.android.material.button.MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.detailsText;
            android.widget.TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }

            id = R.id.directionsText;
            android.widget.TextView directionsText = ViewBindings.findChildViewById(rootView, id);
            if (directionsText == null) {
                break missingId;
            }

            id = R.id.disclaimerText;
            android.widget.TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.documentsButton;
            com.google.android.material.button.MaterialButton documentsButton = ViewBindings.findChildViewById(rootView, id);
            if (documentsButton == null) {
                break missingId;
            }

            id = R.id.editPhotoButton;
            com.google.android.material.button.MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.expandIcon;
            android.widget.ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.extraHeader;
            android.widget.TextView extraHeader = ViewBindings.findChildViewById(rootView, id);
            if (extraHeader == null) {
                break missingId;
            }

            id = R.id.extraInfoView;
            android.view.View extraInfoView = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoView == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            android.widget.LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.extraScrollView;
            // The found view must be a NestedScrollView or a subclass; a plain ScrollView under
            // this id fails the cast, since ScrollView is not a NestedScrollView.
            androidx.core.widget.NestedScrollView extraScrollView = ViewBindings.findChildViewById(rootView, id);
            if (extraScrollView == null) {
                break missingId;
            }

            id = R.id.firstAction;
            android.view.View firstAction = ViewBindings.findChildViewById(rootView, id);
            if (firstAction == null) {
                break missingId;
            }

            id = R.id.headerButton;
            com.google.android.material.button.MaterialButton headerButton = ViewBindings.findChildViewById(rootView, id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            android.widget.FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.historyButton;
            com.google.android.material.button.MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.infoBarrier;
            android.view.View infoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (infoBarrier == null) {
                break missingId;
            }

            id = R.id.infoButton;
            com.google.android.material.button.MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.ivRank;
            // Requires a TextView or a subclass under this id; an ImageView here throws
            // ClassCastException.
            android.widget.TextView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.keyText;
            android.widget.TextView keyText = ViewBindings.findChildViewById(rootView, id);
            if (keyText == null) {
                break missingId;
            }

            id = R.id.label1;
            android.widget.TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            android.widget.TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.languageSelection;
            android.widget.TextView languageSelection = ViewBindings.findChildViewById(rootView, id);
            if (languageSelection == null) {
                break missingId;
            }

            id = R.id.languagesCountText;
            android.widget.TextView languagesCountText = ViewBindings.findChildViewById(rootView, id);
            if (languagesCountText == null) {
                break missingId;
            }

            id = R.id.lastUpdatedDateText;
            android.widget.TextView lastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedDateText == null) {
                break missingId;
            }

            id = R.id.leaseButton;
            com.google.android.material.button.MaterialButton leaseButton = ViewBindings.findChildViewById(rootView, id);
            if (leaseButton == null) {
                break missingId;
            }

            id = R.id.linkButton;
            com.google.android.material.button.MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.listingLink;
            android.view.View listingLink = ViewBindings.findChildViewById(rootView, id);
            if (listingLink == null) {
                break missingId;
            }

            id = R.id.listingsCount;
            android.widget.TextView listingsCount = ViewBindings.findChildViewById(rootView, id);
            if (listingsCount == null) {
                break missingId;
            }

            id = R.id.listingsCountText;
            android.widget.TextView listingsCountText = ViewBindings.findChildViewById(rootView, id);
            if (listingsCountText == null) {
                break missingId;
            }

            id = R.id.listingsLabelText;
            android.widget.TextView listingsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (listingsLabelText == null) {
                break missingId;
            }

            id = R.id.localIndicator;
            android.view.View localIndicator = ViewBindings.findChildViewById(rootView, id);
            if (localIndicator == null) {
                break missingId;
            }

            id = R.id.localLabel;
            android.widget.TextView localLabel = ViewBindings.findChildViewById(rootView, id);
            if (localLabel == null) {
                break missingId;
            }

            id = R.id.locationGroup;
            android.view.View locationGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationGroup == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            android.widget.LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.lotDimensionsBackground;
            android.widget.ImageView lotDimensionsBackground = ViewBindings.findChildViewById(rootView, id);
            if (lotDimensionsBackground == null) {
                break missingId;
            }

            id = R.id.lotDimensionsForeground;
            android.widget.ImageView lotDimensionsForeground = ViewBindings.findChildViewById(rootView, id);
            if (lotDimensionsForeground == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The MapView is only found here, not created. Its onCreate is not called, so the host
            // must forward lifecycle calls to it before the map is shown.
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.marginOfErrorText;
            android.widget.TextView marginOfErrorText = ViewBindings.findChildViewById(rootView, id);
            if (marginOfErrorText == null) {
                break missingId;
            }

            id = R.id.marketIcon;
            android.widget.ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }

            id = R.id.marketRange;
            android.widget.TextView marketRange = ViewBindings.findChildViewById(rootView, id);
            if (marketRange == null) {
                break missingId;
            }

            id = R.id.marketValue;
            android.widget.TextView marketValue = ViewBindings.findChildViewById(rootView, id);
            if (marketValue == null) {
                break missingId;
            }

            id = R.id.membersCountLabel;
            android.widget.TextView membersCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (membersCountLabel == null) {
                break missingId;
            }

            id = R.id.messageText;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.mobileLegend;
            // Same pattern as desktopLegend: the included view is checked for null before its
            // nested binding is built.
            View mobileLegendView = ViewBindings.findChildViewById(rootView, id);
            if (mobileLegendView == null) {
                break missingId;
            }
            // Built before the lookups for name onward. An exception here means those later ids
            // are never checked.
            ButtonItemMobileLegendBinding mobileLegend = ButtonItemMobileLegendBinding.bind(mobileLegendView);

            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            android.widget.TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.photoPager;
            // Requires ViewPager2 from androidx; the older androidx ViewPager is a different class
            // and would fail this cast.
            androidx.viewpager2.widget.ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.playButton;
            android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.playerProgressBar;
            // ProgressBar or any subclass passes, so a SeekBar here would be accepted too.
            android.widget.ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (playerProgressBar == null) {
                break missingId;
            }

            id = R.id.price;
            android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.ratingLabel;
            android.widget.TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabel == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.ratingValue;
            android.widget.TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
            if (ratingValue == null) {
                break missingId;
            }

            id = R.id.ratingsButton;
            com.google.android.material.button.MaterialButton ratingsButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingsButton == null) {
                break missingId;
            }

            id = R.id.ratingsCount;
            android.widget.TextView ratingsCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingsCount == null) {
                break missingId;
            }

            id = R.id.ratingsCountLabel;
            android.widget.TextView ratingsCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingsCountLabel == null) {
                break missingId;
            }

            id = R.id.recommendationsButton;
            com.google.android.material.button.MaterialButton recommendationsButton = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsButton == null) {
                break missingId;
            }

            id = R.id.recommenderText;
            android.widget.TextView recommenderText = ViewBindings.findChildViewById(rootView, id);
            if (recommenderText == null) {
                break missingId;
            }

            id = R.id.recycler;
            // recycler and recyclerView are separate lookups; the tree must contain both ids, each
            // on a RecyclerView.
            androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relatedListingButton;
            com.google.android.material.button.MaterialButton relatedListingButton = ViewBindings.findChildViewById(rootView, id);
            if (relatedListingButton == null) {
                break missingId;
            }

            id = R.id.relationshipLabel;
            android.widget.TextView relationshipLabel = ViewBindings.findChildViewById(rootView, id);
            if (relationshipLabel == null) {
                break missingId;
            }

            id = R.id.remarksText;
            android.widget.TextView remarksText = ViewBindings.findChildViewById(rootView, id);
            if (remarksText == null) {
                break missingId;
            }

            id = R.id.reviewText;
            android.widget.TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            id = R.id.scoreDescription;
            // Included-layout root for scoreDescription, checked for null before its nested
            // binding is built.
            View scoreDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (scoreDescriptionView == null) {
                break missingId;
            }
            // Third nested binding, built from scoreDescriptionView. Its failures propagate
            // directly, as with desktopLegend.
            ButtonItemScoreDescriptionBinding scoreDescription = ButtonItemScoreDescriptionBinding.bind(scoreDescriptionView);

            id = R.id.scoreGradient;
            android.view.View scoreGradient = ViewBindings.findChildViewById(rootView, id);
            if (scoreGradient == null) {
                break missingId;
            }

            id = R.id.scoreLabelText;
            android.widget.TextView scoreLabelText = ViewBindings.findChildViewById(rootView, id);
            if (scoreLabelText == null) {
                break missingId;
            }

            id = R.id.scoreLayout;
            android.widget.LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.scoreMarker;
            android.view.View scoreMarker = ViewBindings.findChildViewById(rootView, id);
            if (scoreMarker == null) {
                break missingId;
            }

            id = R.id.scoreValueText;
            android.widget.TextView scoreValueText = ViewBindings.findChildViewById(rootView, id);
            if (scoreValueText == null) {
                break missingId;
            }

            id = R.id.secondAction;
            android.view.View secondAction = ViewBindings.findChildViewById(rootView, id);
            if (secondAction == null) {
                break missingId;
            }

            id = R.id.seeMoreButton;
            com.google.android.material.button.MaterialButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // Typed ProgressBar, so both a ProgressBar and a SeekBar pass. Callers need a cast to
            // use SeekBar methods.
            android.widget.ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shareButton;
            com.google.android.material.button.MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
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

            id = R.id.sourceName;
            android.widget.TextView sourceName = ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }

            // Star lookups alternate star and starImage for each number from 1 to 5. If only
            // star3Image is missing, the exception names it after star1 to star3 have been found.
            id = R.id.star1;
            android.widget.ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star1Image;
            android.widget.ImageView star1Image = ViewBindings.findChildViewById(rootView, id);
            if (star1Image == null) {
                break missingId;
            }

            id = R.id.star2;
            android.widget.ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star2Image;
            android.widget.ImageView star2Image = ViewBindings.findChildViewById(rootView, id);
            if (star2Image == null) {
                break missingId;
            }

            id = R.id.star3;
            android.widget.ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star3Image;
            android.widget.ImageView star3Image = ViewBindings.findChildViewById(rootView, id);
            if (star3Image == null) {
                break missingId;
            }

            id = R.id.star4;
            android.widget.ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star4Image;
            android.widget.ImageView star4Image = ViewBindings.findChildViewById(rootView, id);
            if (star4Image == null) {
                break missingId;
            }

            id = R.id.star5;
            android.widget.ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.star5Image;
            android.widget.ImageView star5Image = ViewBindings.findChildViewById(rootView, id);
            if (star5Image == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            // starsLayout is looked up after all ten star views, so a missing star is reported
            // before a missing starsLayout.
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.statusBadge;
            android.view.View statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.statusBadgeLabel;
            android.widget.TextView statusBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeLabel == null) {
                break missingId;
            }

            id = R.id.statusColorView;
            android.view.View statusColorView = ViewBindings.findChildViewById(rootView, id);
            if (statusColorView == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subdivisionButton;
            com.google.android.material.button.MaterialButton subdivisionButton = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionButton == null) {
                break missingId;
            }

            id = R.id.subdivisionText;
            android.widget.TextView subdivisionText = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionText == null) {
                break missingId;
            }

            id = R.id.tagLine;
            android.widget.TextView tagLine = ViewBindings.findChildViewById(rootView, id);
            if (tagLine == null) {
                break missingId;
            }

            id = R.id.tagLineText;
            android.widget.TextView tagLineText = ViewBindings.findChildViewById(rootView, id);
            if (tagLineText == null) {
                break missingId;
            }

            id = R.id.teamLogo;
            android.widget.ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.teamName;
            android.widget.TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.thirdAction;
            android.view.View thirdAction = ViewBindings.findChildViewById(rootView, id);
            if (thirdAction == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            android.widget.ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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
            // Root of the last included layout, checked for null like the other three.
            View totalLegendView = ViewBindings.findChildViewById(rootView, id);
            if (totalLegendView == null) {
                break missingId;
            }
            // Fourth nested binding. Once it is built, only plain view lookups remain before the
            // constructor call.
            ButtonItemTotalLegendBinding totalLegend = ButtonItemTotalLegendBinding.bind(totalLegendView);

            id = R.id.totalSharesStat;
            android.view.View totalSharesStat = ViewBindings.findChildViewById(rootView, id);
            if (totalSharesStat == null) {
                break missingId;
            }

            id = R.id.totalTimeLabel;
            android.widget.TextView totalTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeLabel == null) {
                break missingId;
            }

            id = R.id.totalViewsStat;
            android.view.View totalViewsStat = ViewBindings.findChildViewById(rootView, id);
            if (totalViewsStat == null) {
                break missingId;
            }

            id = R.id.tourButton;
            com.google.android.material.button.MaterialButton tourButton = ViewBindings.findChildViewById(rootView, id);
            if (tourButton == null) {
                break missingId;
            }

            id = R.id.tourGroup;
            android.view.View tourGroup = ViewBindings.findChildViewById(rootView, id);
            if (tourGroup == null) {
                break missingId;
            }

            id = R.id.trafficIndicator;
            android.view.View trafficIndicator = ViewBindings.findChildViewById(rootView, id);
            if (trafficIndicator == null) {
                break missingId;
            }

            id = R.id.trafficLabel;
            android.widget.TextView trafficLabel = ViewBindings.findChildViewById(rootView, id);
            if (trafficLabel == null) {
                break missingId;
            }

            id = R.id.tvFrequency;
            android.widget.TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            android.widget.TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.typeText;
            android.widget.TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.video;
            android.view.View video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoGroup;
            // Typed as View, so only absence can stop bind here.
            android.view.View videoGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.id.viewMoreButton;
            com.google.android.material.button.MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreButton == null) {
                break missingId;
            }

            id = R.id.websiteButton;
            com.google.android.material.button.MaterialButton websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            id = R.id.workflowButton;
            // The final lookup. Once it passes, every id in the layout has been found with a
            // compatible class.
            com.google.android.material.button.MaterialButton workflowButton = ViewBindings.findChildViewById(rootView, id);
            if (workflowButton == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after every lookup has succeeded. A root that is
            // not a LinearLayout therefore fails with ClassCastException only when all ids are
            // present; if any id is missing, that is reported first. The arguments must follow the
            // constructor's parameter order exactly.
            return new ButtonItemBinding((android.widget.LinearLayout) rootView, abaPremiumContentBadge, actionButton, address, addressText, agentCard, agentName, agentPhoto, agentsRecyclerView, airportIndicator, airportLabel, archiveButton, archiveReportButton, arrivalAddressText, arrivalTimeValue, averagePriceSqFtText, averagePriceText, background, blurredPlaceholder, brokerAddress, brokerLogo, brokerName, brokerNameText, btnAction, button, button2, calculateButton, callButton, chart, chartGroup, chatButton, chevron, claimProfileGroup, claimProfileText, clearButton, collapsibleGroup, commentText, communityCard, confidence, connectButton, connectedSince, container, contentCard, contentLayout, copyrightText, countLabel, currentTimeLabel, cvIconBg, dateText, datesDivider, description, descriptionText, designationText, desktopLegend, detailsAltButton, detailsButton, detailsText, directionsText, disclaimerText, documentsButton, editPhotoButton, emailButton, expandIcon, extraHeader, extraInfoView, extraLayout, extraScrollView, firstAction, headerButton, headerContainer, historyButton, infoBarrier, infoButton, ivRank, keyText, label1, label2, languageSelection, languagesCountText, lastUpdatedDateText, leaseButton, linkButton, listingLink, listingsCount, listingsCountText, listingsLabelText, localIndicator, localLabel, locationGroup, locationLayout, logo, lotDimensionsBackground, lotDimensionsForeground, mapView, marginOfErrorText, marketIcon, marketRange, marketValue, membersCountLabel, messageText, mobileLegend, name, nameLabel, nameText, photo, photoPager, platinumFlag, playButton, playerProgressBar, price, ratingLabel, ratingStars, ratingText, ratingValue, ratingsButton, ratingsCount, ratingsCountLabel, recommendationsButton, recommenderText, recycler, recyclerView, relatedListingButton, relationshipLabel, remarksText, reviewText, scoreDescription, scoreGradient, scoreLabelText, scoreLayout, scoreMarker, scoreValueText, secondAction, seeMoreButton, seekBar, shareButton, signInButton, signUpButton, sourceLastUpdatedDateText, sourceName, star1, star1Image, star2, star2Image, star3, star3Image, star4, star4Image, star5, star5Image, starsLayout, statusBadge, statusBadgeLabel, statusColorView, statusText, subdivisionButton, subdivisionText, tagLine, tagLineText, teamLogo, teamName, thirdAction, thumbnail, title, titleText, totalLeadsStat, totalLegend, totalSharesStat, totalTimeLabel, totalViewsStat, tourButton, tourGroup, trafficIndicator, trafficLabel, tvFrequency, tvLevel, typeText, valueText, video, videoGroup, viewMoreButton, websiteButton, workflowButton);
        }
        // Reached only through a break. Java's definite-assignment rule allows reading id here
        // because an assignment to id comes before every break. getResourceName returns the name
        // in the form package:type/entry, so a missing chart view is reported as package:id/chart.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it. It
        // propagates to whoever called them, with the message prefix joined to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
