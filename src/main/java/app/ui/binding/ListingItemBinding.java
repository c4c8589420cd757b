/*
 * Binds the listing_item layout, merged into a parent supplied by the caller, to 75 typed view
 * fields. inflate adds the layout's views to the parent and calls bind on that parent, so the
 * parent becomes the root. bind resolves 46 views in a fixed nested order and, once all of them
 * are found, passes them to the constructor. The constructor stores them and then resolves 29 more
 * by id through requireNonNull. Any missing id ends with a NullPointerException, so no partly
 * bound instance is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.listings.ListingBadgeView;
import com.melrerex.ui.listings.ListingRecommendationStatusView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class ListingItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as a plain View because the root is whatever view bind received: the parent given to
     * inflate, or any view a caller binds directly. It is not a view created from this layout.
     */
    private final View rootView;

    public final View divider;

    public final FrameLayout container;

    public final TextView priceText;

    public final TextView addressText;

    public final TextView detailsText;

    public final ShapeableImageView photo;

    public final ImageView favoriteIcon;

    public final View overlay;

    /**
     * startBarrier, bottomBarrier, topBarrier and footerBarrier are cast to Barrier in bind. The
     * layout must declare each of these ids on a Barrier or a subclass, or bind throws
     * ClassCastException.
     */
    public final Barrier startBarrier;

    public final View separator;

    /**
     * badgeFlow (R.id.badgeFlow, checked in bind) and badgesFlow (R.id.badgesFlow, checked in the
     * constructor) are two separate Flow lookups whose ids differ by one letter. Renaming one id
     * does not affect the other field, and both ids must exist.
     */
    public final Flow badgeFlow;

    /**
     * statusText (R.id.statusText) is resolved in bind, while statusLabel (R.id.statusLabel) is
     * resolved in the constructor. They are two separate TextViews, and both must be present.
     */
    public final TextView statusText;

    public final TextView dateText;

    public final MaterialCardView card;

    public final ImageView arrowIcon;

    public final TextView bedsText;

    public final RoundedImageView thumbnail;

    public final TextView bathsText;

    public final ImageView shareIcon;

    /**
     * The six ListingBadgeView fields are not checked in numeric order. badgeOne is the 20th
     * lookup in bind, badgeTwo the 23rd, badgeThree the 24th, badgeFour the 26th, badgeFive the
     * 30th and badgeSix the 45th, so a missing badge is reported in that order.
     */
    public final ListingBadgeView badgeOne;

    public final Barrier bottomBarrier;

    public final Barrier topBarrier;

    public final ListingBadgeView badgeTwo;

    public final ListingBadgeView badgeThree;

    public final ImageView priceIcon;

    public final ListingBadgeView badgeFour;

    public final ImageView areaIcon;

    public final TextView areaText;

    public final TextView lotText;

    public final ListingBadgeView badgeFive;

    public final View footerDivider;

    public final Barrier footerBarrier;

    /**
     * recommendationStatus (R.id.recommendationStatus, checked in bind) and
     * recommendationStatusView (R.id.recommendationStatusView, checked in the constructor) are
     * both ListingRecommendationStatusView fields bound to different ids.
     */
    public final ListingRecommendationStatusView recommendationStatus;

    public final MaterialCardView secondaryCard;

    /**
     * primaryButton and secondaryButton are both MaterialButton, and secondaryCard and
     * tertiaryCard are both MaterialCardView. The casts in bind cannot detect two of these ids
     * being swapped in the layout.
     */
    public final MaterialButton primaryButton;

    public final TextView secondaryText;

    public final MaterialCardView tertiaryCard;

    public final MaterialButton secondaryButton;

    public final TextView tertiaryText;

    public final View bottomDivider;

    public final TextView yearText;

    public final RoundedImageView avatar;

    public final TextView agentText;

    public final TextView officeText;

    public final ListingBadgeView badgeSix;

    public final ImageView menuIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView notInterestedIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;

    /**
     * brokerNameLabelLone and brokerNameLabel are two TextViews under separate ids, and both must
     * be present in the layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView brokerNameLabelLone;

    @androidx.annotation.NonNull
    public final android.view.View actionButtonsDivider;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout actionButtonsLayout;

    @androidx.annotation.NonNull
    public final com.melrerex.ui.listings.ListingRecommendationStatusView recommendationStatusView;

    @androidx.annotation.NonNull
    public final android.widget.TextView recommendationTour1Card;

    @androidx.annotation.NonNull
    public final android.widget.TextView recommendationTour2Card;

    @androidx.annotation.NonNull
    public final android.view.View recommendationDivider;

    @androidx.annotation.NonNull
    public final android.widget.ImageView agentPhoto;

    @androidx.annotation.NonNull
    public final android.widget.TextView agentNameLabel;

    @androidx.annotation.NonNull
    public final android.view.View agentPlatinumFlag;

    @androidx.annotation.NonNull
    public final android.widget.TextView brokerNameLabel;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout agentSectionLayout;

    /**
     * Of the fields whose names end in Badge, only photosCountBadge is typed TextView. The others
     * are plain View and accept a view of any class under their ids.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView photosCountBadge;

    @androidx.annotation.NonNull
    public final android.view.View videosBadge;

    @androidx.annotation.NonNull
    public final android.view.View virtualTour3dBadge;

    @androidx.annotation.NonNull
    public final android.widget.TextView statusLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView dohBadgeLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView soldDetailsLabel;

    @androidx.annotation.NonNull
    public final android.view.View justListedBadge;

    @androidx.annotation.NonNull
    public final android.view.View priceReducedBadge;

    @androidx.annotation.NonNull
    public final android.view.View foreclosureBadge;

    @androidx.annotation.NonNull
    public final android.view.View openHouseBadge;

    @androidx.annotation.NonNull
    public final android.view.View virtualOpenHouseBadge;

    @androidx.annotation.NonNull
    public final android.view.View newConstructionBadge;

    @androidx.annotation.NonNull
    public final android.view.View badgesDivider;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.helper.widget.Flow badgesFlow;

    /**
     * This is the last constructor lookup, so a failure on this field means the other 74 lookups
     * have already succeeded.
     */
    @androidx.annotation.NonNull
    public final android.view.View selectionIconPlaceholder;

    /**
     * Takes the root followed by the 46 views from bind, in bind's lookup order. Many parameters
     * share a type, so a swapped argument would still compile; keep the call in bind, the
     * parameter list and the assignments aligned. After the plain assignments, the constructor
     * runs 29 lookups of its own against the same root.
     */
    private ListingItemBinding(View view, View view2, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, ShapeableImageView shapeableImageView, ImageView imageView, View view3, Barrier barrier, View view4, Flow flow, TextView textView4, TextView textView5, MaterialCardView materialCardView, ImageView imageView2, TextView textView6, RoundedImageView roundedImageView, TextView textView7, ImageView imageView3, ListingBadgeView listingBadgeView, Barrier barrier2, Barrier barrier3, ListingBadgeView listingBadgeView2, ListingBadgeView listingBadgeView3, ImageView imageView4, ListingBadgeView listingBadgeView4, ImageView imageView5, TextView textView8, TextView textView9, ListingBadgeView listingBadgeView5, View view5, Barrier barrier4, ListingRecommendationStatusView listingRecommendationStatusView, MaterialCardView materialCardView2, MaterialButton materialButton, TextView textView10, MaterialCardView materialCardView3, MaterialButton materialButton2, TextView textView11, View view6, TextView textView12, RoundedImageView roundedImageView2, TextView textView13, TextView textView14, ListingBadgeView listingBadgeView6, ImageView imageView6) {
        this.rootView = view;
        this.divider = view2;
        this.container = frameLayout;
        this.priceText = textView;
        this.addressText = textView2;
        this.detailsText = textView3;
        this.photo = shapeableImageView;
        this.favoriteIcon = imageView;
        this.overlay = view3;
        this.startBarrier = barrier;
        this.separator = view4;
        this.badgeFlow = flow;
        this.statusText = textView4;
        this.dateText = textView5;
        this.card = materialCardView;
        this.arrowIcon = imageView2;
        this.bedsText = textView6;
        this.thumbnail = roundedImageView;
        this.bathsText = textView7;
        this.shareIcon = imageView3;
        this.badgeOne = listingBadgeView;
        this.bottomBarrier = barrier2;
        this.topBarrier = barrier3;
        this.badgeTwo = listingBadgeView2;
        this.badgeThree = listingBadgeView3;
        this.priceIcon = imageView4;
        this.badgeFour = listingBadgeView4;
        this.areaIcon = imageView5;
        this.areaText = textView8;
        this.lotText = textView9;
        this.badgeFive = listingBadgeView5;
        this.footerDivider = view5;
        this.footerBarrier = barrier4;
        this.recommendationStatus = listingRecommendationStatusView;
        this.secondaryCard = materialCardView2;
        this.primaryButton = materialButton;
        this.secondaryText = textView10;
        this.tertiaryCard = materialCardView3;
        this.secondaryButton = materialButton2;
        this.tertiaryText = textView11;
        this.bottomDivider = view6;
        this.yearText = textView12;
        this.avatar = roundedImageView2;
        this.agentText = textView13;
        this.officeText = textView14;
        this.badgeSix = listingBadgeView6;
        this.menuIcon = imageView6;
        // Each field from here is looked up under view and passed to requireNonNull, which throws
        // NullPointerException with the given message when the lookup returns null. The message
        // names the view by its field name, not by full resource name as bind does. The generic
        // return type lets the result be assigned without a cast, so a view of the wrong class
        // throws ClassCastException at the assignment.
        this.notInterestedIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.notInterestedIcon),
                "Missing required view with ID: notInterestedIcon");
        this.closeIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.closeIcon),
                "Missing required view with ID: closeIcon");
        this.brokerNameLabelLone = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brokerNameLabelLone),
                "Missing required view with ID: brokerNameLabelLone");
        this.actionButtonsDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.actionButtonsDivider),
                "Missing required view with ID: actionButtonsDivider");
        this.actionButtonsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.actionButtonsLayout),
                "Missing required view with ID: actionButtonsLayout");
        this.recommendationStatusView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recommendationStatusView),
                "Missing required view with ID: recommendationStatusView");
        // The two tour card TextViews are independent lookups under their own ids. findViewById
        // also finds views whose visibility is GONE, so what is required is that the view exists
        // in the layout, not that it is visible.
        this.recommendationTour1Card = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recommendationTour1Card),
                "Missing required view with ID: recommendationTour1Card");
        this.recommendationTour2Card = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recommendationTour2Card),
                "Missing required view with ID: recommendationTour2Card");
        this.recommendationDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recommendationDivider),
                "Missing required view with ID: recommendationDivider");
        this.agentPhoto = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.agentPhoto),
                "Missing required view with ID: agentPhoto");
        this.agentNameLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.agentNameLabel),
                "Missing required view with ID: agentNameLabel");
        this.agentPlatinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.agentPlatinumFlag),
                "Missing required view with ID: agentPlatinumFlag");
        this.brokerNameLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brokerNameLabel),
                "Missing required view with ID: brokerNameLabel");
        this.agentSectionLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.agentSectionLayout),
                "Missing required view with ID: agentSectionLayout");
        // These lookups run top to bottom. Example: for a layout missing both photosCountBadge and
        // justListedBadge, the message names photosCountBadge, since it is checked first.
        this.photosCountBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.photosCountBadge),
                "Missing required view with ID: photosCountBadge");
        this.videosBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.videosBadge),
                "Missing required view with ID: videosBadge");
        this.virtualTour3dBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.virtualTour3dBadge),
                "Missing required view with ID: virtualTour3dBadge");
        this.statusLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.statusLabel),
                "Missing required view with ID: statusLabel");
        this.dohBadgeLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dohBadgeLabel),
                "Missing required view with ID: dohBadgeLabel");
        this.soldDetailsLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.soldDetailsLabel),
                "Missing required view with ID: soldDetailsLabel");
        this.justListedBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.justListedBadge),
                "Missing required view with ID: justListedBadge");
        this.priceReducedBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.priceReducedBadge),
                "Missing required view with ID: priceReducedBadge");
        this.foreclosureBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.foreclosureBadge),
                "Missing required view with ID: foreclosureBadge");
        this.openHouseBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.openHouseBadge),
                "Missing required view with ID: openHouseBadge");
        this.virtualOpenHouseBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.virtualOpenHouseBadge),
                "Missing required view with ID: virtualOpenHouseBadge");
        this.newConstructionBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.newConstructionBadge),
                "Missing required view with ID: newConstructionBadge");
        this.badgesDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.badgesDivider),
                "Missing required view with ID: badgesDivider");
        this.badgesFlow = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.badgesFlow),
                "Missing required view with ID: badgesFlow");
        // Last of the 29 constructor lookups. When this line completes, every field of the
        // instance is non-null.
        this.selectionIconPlaceholder = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.selectionIconPlaceholder),
                "Missing required view with ID: selectionIconPlaceholder");
    }

    /**
     * Checks 46 ids one by one, each nested inside the previous null check, and reaches the
     * constructor only when all of them are found. id is reassigned before every lookup, so when a
     * lookup returns null, control drops out of all the nested blocks with id still naming that
     * view. Example: with divider and container present and priceText absent, the third check
     * fails, id is R.id.priceText, and the exception names id/priceText.
     */
    public static ListingItemBinding bind(View view) {
        String resourceName;
        // Lookups search the tree under view. When called from inflate, that is the parent the
        // layout was merged into.
        int id = R.id.divider;
        // divider, overlay, separator, footerDivider and bottomDivider are fetched as plain View
        // with no cast, so any class is accepted under those ids.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.container;
            FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.priceText;
                TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (priceText != null) {
                    id = R.id.addressText;
                    TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (addressText != null) {
                        id = R.id.detailsText;
                        TextView detailsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (detailsText != null) {
                            id = R.id.photo;
                            // photo needs a ShapeableImageView, and thumbnail and avatar need a
                            // RoundedImageView. A view of another class under one of these ids
                            // throws ClassCastException here, not the missing-view exception.
                            ShapeableImageView photo = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (photo != null) {
                                id = R.id.favoriteIcon;
                                ImageView favoriteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (favoriteIcon != null) {
                                    id = R.id.overlay;
                                    View overlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (overlay != null) {
                                        id = R.id.startBarrier;
                                        Barrier startBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (startBarrier != null) {
                                            id = R.id.separator;
                                            View separator = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (separator != null) {
                                                id = R.id.badgeFlow;
                                                Flow badgeFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (badgeFlow != null) {
                                                    id = R.id.statusText;
                                                    TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (statusText != null) {
                                                        id = R.id.dateText;
                                                        TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (dateText != null) {
                                                        // From dateText onward the indentation stops
                                                        // growing, but each check is still nested inside the
                                                        // one before it. A new lookup added here needs its
                                                        // own closing brace below.
                                                        id = R.id.card;
                                                        MaterialCardView card = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (card != null) {
                                                        id = R.id.arrowIcon;
                                                        ImageView arrowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (arrowIcon != null) {
                                                        id = R.id.bedsText;
                                                        TextView bedsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (bedsText != null) {
                                                        id = R.id.thumbnail;
                                                        RoundedImageView thumbnail = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (thumbnail != null) {
                                                        id = R.id.bathsText;
                                                        TextView bathsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (bathsText != null) {
                                                        id = R.id.shareIcon;
                                                        ImageView shareIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (shareIcon != null) {
                                                        id = R.id.badgeOne;
                                                        ListingBadgeView badgeOne = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeOne != null) {
                                                        id = R.id.bottomBarrier;
                                                        Barrier bottomBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (bottomBarrier != null) {
                                                        id = R.id.topBarrier;
                                                        Barrier topBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (topBarrier != null) {
                                                        id = R.id.badgeTwo;
                                                        ListingBadgeView badgeTwo = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeTwo != null) {
                                                        id = R.id.badgeThree;
                                                        ListingBadgeView badgeThree = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeThree != null) {
                                                        id = R.id.priceIcon;
                                                        ImageView priceIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (priceIcon != null) {
                                                        id = R.id.badgeFour;
                                                        ListingBadgeView badgeFour = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeFour != null) {
                                                        id = R.id.areaIcon;
                                                        ImageView areaIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (areaIcon != null) {
                                                        id = R.id.areaText;
                                                        TextView areaText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (areaText != null) {
                                                        id = R.id.lotText;
                                                        TextView lotText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (lotText != null) {
                                                        id = R.id.badgeFive;
                                                        ListingBadgeView badgeFive = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeFive != null) {
                                                        id = R.id.footerDivider;
                                                        View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (footerDivider != null) {
                                                        id = R.id.footerBarrier;
                                                        Barrier footerBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (footerBarrier != null) {
                                                        id = R.id.recommendationStatus;
                                                        // recommendationStatus is the 33rd check. Its
                                                        // namesake recommendationStatusView is checked only
                                                        // in the constructor, after all 46 checks here have
                                                        // passed.
                                                        ListingRecommendationStatusView recommendationStatus = (ListingRecommendationStatusView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (recommendationStatus != null) {
                                                        id = R.id.secondaryCard;
                                                        MaterialCardView secondaryCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (secondaryCard != null) {
                                                        id = R.id.primaryButton;
                                                        MaterialButton primaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (primaryButton != null) {
                                                        id = R.id.secondaryText;
                                                        TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (secondaryText != null) {
                                                        id = R.id.tertiaryCard;
                                                        MaterialCardView tertiaryCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (tertiaryCard != null) {
                                                        id = R.id.secondaryButton;
                                                        MaterialButton secondaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (secondaryButton != null) {
                                                        id = R.id.tertiaryText;
                                                        TextView tertiaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (tertiaryText != null) {
                                                        id = R.id.bottomDivider;
                                                        View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (bottomDivider != null) {
                                                        id = R.id.yearText;
                                                        TextView yearText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (yearText != null) {
                                                        id = R.id.avatar;
                                                        RoundedImageView avatar = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (avatar != null) {
                                                        id = R.id.agentText;
                                                        TextView agentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (agentText != null) {
                                                        id = R.id.officeText;
                                                        TextView officeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (officeText != null) {
                                                        id = R.id.badgeSix;
                                                        ListingBadgeView badgeSix = (ListingBadgeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (badgeSix != null) {
                                                        id = R.id.menuIcon;
                                                        ImageView menuIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (menuIcon != null) {
                                                        // All 46 views were found. The root is passed as the
                                                        // first argument without a cast, so any View can
                                                        // serve as the root, unlike the other bindings,
                                                        // which cast their roots.
                                                        return new ListingItemBinding(view, divider, container, priceText,
                                                                addressText, detailsText, photo, favoriteIcon, overlay,
                                                                startBarrier, separator, badgeFlow, statusText, dateText,
                                                                card, arrowIcon, bedsText, thumbnail, bathsText, shareIcon,
                                                                badgeOne, bottomBarrier, topBarrier, badgeTwo, badgeThree,
                                                                priceIcon, badgeFour, areaIcon, areaText, lotText,
                                                                badgeFive, footerDivider, footerBarrier,
                                                                recommendationStatus, secondaryCard, primaryButton,
                                                                secondaryText, tertiaryCard, secondaryButton, tertiaryText,
                                                                bottomDivider, yearText, avatar, agentText, officeText,
                                                                badgeSix, menuIcon);
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the 46 lookups returned null. getResourceName gives the full name,
        // of the form package:id/entry, for the view whose id is in id.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout is merged straight into the parent, which then serves as the root.
    public static ListingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws NullPointerException with the message parent before anything is
        // inflated.
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate attaches the layout's views to
            // viewGroup. The view it returns is ignored, because bind searches viewGroup itself.
            layoutInflater.inflate(R.layout.listing_item, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
