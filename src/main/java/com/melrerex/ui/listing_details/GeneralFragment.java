/*
 * Renders the general tab of a listing's details screen from a PropertyDetail that
 * onContentViewCreated takes from the hosting ListingDetailsActivity, together with the
 * not-for-sale flag, the MLS id and, for not-for-sale listings, the value id. onViewCreated calls
 * populateAllFields, which runs one populate or update method per card. Most of these show or hide
 * their card from the detail and from UserSession checks, wire clicks to activities, web views,
 * dialogs and bottom sheets, and start RxJava requests through DataRepository or the injected
 * MapDataSource whose results update views later. The detail object is shared mutable state:
 * favorite, note, folder and recommendation callbacks write to it and then redraw their section.
 * The not-for-sale and sold layouts and the ad divider check run after the per-card passes because
 * they depend on the visibilities those passes leave.
 */
package com.melrerex.ui.listing_details;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.elviza.android.ads.BannerAdListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrerex.API.models.AgentDetails;
import com.melrerex.API.models.AssignedSchools;
import com.melrerex.API.models.AvmData;
import com.melrerex.API.models.Broker;
import com.melrerex.API.models.ChatStatus;
import com.melrerex.API.models.Core.Appraisal;
import com.melrerex.API.models.Core.Detail;
import com.melrerex.API.models.Core.Media;
import com.melrerex.API.models.Core.Mortgage;
import com.melrerex.API.models.Core.NeighborhoodInfo;
import com.melrerex.API.models.Core.Photos;
import com.melrerex.API.models.Core.Tax;
import com.melrerex.API.models.Document;
import com.melrerex.API.models.FavoriteFolder;
import com.melrerex.API.models.NearbySchools;
import com.melrerex.API.models.Property;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.API.models.PropertyDetailEnergyOgre;
import com.melrerex.API.models.PropertyDetailSellYourHome;
import com.melrerex.API.models.PropertyDetailSimilarListingsCount;
import com.melrerex.API.models.PropertyDetailsExtra;
import com.melrerex.API.models.Realtor;
import com.melrerex.API.models.RecommendationStatus;
import com.melrerex.API.models.School;
import com.melrerex.API.models.SchoolProvided;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.models.VirtualTour;
import com.melrerex.API.response.AgentViewResponse;
import com.melrerex.API.response.HARResponse;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.ContactActions;
import com.melrerex.activities.EmailShowingActivity;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.data.MapDataSource;
import com.melrerex.helpers.AppHelpers;
import com.melrerex.ui.ListingsListActivity;
import com.melrerex.ui.agent.AgentDetailsActivity;
import com.melrerex.ui.agent.NearbyAgentsActivity;
import com.melrerex.ui.agent_branded.BrandedAppHelper;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.broker.BrokerDetailsActivity;
import com.melrerex.ui.favorites.FavoriteFolderFragment;
import com.melrerex.ui.favorites.ManageFavoriteFoldersBottomSheetDialogFragment;
import com.melrerex.ui.listing_details.gallery.GalleryActivity;
import com.melrerex.ui.liveevents.LiveEventStatus;
import com.melrerex.ui.liveevents.player.LiveEventPlayerActivity;
import com.melrerex.ui.nearby_search.home_values.NearbyHomeValuesActivity;
import com.melrerex.ui.nearby_search.places.NearbyPlacesActivity;
import com.melrerex.ui.nearby_search.schools.NearbySchoolsActivity;
import com.melrerex.ui.pdf_viewer.PdfViewerActivity;
import com.melrerex.ui.web_view.WebViewActivity;
import com.instabug.apm.er1;
import com.instabug.apm.ListingStatus;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.kz0;
import com.instabug.apm.ln1;
import io.reactivex.rxjava3.disposables.Disposable;
import com.instabug.apm.qf;
import androidx.core.util.Pair;
import com.instabug.apm.tk2;
import com.melrerex.Utils.UserSession;
import androidx.core.text.HtmlCompat;
import com.instabug.bug.BugReporting;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

/**
 * Besides drawing the tab, this fragment receives callbacks from its open houses card and its
 * favorite section through the two listener interfaces; populateOpenHouses and
 * refreshFavoriteSection register it as the listener on those views.
 */
public class GeneralFragment extends BaseFragment implements OpenHousesSectionView.OpenHouseListener, FavoriteSectionView.FavoriteSectionListener {

    /**
     * Tag under which both the note editor sheet and the folder manager sheet are shown on the
     * child fragment manager. The lifecycle callbacks registered in onContentViewCreated pick
     * those sheets out by class, not by this tag.
     */
    private static final String BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT";

    /**
     * Request codes that onActivityResult tells apart: a successful showing form result triggers a
     * recommendation refresh, and a live event result carries a new live event status id.
     */
    private static final int REQUEST_EMAIL_SHOWING = 1101;
    private static final int REQUEST_LIVE_EVENT = 1102;

    /**
     * Injected source of lot parcel images; populateLotDimensions asks it for a pair of image URIs
     * built from the listing's coordinates.
     */
    @Inject
    MapDataSource parcelsRepository;

    // Views
    @BindView(R.id.view_pager)
    ViewPager imagePager;
    @BindView(R.id.defaultPic)
    ImageView defaultPic;
    @BindView(R.id.fullscreen_icon)
    ImageView fullscreenIcon;
    @BindView(R.id.basicStatsCard)
    LinearLayout basicStatsCard;
    @BindView(R.id.tv_property_detail_general_description)
    TextView generalDescription;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.view_property_interior_info_card)
    LinearLayout interiorInfoCard;
    @BindView(R.id.view_property_lot_dimensions_card)
    LinearLayout lotDimensionsCard;
    @BindView(R.id.favoriteIcon)
    ImageView favoriteIcon;
    @BindView(R.id.view_property_avm_card)
    LinearLayout avmCard;
    @BindView(R.id.view_property_detail_school_info_card)
    LinearLayout schoolInfoCard;
    @BindView(R.id.view_property_detail_general_layout)
    LinearLayout shortDescriptionLayout;
    @BindView(R.id.view_property_general_info_card)
    LinearLayout generalInfoCard;
    @BindView(R.id.view_property_detail_mortgage_info_card)
    LinearLayout mortgageInfoCard;
    @BindView(R.id.view_property_exterior_info_card)
    LinearLayout exteriorInfoCard;
    @BindView(R.id.view_property_premium_content_card)
    LinearLayout premiumContentCard;
    @BindView(R.id.view_property_energy_ogre_card)
    ConstraintLayout energyOgreCard;
    @BindView(R.id.view_property_detail_general2_layout)
    RelativeLayout shortDescription2Layout;
    @BindView(R.id.view_property_tax_info)
    LinearLayout taxCard;
    @BindView(R.id.view_property_sell_your_home_card)
    CardView sellYourHomeCard;
    @BindView(R.id.tv_doh_text)
    TextView dohText;
    @BindView(R.id.tv_property_type)
    TextView propertyType;
    @BindView(R.id.svChild)
    RelativeLayout svChild;
    @BindView(R.id.view_property_room_lot_info_card)
    LinearLayout roomsLotInfoCard;
    @BindView(R.id.view_property_status_color)
    View propertyStatusColor;
    @BindView(R.id.view_property_status_color_secondary)
    View propertyStatusColorSecondary;
    @BindView(R.id.view_sold_card)
    LinearLayout soldCard;
    @BindView(R.id.view_property_detail_schools_provided_card)
    LinearLayout schoolsProvidedInfoCard;
    @BindView(R.id.view_property_detail_neighborhood_info_card)
    LinearLayout neighborhoodInfoCard;
    @BindView(R.id.alert_message_label)
    TextView alertMessageLabel;
    @BindView(R.id.tv_property_detail_short_description)
    TextView shortDescription;
    @BindView(R.id.tv_property_detail_sqft_description)
    TextView sqftDescription;
    @BindView(R.id.view_property_poi)
    LinearLayout poiCard;
    @BindView(R.id.view_property_support)
    LinearLayout supportCard;
    @BindView(R.id.view_property_extra_info_card)
    LinearLayout extraInfoCard;
    @BindView(R.id.view_property_documents)
    LinearLayout documentsCard;
    @BindView(R.id.view_property_similar)
    LinearLayout similarCard;
    @BindView(R.id.tax_text)
    TextView taxText;
    @BindView(R.id.tax_floating_bar_text)
    TextView taxFloatingBarText;
    @BindView(R.id.just_listed_homes_button)
    RelativeLayout justListedHomesButton;
    @BindView(R.id.just_listed_homes_button_text)
    TextView justListedHomesButtonText;
    @BindView(R.id.edit_banner_layout)
    LinearLayout editBannerLayout;
    @BindView(R.id.view_property_drive_time_card)
    LinearLayout driveTimeCard;
    @BindView(R.id.view_property_broker_info_card)
    LinearLayout brokerInfoCard;
    @BindView(R.id.view_property_agent_info_card)
    LinearLayout agentInfoCard;
    @BindView(R.id.view_media_card)
    LinearLayout mediaCard;
    @BindView(R.id.view_price_reduction_card)
    LinearLayout priceReductionCard;
    @BindView(R.id.price_reduction_arrow)
    ImageView priceReductionArrow;
    @BindView(R.id.view_property_detail_school_nearby_card)
    LinearLayout schoolsNearbyInfoCard;
    /**
     * Both ad containers sit inside agentInfoContainer. updateAdDividerState counts the visible
     * children between them, and setupAdViews, onPause, onResume and onDestroyView drive their
     * load, pause, resume and destroy calls.
     */
    @BindView(R.id.ad_view_container_1)
    AdViewContainer adViewContainer1;
    @BindView(R.id.ad_view_2_divider)
    View adView2Divider;
    @BindView(R.id.ad_view_container_2)
    AdViewContainer adViewContainer2;
    @BindView(R.id.view_favorite_card)
    FavoriteSectionView favoriteSectionView;
    @BindView(R.id.view_open_houses_card)
    OpenHousesSectionView openHousesCard;
    @BindView(R.id.recommendation_layout)
    RelativeLayout recommendationLayout;
    @BindView(R.id.email_button)
    RelativeLayout emailButton;
    @BindView(R.id.phone_button)
    RelativeLayout phoneButton;
    @BindView(R.id.agentInfoContainer)
    LinearLayout agentInfoContainer;
    /**
     * ButterKnife binds an int dimension as a pixel size; fitMapBounds uses it as the padding
     * around the subdivision polygons when the camera is fitted to them.
     */
    @BindDimen(R.dimen.map_bounds_padding)
    int mapBoundsPadding;

    /**
     * Hosting activity, cast in onContentViewCreated. It supplies the detail, ids, session token
     * and edit flags, and it receives the quick edit and matrix actions.
     */
    private ListingDetailsActivity listingActivity;

    /**
     * Listing data read by nearly every card. The favorite, note, folder and recommendation
     * callbacks mutate it in place and then redraw their section, so no fresh copy is fetched for
     * those changes.
     */
    private PropertyDetail detail;
    /**
     * Used for audio playback and for similar listing searches when the listing is for sale; for a
     * not-for-sale listing the search uses valueId instead, which is read from the activity only
     * in that case.
     */
    private String mlsId;
    private String valueId;

    /**
     * Last status returned by loadRealtorStatus and handed to ContactActions.startChat. It stays
     * null when that request is skipped or has not succeeded yet.
     */
    private ChatStatus chatStatus;
    /**
     * Map button in the similar listings card, looked up in populateSimilarListings.
     * similarListingsButtonsOnClick and showSimilarListings both call it, so a tab click has to
     * come after that lookup.
     */
    private RelativeLayout mapSearchButton;

    /**
     * Boxed flag read from the activity. It switches the status text, hides the contact and
     * favorite controls, picks the 'value' similar search category with valueId, and triggers
     * applyNotForSaleLayout at the end of populateAllFields.
     */
    private Boolean notForSale = false;

    /**
     * Result of updateAdDividerState. setupAdViews attaches the second ad's listener and loads
     * that ad only when this is true, and the listener checks it again when the ad reports loaded.
     */
    private boolean showAdDivider = true;

    /**
     * Current similar listings subscription, kept so the next tab click can hand it to
     * RxSchedulers.dispose before it starts its own request.
     */
    private Disposable similarListingsRequest;
    /**
     * Inflater saved in createContentView and reused for the status, document, media, school and
     * basic stats rows.
     */
    private LayoutInflater inflater;

    /**
     * Adds one school row per entry, with a null level label. The list must be non-null, and rows
     * pile up in the layout on each call because nothing is removed first.
     */
    private void addSchoolRows(LinearLayout layout, List<School> schools) {
        for (School school : schools) {
            addSchoolRow(layout, school, null);
        }
    }

    /**
     * Tabs of the nearby schools card; nearbySchoolButtonsOnClick maps each tab button id to one
     * value and shows the matching list.
     */
    private enum SchoolLevel {
        ELEMENTARY,
        MIDDLE,
        HIGH,
        PRIVATE
    }

    /**
     * Passes no filter and the category 'Places'; the parks and libraries handlers pass their own
     * filter string and title to the same method.
     */
    private void onPlacesClick(View view) {
        openNearbyPlaces(null, "Places");
    }

    /**
     * Rebuilds the documents card. Documents are listed only when the user lacks a member number
     * or lacks the MlsInfo ACL, and the detail also has at least one document; in every other case
     * the card is hidden.
     */
    private void populateDocuments() {
        // Remove previously added document rows.
        if (documentsCard.getChildCount() > 2) {
            // The first two children stay in place and only the views after them are removed, so
            // running populateAllFields again does not double the rows. With 5 children, the 3
            // views from index 2 onward are removed.
            documentsCard.removeViews(2, documentsCard.getChildCount() - 2);
        }
        if ((!UserSession.hasMemberNumber() || !UserSession.hasAcl(UserAcl.MlsInfo)) &&
            detail.getDocs() != null && !detail.getDocs().isEmpty()) {
            documentsCard.setVisibility(View.VISIBLE);
            for (Document document : detail.getDocs()) {
                View item = inflater.inflate(R.layout.row_property_detail_documents_item, documentsCard, false);
                TextView label = item.findViewById(R.id.label_text);
                label.setText(document.getName());
                // Each row captures its own document, so tapping it opens that document's URL and
                // name in the PDF viewer.
                item.setOnClickListener(view -> openDocument(document, view));
                documentsCard.addView(item);
            }
        } else {
            documentsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes showAdDivider from the current child visibilities. populateAllFields calls it
     * last, so every card already has its final visibility when it is counted.
     */
    private void updateAdDividerState() {
        // The divider is only shown when more than one visible item sits between the two ad views.
        int firstAdPosition = -1;
        int betweenAdViewCount = 0;

        // Children before the first ad are ignored because firstAdPosition is still -1, and the
        // walk stops at the second ad. For the order ad1, visible card, hidden card, visible card,
        // ad2 the count is 2, so the divider is allowed.
        for (int i = 0; i < agentInfoContainer.getChildCount(); i++) {
            View child = agentInfoContainer.getChildAt(i);
            if (child == adViewContainer1) {
                firstAdPosition = i;
            } else if (child == adViewContainer2) {
                break;
            } else if (firstAdPosition > -1 && child.getVisibility() == View.VISIBLE) {
                betweenAdViewCount++;
            }
        }

        showAdDivider = betweenAdViewCount > 1;
    }

    private void onLibrariesClick(View view) {
        openNearbyPlaces("library", "Libraries");
    }

    /**
     * Only wires the click to openDriveTime; the card's visibility is left as the layout declares
     * it.
     */
    private void setupDriveTimeCard() {
        driveTimeCard.setOnClickListener(this::openDriveTime);
    }

    /**
     * Call the API to cancel an existing tour request.
     *
     * @param recommendation the recommendation whose tour requests should be cancelled
     */
    private void cancelTourRequest(RecommendationStatus recommendation) {
        // Cancels with the scheduled data's id and key plus the recommendation id. On success the
        // detail is refetched through onRecommendationRefreshed, and on failure onCancelTourError
        // shows a toast. The scheduled data must be non-null, and updateRecommendation already
        // reads it in the 'scheduled' branch that wires this action.
        DataRepository.getInstance()
                .cancelTourRequest(recommendation.getScheduledData().getId(), recommendation.getId(), recommendation.getScheduledData().getKey())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                // show loading spinner
                .compose(withProgress("Canceling tour request..."))
                .compose(bindToLifecycle())
                .subscribe(this::onRecommendationRefreshed, this::onCancelTourError);
    }

    /**
     * Opens the source link in the in-app web view, titled with the source name.
     */
    private void onSourceLinkClick(View view) {
        startActivity(WebViewActivity.createIntent(getContext(), detail.getSrc_name(), detail.getSrc_link()));
    }

    /**
     * The badge views are looked up from the fragment root on each call, so getView() must be
     * non-null; populateAllFields is called from onViewCreated.
     */
    private void updateForeclosureBadge() {
        getView().findViewById(R.id.foreclosure_badge).setVisibility(detail.isForeclosure() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches chat availability for the listing agent's member number. It is skipped for
     * not-for-sale listings and when there is no agent or no member number, which leaves
     * chatStatus null. Errors are only logged.
     */
    private void loadRealtorStatus() {
        Realtor agent = detail.getRealtor();
        if (notForSale || agent == null || TextUtils.isEmpty(agent.getMembernumber())) {
            return;
        }

        DataRepository.getInstance()
                .getChatStatus(agent.getMembernumber())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::updateChatButton, AppUtils::logError);
    }

    /**
     * Uses the same title as onSourceLinkClick but opens the local source link. populateSource
     * wires it to the whole card only when that link is present.
     */
    private void onLocalSourceLinkClick(View view) {
        startActivity(WebViewActivity.createIntent(getContext(), detail.getSrc_name(), detail.getLsrc_link()));
    }

    /**
     * Fills the media card with one row per playable item and hides the card when no row is left
     * after the filters below.
     */
    private void populateMedia() {
        // Check if listing has media
        if (detail.getMedia() == null || detail.getMedia().size() <= 0) {
            mediaCard.setVisibility(View.GONE);
            return;
        }

        LinearLayout mediaContainer = mediaCard.findViewById(R.id.media_container);

        // Clearing previous views from container
        mediaContainer.removeAllViews();

        for (Media media : detail.getMedia()) {
            // Filtering inactive media and media without url
            if (!media.isActive() || StringUtils.isEmpty(media.getUrl())) {
                continue;
            }

            // Filtering media with an unusable url or that is neither audio nor video
            if (!AppUtils.isValidUrl(media.getUrl()) || !(media.isAudio() || media.isVideo())) {
                continue;
            }

            // The row is inflated against mediaContainer to get its layout params, but it is only
            // attached after its label and click handler are set.
            ViewGroup row = (LinearLayout) inflater.inflate(R.layout.row_property_media_item, mediaContainer, false);

            // Audio gives 'Play Audio Tour'. A video with the category listing, realtor or broker
            // gets the matching 'Watch ... Video' label, and a video with any other category keeps
            // 'Open Media'.
            String mediaType = "Open Media";

            if (media.isAudio()) {
                mediaType = "Play Audio Tour";
            } else if (media.isVideo()) {
                if (StringUtils.equals(media.getCategory(), "listing")) {
                    mediaType = "Watch Listing Video";
                } else if (StringUtils.equals(media.getCategory(), "realtor")) {
                    mediaType = "Watch Agent Video";
                } else if (StringUtils.equals(media.getCategory(), "broker")) {
                    mediaType = "Watch Broker Video";
                }
            }

            ((TextView) row.findViewById(R.id.label)).setText(mediaType);
            row.setOnClickListener(view -> openMedia(media, view));

            mediaContainer.addView(row);
        }

        // The media list can be non-empty while every item is filtered out, so visibility follows
        // the number of rows actually added.
        mediaCard.setVisibility(mediaContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends one label/value row per map to parent. A null list adds nothing, and rows from
     * earlier calls are not removed.
     */
    private void addStatusRows(List<Map<String, String>> status, LinearLayout parent) {
        if (status == null) {
            return;
        }
        for (Map<String, String> row : status) {
            View statusRow = inflater.inflate(R.layout.row_item_status, parent, false);
            TextView label = statusRow.findViewById(R.id.label);
            TextView value = statusRow.findViewById(R.id.value);

            // Each map needs at least one entry because the label is read by index as the first
            // key in iteration order; any further entries in the same map are not shown. A map
            // holding Bedrooms mapped to 3 gives label Bedrooms and value 3.
            String statusText = (String) row.keySet().toArray()[0];
            label.setText(statusText);
            value.setText(row.get(statusText));

            // A long press copies the row as 'label: value', for example 'Bedrooms: 3'.
            statusRow.setOnLongClickListener(view -> copyFavoriteNote(statusText, row, view));

            parent.addView(statusRow);
        }
    }

    /**
     * Copies 'label: value' to the clipboard and returns true, so the long click counts as handled
     * and no normal click follows it.
     */
    private static boolean copyFavoriteNote(String statusText, Map<String, String> row, View v) {
        AppUtils.copyToClipboard(String.format("%s: %s", statusText, row.get(statusText)));

        return true;
    }

    /**
     * Handler for the dialog's 'Yes' button. The dialog and button index are not used; it opens
     * the showing form for the given recommendation.
     */
    private void onScheduleTourConfirmed(int recommendationId, DialogInterface dialog, int which) {
        emailShowingForm(recommendationId);
    }

    /**
     * Fills the four level lists from detail.getNearbySchools(), and each list must be non-null.
     * The rows get a null level, so their details line holds only grades and district.
     */
    private void populateNearbySchools() {
        NearbySchools schools = detail.getNearbySchools();
        addSchoolRows(schoolsNearbyInfoCard.findViewById(R.id.list_elementary), schools.getElementary());
        addSchoolRows(schoolsNearbyInfoCard.findViewById(R.id.list_middle), schools.getMiddle());
        addSchoolRows(schoolsNearbyInfoCard.findViewById(R.id.list_high), schools.getHigh());
        addSchoolRows(schoolsNearbyInfoCard.findViewById(R.id.list_private), schools.getPrivate());
    }

    /**
     * Opens the broker email form with the broker's office id, photo and name and the listing
     * address; broker must be non-null.
     */
    private void emailBroker(Broker broker) {
        startActivity(EmailShowingActivity.createBrokerEmailIntent(
                getLifecycleActivity(),
                broker.getOfficeid(),
                broker.getOfficephoto(),
                broker.getOfficename(),
                detail.getDetail().getAddress()
        ));
    }

    /**
     * Offer to schedule a tour.
     * If yes: Show the email form.
     *
     * @param recommendationId the recommendation id used for posting the scheduled tour
     */
    private void promptScheduleTour(int recommendationId) {
        // don't offer to schedule a tour for coming-soon listings
        if (ListingStatus.isComingSoon(detail.getStatus())) {
            return;
        }

        // 'Maybe Later' has no handler, so declining only closes the dialog. 'Yes' opens the
        // showing form tied to this recommendation, and its result later refreshes the
        // recommendation through onActivityResult.
        new AlertDialog.Builder(getContext())
                .setMessage("Would you like to schedule a tour?")
                .setPositiveButton("Yes", (dialog, which) -> onScheduleTourConfirmed(recommendationId, dialog, which))
                .setNegativeButton("Maybe Later", null)
                .show();
    }

    private void updateNewConstructionBadge() {
        getView().findViewById(R.id.new_construction_badge).setVisibility(detail.isNewConstruction() ? View.VISIBLE : View.GONE);
    }

    /**
     * The subject is fixed text for sold-like or not-for-sale listings and the address otherwise.
     * officeName is null when there is no broker. The scheduling section appears only for listings
     * that are not coming soon and that allow showings. agent must be non-null, and both callers
     * here pass false for isScheduleShowing.
     */
    private void emailAgent(boolean isScheduleShowing, Realtor agent, Broker broker) {
        String subject;
        if (detail.isLikeSold() || notForSale) {
            subject = "Request Home Value Information";
        } else {
            subject = detail.getDetail().getAddress();
        }

        String officeName = broker != null ? broker.getOfficename() : null;

        boolean showSchedulingToursSection = !ListingStatus.isComingSoon(detail.getStatus()) && detail.shouldShowScheduleShowing();

        startActivity(EmailShowingActivity.createListingEmailIntent(
                getLifecycleActivity(),
                detail.getMlsnum(),
                showSchedulingToursSection,
                isScheduleShowing,
                agent.getAgentid(),
                agent.getPhoto(),
                agent.getAgentname(),
                officeName,
                subject));
    }

    /**
     * Posts 'interested' first. The schedule prompt appears only after the server accepts it,
     * because onRecommendationUpdated runs the onSuccess runnable at the end of the success path.
     */
    private void onInterestedClick(int recommendationId, View v) {
        postRecommendationStatus("interested", () -> promptScheduleTour(recommendationId));
    }

    private void updateOpenHouseBadge() {
        getView().findViewById(R.id.open_house_badge).setVisibility(detail.hasOpenHouses() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called after the REMOVE confirmation in onFoldersDeleteRequested. detail.getId() must parse
     * as an int. Local state is cleared in the completion callback, not per emitted item, and a
     * failure shows a toast without touching detail.
     */
    private void removeFavorite() {
        DataRepository.getInstance().removeFavorite(detail.getMlsnum(), Integer.parseInt(detail.getId()))
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Removing favorite..."))
                .compose(bindToLifecycle())
                .subscribe(
                    GeneralFragment::onRemoveSuccess,
                    this::onRemoveFavoriteError,
                    this::onFavoriteRemoved
                );
    }

    /**
     * Item callback for removeFavorite; the emitted value is ignored because onFavoriteRemoved
     * does the work on completion.
     */
    private static void onRemoveSuccess(Object __) throws Throwable {
        // Do nothing
    }

    /**
     * Sends 'notinterest' with no follow-up action after success.
     */
    private void onNotInterestedClick(View v) {
        setRecommendationStatus("notinterest");
    }


    /**
     * Shows the card when there is a last open house or at least one upcoming one. getOpenHouses()
     * must be non-null because isEmpty is called on it.
     */
    private void populateOpenHouses() {
        LastOpenHouse lastOh = detail.getLastOpenHouse();
        List<OpenHouse> ohs = detail.getOpenHouses();
        if (lastOh == null && ohs.isEmpty()) {
            openHousesCard.setVisibility(View.GONE);
        } else {
            openHousesCard.setVisibility(View.VISIBLE);
            // bind gets the list, the detail and the last open house. The listener is set
            // afterwards so calendar, share, map, request and live event actions reach this
            // fragment.
            openHousesCard.bind(ohs, detail, lastOh);
            openHousesCard.setListener(this);

            // Label the badge for a live (virtual) open house
            if (!ohs.isEmpty() && ohs.get(0).getType() == OpenHouseType.Live) {
                ((TextView) getView().findViewById(R.id.open_house_badge)).setText("VIRTUAL OPEN HOUSE");
            }
        }
    }

    /**
     * Builds 'Tour Date #n for <month day> at <time>' with US formats, using 'N/A' for both parts
     * when date is null, and bolds from index 17 to the end. For n = 1 the prefix 'Tour Date #1
     * for ' is 17 characters long, so the bold starts exactly at the month.
     */
    private SpannableString formatTourDate(int tourRequest, Date date) {
        SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MMM d", Locale.US);
        String monthDay = date != null ? monthDayFormatter.format(date) : "N/A";
        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.US);
        String time = date != null ? timeFormatter.format(date) : "N/A";
        SpannableString s = new SpannableString(String.format(Locale.US, "Tour Date #%d for %s at %s", tourRequest, monthDay, time));
        s.setSpan(new StyleSpan(Typeface.BOLD), 17, s.length(), 0);
        return s;
    }

    private void onOpenClick(View v) {
        setRecommendationStatus("open");
    }

    /**
     * Wires the four point-of-interest buttons. Schools open the nearby schools screen, and parks,
     * places and libraries open the nearby places screen with their own filter.
     */
    private void setupPoiClicks() {
        poiCard.findViewById(R.id.poi_parks).setOnClickListener(this::onParksClick);
        poiCard.findViewById(R.id.poi_schools).setOnClickListener(this::onSchoolsNearbyClick);
        poiCard.findViewById(R.id.poi_places).setOnClickListener(this::onPlacesClick);
        poiCard.findViewById(R.id.poi_libs).setOnClickListener(this::onLibrariesClick);
    }

    /**
     * True when the hosting activity holds a non-empty session token. It is combined with
     * UserSession.isUserConnected() to choose which agent, broker and sold rows appear.
     */
    private boolean hasSessionToken() {
        return !TextUtils.isEmpty(listingActivity.getSessionToken());
    }

    /**
     * Tapped in the 'interested' state. It opens the showing form directly, without the
     * confirmation dialog that follows onInterestedClick.
     */
    private void onScheduleVisitClick(int recommendationId, View v) {
        emailShowingForm(recommendationId);
    }

    private void populatePriceReduction() {
        Detail d = detail.getDetail();
        // Unless StringUtils.isNotEmpty accepts the reduced flag, nothing is filled in and the card's
        // visibility is left untouched.
        if (!StringUtils.isNotEmpty(d.getPricereduced())) {
            return;
        }
        priceReductionArrow.setVisibility(View.VISIBLE);
        priceReductionCard.setVisibility(View.VISIBLE);
        // Whole-dollar US currency: a pricereducedamt of '5000' prints '$5,000'. The amount and
        // the original price must be integer strings for Integer.parseInt.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setMaximumFractionDigits(0);
        String reducedBy = formatter.format(Integer.parseInt(d.getPricereducedamt()));
        String price = formatter.format(Integer.parseInt(d.getOriginalprice()));
        // The percent is rounded half up to two places, so '4.545' becomes 4.55 and the line reads
        // '$5,000 (4.55%)'.
        BigDecimal percent = new BigDecimal(d.getReducedpercent()).setScale(2, BigDecimal.ROUND_HALF_UP);
        TextView reducedByView = priceReductionCard.findViewById(R.id.reduced_by);
        TextView priceView = priceReductionCard.findViewById(R.id.previous_price);
        TextView lastReducedView = priceReductionCard.findViewById(R.id.last_reduced);
        reducedByView.setText(String.format("%s (%s%%)", reducedBy, percent.floatValue()));
        priceView.setText(price);
        lastReducedView.setText(String.format("Last Reduced Price: %s", d.getLastreduceddate()));
    }

    /**
     * Reads the bookmark flag straight from the shared detail, so it already reflects the
     * optimistic change made by toggleFavorite.
     */
    private boolean isBookmarked() {
        return detail.isBookmarked();
    }

    /**
     * Positive button of the cancel dialog; it starts the cancel request for the captured
     * recommendation.
     */
    private void onCancelTourConfirmed(RecommendationStatus recommendation, DialogInterface dialog, int which) {
        cancelTourRequest(recommendation);
    }

    private void populateSource() {
        if (StringUtils.isEmpty(detail.getSrc_name())) {
            // No source info so return early and hide the source card.
            sourceCard.setVisibility(View.GONE);
            return;
        }

        // populate card
        TextView name = sourceCard.findViewById(R.id.src_name);
        name.setText(detail.getSrc_name());
        ImageView logo = sourceCard.findViewById(R.id.src_logo);
        // An empty image string is turned into null before loading, and the broker placeholder is
        // set in either case.
        String logoSrc = StringUtils.defaultIfEmpty(detail.getSrc_image(), null);
        Picasso.get().load(logoSrc).fit().centerInside().placeholder(R.drawable.placeholder_broker_grey).into(logo);

        // wire click of source logo to open source link
        if (StringUtils.isNotEmpty(detail.getSrc_link())) {
            logo.setOnClickListener(this::onSourceLinkClick);
        }

        // Behavior and layout change depending on presence of local source link
        TextView srcName = sourceCard.findViewById(R.id.src_name);
        ImageView chevron = sourceCard.findViewById(R.id.chevron);
        // If there is a local source link:
        // - drop the text centering
        // - make the chevron visible
        // - clicking anywhere on the card opens the local source link
        // Otherwise the text is centered and the chevron hidden.
        if (StringUtils.isNotEmpty(detail.getLsrc_link())) {
            srcName.setGravity(Gravity.NO_GRAVITY);
            chevron.setVisibility(View.VISIBLE);
            sourceCard.setOnClickListener(this::onLocalSourceLinkClick);
        } else {
            srcName.setGravity(Gravity.CENTER);
            chevron.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the agent screen with the agent id; onListingAgentClick passes the member number
     * instead.
     */
    private void onAgentClick(View v) {
        startActivity(AgentDetailsActivity.createIntent(getContext(), detail.getRealtor().getAgentid()));
    }

    /**
     * Asks for confirmation before cancelling; 'No' only closes the dialog.
     */
    private void onCancelTourClick(RecommendationStatus recommendation, View v) {
        new AlertDialog.Builder(getContext())
                .setTitle("Cancel Tour Request")
                .setMessage("Do you really want to cancel?\nYou will lose the tour requests.")
                .setPositiveButton("Yes", (dialog, which) -> onCancelTourConfirmed(recommendation, dialog, which))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Colours the status strip from the status string, checked in this order: active (lease or
     * sale colour chosen by isForRent), coming soon, pending or option pending, pending continue
     * to show, withdrawn, expired, terminated. Any other status falls through to the sold colour.
     */
    private void updateStatusColor() {
        String status = detail.getStatus();
        if (ListingStatus.isActive(status)) {
            if (detail.isForRent()) {
                propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_lease));
            } else {
                propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_sale));
            }
        } else if (ListingStatus.isComingSoon(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_coming_soon));
        } else if (ListingStatus.isPending(status) || ListingStatus.isOptionPending(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_pending));
        } else if (ListingStatus.isPendingContinueToShow(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_pending_continue_to_show_one));
            // This is the only branch that changes the secondary strip.
            propertyStatusColorSecondary.setVisibility(View.VISIBLE);
        } else if (ListingStatus.isWithdrawn(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_withdrawn));
        } else if (ListingStatus.isExpired(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_expired));
        } else if (ListingStatus.isTerminated(status)) {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_terminated));
        } else {
            propertyStatusColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listing_status_sold));
        }
    }

    /**
     * Opens a fixed quote page in the web view; populateMortgage wires it to the insurance line of
     * the mortgage card.
     */
    private void onGetQuoteClick(View v) {
        startActivity(WebViewActivity.createIntent(getContext(), "Get a Quote", "https://www.homesite.example/realestatepro/search?search_type=affiliate&aff_type=firmtype&code=INSGEN"));
    }

    /**
     * Source attribution card that populateSource fills or hides.
     */
    @BindView(R.id.view_source_card)
    LinearLayout sourceCard;

    /**
     * In the 'not interested' state, CHANGE sets the status back to 'open'.
     */
    private void onNotInterestedChangeClick(View v) {
        setRecommendationStatus("open");
    }

    /**
     * Adds one row per provided school; rows pile up if this runs more than once because the list
     * is not cleared first.
     */
    private void populateProvidedSchoolsList() {
        LinearLayout list = schoolsProvidedInfoCard.findViewById(R.id.view_property_detail_schools_provided_list);
        for (SchoolProvided s : detail.getSchoolsprovided()) {
            addProvidedSchoolRow(list, s);
        }
    }

    /**
     * Opens the mortgage's calculator link in the web view.
     */
    private void onMortgageCalcClick(Mortgage d, View v) {
        startActivity(WebViewActivity.createIntent(getContext(), "Mortgage Calculator", d.getCalculatorLink()));
    }

    /**
     * Passes the agent's member number to the agent screen; it is used from the sold card's
     * listing agent row.
     */
    private void onListingAgentClick(View v) {
        startActivity(AgentDetailsActivity.createIntent(getContext(), detail.getRealtor().getMembernumber()));
    }

    /**
     * Redraws the recommendation banner from detail.getRecommendationStatus(). Everything is
     * hidden first, then at most one of the open, interested or not interested layouts is shown
     * for the matching status, with 'scheduled' reusing the interested layout. Buttons that change
     * the status are wired only when UserSession.isUserConnected() holds and are hidden otherwise.
     */
    private void updateRecommendation() {
        LinearLayout open = recommendationLayout.findViewById(R.id.open_layout);
        LinearLayout interested = recommendationLayout.findViewById(R.id.interested_layout);
        LinearLayout notInterested = recommendationLayout.findViewById(R.id.not_interested_layout);

        // defaults
        recommendationLayout.setVisibility(View.GONE);

        open.setVisibility(View.GONE);
        interested.setVisibility(View.GONE);
        notInterested.setVisibility(View.GONE);

        RecommendationStatus ZonedDateTime = null;
        String status = "";
        // status stays "" unless a recommendation is present and UserSession.isUserConnected() or UserSession.hasMemberNumber() holds. ""
        // matches none of the four statuses below, so the whole layout stays hidden.
        if ((UserSession.isUserConnected() || UserSession.hasMemberNumber()) && detail != null && detail.getRecommendationStatus() != null) {
            ZonedDateTime = detail.getRecommendationStatus();
            status = ZonedDateTime.getStatus();
        }

        if (TextUtils.equals(status, "open") || TextUtils.equals(status, "interested") || TextUtils.equals(status, "scheduled") || TextUtils.equals(status, "notinterest")) {
            String label = "Recommended listing to";
            String labelText = null;
            // When UserSession.isUserConnected() holds, the label names the listing agent; otherwise it uses the
            // recommendation's own name. The entry date falls back to "N/A", giving for example
            // "<name> on Mar 5".
            if (UserSession.isUserConnected()) {
                labelText = detail.getRealtor().getAgentname();
                label = "Recommended listing by";
            } else if (ZonedDateTime != null) {
                labelText = ZonedDateTime.getName();
            }
            ((TextView) recommendationLayout.findViewById(R.id.label)).setText(label);

            String entryDate = "N/A";
            if (ZonedDateTime != null && ZonedDateTime.getEntryDate() != null) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM d", Locale.US);
                entryDate = dateFormatter.format(ZonedDateTime.getEntryDate());
            }
            ((TextView) recommendationLayout.findViewById(R.id.label_text)).setText(
                    String.format("%s on %s", labelText, entryDate)
            );
        }

        // In 'open', the icon and label use the blue style. A connected user gets the Interested
        // and Not Interested buttons, and the first one captures the recommendation id for the
        // schedule prompt that follows.
        if (TextUtils.equals(status, "open")) {
            ((ImageView) recommendationLayout.findViewById(R.id.interested_icon)).setImageResource(R.drawable.ic_thumbs_up_blue);
            ((TextView) recommendationLayout.findViewById(R.id.interested_label)).setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            View oButton = recommendationLayout.findViewById(R.id.interested_button);
            View nButton = recommendationLayout.findViewById(R.id.not_interested_button);
            if (UserSession.isUserConnected()) {
                // ZonedDateTime is non-null in every status branch, because status only becomes non-empty
                // after ZonedDateTime has been read.
                int id = ZonedDateTime.getId();
                oButton.setOnClickListener(v -> onInterestedClick(id, v));
                nButton.setOnClickListener(this::onNotInterestedClick);
            } else {
                oButton.setVisibility(View.GONE);
                nButton.setVisibility(View.GONE);
            }
            open.setVisibility(View.VISIBLE);
            recommendationLayout.setVisibility(View.VISIBLE);
        }

        // 'interested' restyles the label in gold, and CHANGE goes back to 'open'. The schedule
        // visit button needs a connected user and a listing that is not coming soon; otherwise the
        // button and its divider are hidden. The scheduled date rows are hidden in this state.
        if (TextUtils.equals(status, "interested")) {
            ((ImageView) recommendationLayout.findViewById(R.id.interested_icon)).setImageResource(R.drawable.ic_thumbs_up_golden);
            ((TextView) recommendationLayout.findViewById(R.id.interested_label)).setTextColor(ContextCompat.getColor(getContext(), R.color.golden));
            ((TextView) recommendationLayout.findViewById(R.id.interested_label)).setText("INTERESTED");
            TextView button = recommendationLayout.findViewById(R.id.interested_change_button);
            if (UserSession.isUserConnected()) {
                button.setText("CHANGE");
                button.setOnClickListener(this::onOpenClick);
            } else {
                button.setVisibility(View.GONE);
            }
            View scheduleVisitButton = recommendationLayout.findViewById(R.id.schedule_visit_button);
            if (UserSession.isUserConnected() && !ListingStatus.isComingSoon(detail.getStatus())) {
                int id = ZonedDateTime.getId();
                scheduleVisitButton.setOnClickListener(v -> onScheduleVisitClick(id, v));
                scheduleVisitButton.setVisibility(View.VISIBLE);
            } else {
                recommendationLayout.findViewById(R.id.schedule_visit_button_divider).setVisibility(View.GONE);
                scheduleVisitButton.setVisibility(View.GONE);
            }
            recommendationLayout.findViewById(R.id.scheduled_date_layout).setVisibility(View.GONE);
            interested.setVisibility(View.VISIBLE);
            recommendationLayout.setVisibility(View.VISIBLE);
        }

        // 'scheduled' shows up to two tour date rows. The second row and its confirmed label are
        // hidden when getShowTime2() is null, and each confirmed label follows its own flag.
        // getScheduledData() must be non-null here.
        if (TextUtils.equals(status, "scheduled")) {
            ((ImageView) recommendationLayout.findViewById(R.id.interested_icon)).setImageResource(R.drawable.ic_thumbs_up_azure);
            ((TextView) recommendationLayout.findViewById(R.id.interested_label)).setTextColor(ContextCompat.getColor(getContext(), R.color.azure));
            ((TextView) recommendationLayout.findViewById(R.id.interested_label)).setText("TOUR REQUESTED");
            TextView button = recommendationLayout.findViewById(R.id.interested_change_button);
            if (UserSession.isUserConnected()) {
                button.setText("CANCEL");
                // ZonedDateTime is assigned in two places, so it is not effectively final. It is copied into a
                // local before the lambda captures it, the same way the id is copied in the other
                // branches.
                RecommendationStatus recommendation = ZonedDateTime;
                button.setOnClickListener(v -> onCancelTourClick(recommendation, v));
            } else {
                button.setVisibility(View.GONE);
            }
            recommendationLayout.findViewById(R.id.schedule_visit_button).setVisibility(View.GONE);
            ((TextView) recommendationLayout.findViewById(R.id.scheduled_date_1_text)).setText(formatTourDate(1, ZonedDateTime.getScheduledData().getShowTime()));
            recommendationLayout.findViewById(R.id.scheduled_date_1_confirmed_label).setVisibility(ZonedDateTime.getScheduledData().isShowtimeConfirmed() ? View.VISIBLE : View.GONE);
            if (ZonedDateTime.getScheduledData().getShowTime2() == null) {
                recommendationLayout.findViewById(R.id.scheduled_date_2_text).setVisibility(View.GONE);
                recommendationLayout.findViewById(R.id.scheduled_date_2_confirmed_label).setVisibility(View.GONE);
            } else {
                ((TextView) recommendationLayout.findViewById(R.id.scheduled_date_2_text)).setText(formatTourDate(2, ZonedDateTime.getScheduledData().getShowTime2()));
                ((TextView) recommendationLayout.findViewById(R.id.scheduled_date_2_confirmed_label)).setVisibility(ZonedDateTime.getScheduledData().isShowtime2Confirmed() ? View.VISIBLE : View.GONE);
            }
            recommendationLayout.findViewById(R.id.scheduled_date_layout).setVisibility(View.VISIBLE);
            interested.setVisibility(View.VISIBLE);
            recommendationLayout.setVisibility(View.VISIBLE);
        }

        // 'notinterest' only offers CHANGE, which sets the status back to 'open' for a connected
        // user.
        if (TextUtils.equals(status, "notinterest")) {
            View button = recommendationLayout.findViewById(R.id.not_interested_change_button);
            if (UserSession.isUserConnected()) {
                button.setOnClickListener(this::onNotInterestedChangeClick);
            } else {
                button.setVisibility(View.GONE);
            }
            notInterested.setVisibility(View.VISIBLE);
            recommendationLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onSubdivisionClick(View v) {
        openSubdivisionFacts();
    }

    /**
     * For a connected user the email uses the user's own broker office instead of the listing
     * broker; the listing agent's details are still passed.
     */
    private void onAgentEmailClick(View v) {
        Broker broker = detail.getBroker();
        if (UserSession.isUserConnected()) {
            broker = UserSession.getUser().getBrokerInfo().asBroker();
        }
        emailAgent(false, detail.getRealtor(), broker);
    }

    private void populateSoldRealtor() {
        View v = soldCard.findViewById(R.id.view_realtor);
        // Hidden when UserSession.isUserConnected() holds, when a session token is present, or when the agent or the
        // agent name is missing.
        if (UserSession.isUserConnected() || hasSessionToken() || detail.getRealtor() == null || detail.getRealtor().getAgentname() == null) {
            v.setVisibility(View.GONE);
        } else {
            LinearLayout realtor = v.findViewById(R.id.member_card);
            ImageView emailButton = v.findViewById(R.id.iv_chevron);

            TextView role = realtor.findViewById(R.id.lb_role);
            role.setText("Listing Agent");
            TextView name = realtor.findViewById(R.id.lb_agent_name);
            name.setText(detail.getRealtor().getAgentname());
            RoundedImageView profilePic = realtor.findViewById(R.id.iv_profile_pic);
            // The corner radius is 4 dp converted to pixels. The photo is cropped to fill its view
            // and shows the agent placeholder while loading.
            profilePic.setCornerRadius(AppUtils.dpToPx(4));
            Picasso.get().load(detail.getRealtor().getPhoto()).fit().centerCrop().placeholder(R.drawable.placeholder_agent_grey).into(profilePic);

            // Tapping the row opens the agent by member number, and the chevron opens the listing
            // agent email form.
            realtor.setOnClickListener(this::onListingAgentClick);
            emailButton.setOnClickListener(this::onAgentEmailClick);
        }
    }

    private void onNeighborhoodPhotoClick(View view) {
        openSubdivisionFacts();
    }

    /**
     * Opens the broker screen for the office id captured when the sold card row was built.
     */
    private void onBrokerClick(String officeId, View view) {
        startActivity(BrokerDetailsActivity.createIntent(getLifecycleActivity(), officeId));
    }

    /**
     * Fills the listing broker row of the sold card. Without a broker or an office name, the row
     * shows the fallback text and the broker placeholder and keeps a null office id, which also
     * turns its links off below.
     */
    private void populateSoldBroker() {
        Broker broker = detail.getBroker();
        String imageUrl = null;
        String name = "No broker information available.";
        String officeId = null;
        if (broker != null && !StringUtils.isEmpty(detail.getBroker().getOfficename())) {
            imageUrl = detail.getBroker().getOfficephoto();
            name = detail.getBroker().getOfficename();
            officeId = detail.getBroker().getOfficeid();
        }
        View v = soldCard.findViewById(R.id.view_broker);
        LinearLayout member = v.findViewById(R.id.member_card);
        ImageView emailButton = v.findViewById(R.id.iv_chevron);
        ImageView logo = member.findViewById(R.id.iv_profile_pic);
        Picasso.get().load(imageUrl).fit().centerInside().placeholder(R.drawable.placeholder_broker_grey).into(logo);
        TextView office = member.findViewById(R.id.lb_agent_name);
        office.setText(name);
        TextView role = member.findViewById(R.id.lb_role);
        role.setText("Listing Broker");

        // Links to the office and the email form only with an office id and when UserSession.isUserConnected() is false.
        // Otherwise the background is cleared and the email chevron is hidden.
        if (!StringUtils.isEmpty(officeId) && !UserSession.isUserConnected()) {
            // A final copy is needed because officeId is reassigned above and a lambda can only
            // capture effectively final locals.
            String finalOfficeId = officeId;
            member.setOnClickListener(vv -> onBrokerClick(finalOfficeId, vv));
            emailButton.setOnClickListener(this::emailListingBroker);
        } else {
            member.setBackgroundResource(0);
            emailButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any tap on the subdivision map opens the subdivision facts page; the tapped position is
     * ignored.
     */
    private void onMapClick(LatLng latLng) {
        openSubdivisionFacts();
    }

    /**
     * Email chevron of the sold card's listing broker row.
     */
    private void emailListingBroker(View v) {
        emailBroker(detail.getBroker());
    }

    /**
     * The parameter shadows the field. The sold price, range and date come from the parameter,
     * while the org id and the square-foot price are read through this.detail; populateSoldCard
     * passes this.detail.getDetail().
     */
    private void populateSoldInfo(Detail detail) {
        // US grouping with no decimals: a sold price of '1234567' prints '$1,234,567'. Sold prices
        // must be integer strings, and an empty one prints '$0'.
        NumberFormat n = new DecimalFormat("$#,###,###", new DecimalFormatSymbols(Locale.US));
        if (StringUtils.isNotEmpty(detail.getSoldprice())) {
            int num = Integer.parseInt(detail.getSoldprice());
            String soldPrice = n.format(num);
            ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText(soldPrice);
        } else {
            ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText("$0");
        }

        // Exact figures need the SoldPrice ACL and membership in the listing's association. This
        // branch repeats the sold price line and adds the price per square foot, so '123.456'
        // shows '$123.46'.
        if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isAssociationMember(this.detail.getMlsorgid())) {
            if (StringUtils.isNotEmpty(detail.getSoldprice())) {
                int num = Integer.parseInt(detail.getSoldprice());
                String soldPrice = n.format(num);
                ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText(soldPrice);
            } else {
                ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText("$0");
            }

            if (StringUtils.isNotEmpty(this.detail.getDetail().getSoldPriceSqft())) {
                float num = Float.parseFloat(this.detail.getDetail().getSoldPriceSqft());
                ((TextView) soldCard.findViewById(R.id.txt_sqft)).setText(String.format(Locale.US, "$%.2f", num));
            } else {
                ((TextView) soldCard.findViewById(R.id.txt_sqft)).setText("$0");
            }
        } else {
            ((TextView) soldCard.findViewById(R.id.lbl_sold_price)).setText("Sold Price Range");
            if (StringUtils.isNotEmpty(detail.getSoldpricerange())) {
                ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText(detail.getSoldpricerange());
            } else {
                ((TextView) soldCard.findViewById(R.id.txt_sold_price)).setText("$0");
            }

            // When UserSession.hasAcl(UserAcl.SoldPrice) or UserSession.isAssociationMember for the listing's org fails, the card shows
            // the price range instead and hides the per-square-foot row.
            soldCard.findViewById(R.id.sqft_layout).setVisibility(View.GONE);
        }

        ((TextView) soldCard.findViewById(R.id.txt_date)).setText(String.format("Sold Date: %s", detail.getSolddate()));

    }

    /**
     * Runs from the map-loaded callback. A newLatLngBounds update with padding needs the map to
     * have been laid out, and the camera move throws if it has not.
     */
    private void fitMapBounds(GoogleMap googleMap, LatLngBounds screenBounds) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(screenBounds, mapBoundsPadding));
    }

    /**
     * With the BrandedApp ACL the helper shares the branded app. Otherwise a plain-text share with
     * the app subject and a message built from the user's display name goes through a chooser.
     */
    private void shareApp(View view) {
        if(UserSession.hasAcl(UserAcl.BrandedApp)){
            BrandedAppHelper.shareApp((BaseActivity) requireActivity());
        }else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message, UserSession.getDisplayName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, getString(R.string.share_app_chooser_intent_title));
            startActivity(chooser);
        }
    }

    /**
     * Sets the share row label by the BrandedApp ACL, wires share and bug reporting, and turns
     * 'Terms of Use' in the disclaimer into a blue link to the terms page.
     */
    private void populateSupportCard() {
        RelativeLayout shareApp = supportCard.findViewById(R.id.share_app);
        // The share row's first child must be a TextView for this cast.
        TextView shareAppTextView = (TextView) shareApp.getChildAt(0);
        if(UserSession.hasAcl(UserAcl.BrandedApp)){
            shareAppTextView.setText("Share My Branded App");
        }else{
            shareAppTextView.setText("Share App");
        }
        shareApp.setOnClickListener(this::shareApp);
        supportCard.findViewById(R.id.support).setOnClickListener(GeneralFragment::onReportBugClick);

        // Disclaimer with a clickable "Terms of Use" link
        TextView disclaimerLabel = supportCard.findViewById(R.id.disclaimer_label_1);

        String fullDisclaimerText = "All information is subject to Terms of Use and should be independently verified.";

        String disclaimerPartToBeClickable = "Terms of Use";

        SpannableString ss = new SpannableString(fullDisclaimerText);

        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(WebViewActivity.createIntent(getContext(), "Terms of Use", "https://www.homesite.example/content/termsofuse"));
            }
        };

        // span covering the "Terms of Use" part
        int startingSpanPos = fullDisclaimerText.indexOf(disclaimerPartToBeClickable);
        // 'Terms of Use' starts at index 30 of the disclaimer and is 12 characters long, so both
        // spans cover 30 to 42. The phrase must stay inside the text, because indexOf returns -1
        // otherwise and setSpan rejects a negative start.
        int endOfSpan = startingSpanPos + disclaimerPartToBeClickable.length();

        ss.setSpan(cs, startingSpanPos, endOfSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue));
        ss.setSpan(fcs, startingSpanPos, endOfSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerLabel.setText(ss);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the phrase would
        // only be coloured.
        disclaimerLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws each polygon from the point list of polygon.f() with the given fill and stroke and a 2
     * dp stroke width, and adds polygon.e() as a hole when it is non-empty. Only the f() points go
     * into the bounds. The map toolbar is turned off and a tap anywhere opens the subdivision
     * facts.
     */
    private void drawSubdivisionPolygons(List<tk2> polygons, int fillColor, int strokeColor, GoogleMap map) {
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnMapClickListener(this::onMapClick);
        LatLngBounds.Builder bounds = LatLngBounds.builder();

        for (tk2 polygon : polygons) {
            PolygonOptions polyOptions = new PolygonOptions()
                    .addAll(polygon.f())
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(AppUtils.dpToPx(2));

            if (!polygon.e().isEmpty()) {
                polyOptions.addHole(polygon.e());
            }

            map.addPolygon(polyOptions);

            for (LatLng latLng : polygon.f()) {
                bounds.include(latLng);
            }
        }

        // build() needs at least one included point. populateNeighborhood only gets here when some
        // polygon has a non-empty f() list.
        LatLngBounds screenBounds = bounds.build();

        // The camera is fitted once the map has loaded, not right away; see fitMapBounds.
        map.setOnMapLoadedCallback(() -> fitMapBounds(map, screenBounds));
    }

    private static void onReportBugClick(View v) {
        BugReporting.show(1);
    }

    /**
     * Draws the appraisal bar chart from the tax district's appraisal values. The tax card is
     * hidden when there is no tax object or when every value is null or '0'. Years, values and
     * price per square foot are parallel lists indexed by year position.
     */
    private void populateTaxChart() {

        Tax tax;
        tax = detail.getTax();

        boolean noTaxData = true;
        if (tax != null) {
            // One value that is non-null and not exactly '0' is enough to show the card: ['0',
            // null, '0'] hides it and ['0', '185000'] shows it.
            for (String s : tax.getTax_district().getAppraisal_values().getValues()) {
                if (s != null && !s.equals("0")) {
                    noTaxData = false;
                    break;
                }
            }
        }

        //Hide Appraised Values and Tax Rates section if no data is there
        if (noTaxData) {
            taxCard.setVisibility(View.GONE);
            return;
        } else {
            Appraisal appraisal = tax.getTax_district().getAppraisal_values();

            TextView chartLabel = taxCard.findViewById(R.id.chart_label);
            chartLabel.setText(String.format(Locale.US, "%d Years of Appraised Values", appraisal.getYears().size()));

            ArrayList<BarEntry> entries = new ArrayList<>();
            // Map values to price per square foot
            // This is used by the marker view to get the price sq ft, using the chart value as the key
            Map<Double, Double> priceSqFtMapping = new HashMap<>();

            // Both bounds start at 0, and a bound still at 0 is set to the current value before
            // the comparisons, so the first value sets both. The values 210000, 198000 and 225000
            // end with min 198000 and max 225000.
            float minValue = 0,  maxValue = 0;
            for (int i = 0; i < appraisal.getYears().size(); i++) {
                float year = 0, value = 0, priceSqFt = 0;
                // A missing or unparsable entry leaves its field at 0 instead of skipping the
                // year, so a bar is still added for that position.
                try {
                    year = Float.parseFloat(appraisal.getYears().get(i));
                } catch (Exception ignored){}
                try {
                    value = Float.parseFloat(appraisal.getValues().get(i));
                } catch (Exception ignored){}
                try {
                    priceSqFt = Float.parseFloat(appraisal.getPriceSqFt().get(i));
                } catch (Exception ignored){}
                // Bars sit at the parsed year on the x axis. In the mapping, two years with equal
                // values share one key, and the later year's price per square foot replaces the
                // earlier one.
                entries.add(new BarEntry(year, value));
                // Map value to price per sq ft for use in the marker view
                priceSqFtMapping.put((double)value, (double)priceSqFt);
                // Determine min and max values for setting axis min and max values
                if (minValue == 0){
                    minValue = value;
                } if (maxValue == 0){
                    maxValue = value;
                }
                if (value < minValue){
                    minValue = value;
                } if (value > maxValue){
                    maxValue = value;
                }
            }

            BarDataSet dataSet = new BarDataSet(entries, "Appraisal Values"); // add entries to dataset
            dataSet.setColor(ContextCompat.getColor(getContext(), R.color.blue));

            BarData barData = new BarData(dataSet);

            // The bar labels and the left axis labels use the same format: '$' followed by
            // AppUtils.formatCompact of the value truncated to a long.
            barData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format("$%s", AppUtils.formatCompact((long) value));
                }
            });

            BarChart chart = taxCard.findViewById(R.id.chart);
            chart.setData(barData);

            chart.getDescription().setEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            // All zoom and scale gestures are off; touching a bar still highlights it and shows
            // the marker set below.
            chart.setScaleEnabled(false);

            MarkerView mv = new qf(getContext(), priceSqFtMapping);

            // Set the chart's marker view. This marker will appear when a value is touched in the chart.
            mv.setChartView(chart);
            chart.setMarker(mv);

            chart.getLegend().setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            // Granularity 1 keeps the x labels at least one unit apart, and the formatter prints
            // each label as an int, so 7.0 reads 7.
            xAxis.setGranularity(1f);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setSpaceTop(5f);
            // The axis runs from 95% of the smallest value to 105% of the largest, so 198000 and
            // 225000 give a range of 188100 to 236250.
            leftAxis.setAxisMinimum(minValue * 0.95f);
            leftAxis.setAxisMaximum(maxValue * 1.05f);

            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format("$%s", AppUtils.formatCompact((long) value));
                }
            });

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);

            RelativeLayout taxRates = taxCard.findViewById(R.id.view_tax_rates);
            // The tax object is captured for the tax information screen opened from the rates row.
            taxRates.setOnClickListener(view -> onTaxRatesClick(tax, view));
        }
    }


    /**
     * Opens the similar listings screen titled for nearby sold listings, with the SOLD search
     * type, this MLS number and the sold-like flag.
     */
    private void onSimilarSoldClick(View view) {
        startActivity(SimilarListingsActivity.createIntentWithListingType(
                getContext(),
                "Similar Recently Sold Listings",
                detail.getMlsnum(),
                detail.isLikeSold(),
                SimilarListingsActivity.SearchType.SOLD,
                null)
        );
    }

    /**
     * Passes the whole Tax object as the 'TAX' extra, which needs Tax to be Serializable or
     * Parcelable for putExtra.
     */
    private void onTaxRatesClick(Tax tax, View v) {
        Intent tI = new Intent(getLifecycleActivity(), TaxInformationActivity.class);
        tI.putExtra("TAX", tax);
        startActivity(tI);
    }

    /**
     * Rebuilds the AVM card. Old rows are removed, one collapsible row is added per estimate, and
     * the nearby values and disclaimer actions are wired. The card is hidden when
     * detail.hasAvmData() is false.
     */
    private void populateAvm() {
        if (!detail.hasAvmData()) {
            avmCard.setVisibility(View.GONE);
        } else {
            LinearLayout itemLayout = avmCard.findViewById(R.id.avm_items_layout);
            itemLayout.removeAllViews();

            for (AvmData avm : detail.getAvm()) {
                ConstraintLayout wrapper = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.row_property_detail_avm_item, itemLayout, false);
                ImageView logo = wrapper.findViewById(R.id.logo);
                logo.setContentDescription(avm.getName());
                // Types 0 to 3 each pick a provider logo. Any other type keeps the image declared
                // by the row layout, and the name is still set as the content description.
                switch (avm.getType()) {
                    case 0:
                        logo.setImageResource(R.drawable.avm_logo_appraisal_district);
                        break;
                    case 1:
                        logo.setImageResource(R.drawable.avm_logo_corelogic);
                        break;
                    case 2:
                        logo.setImageResource(R.drawable.avm_logo_black_knight);
                        break;
                    case 3:
                        logo.setImageResource(R.drawable.avm_logo_zillow);
                        break;

                }
                if (avm.getUrl() != null) {
                    logo.setOnClickListener(view -> onAvmClick(avm, view));
                }
                TextView price = wrapper.findViewById(R.id.price);
                price.setText(avm.getPrice());

                TextView priceSqFt = wrapper.findViewById(R.id.price_sqft);
                priceSqFt.setText(String.format("%s/sqft", avm.getPriceSqFt()));

                TextView valueRange = wrapper.findViewById(R.id.value_range_text);
                valueRange.setText(avm.getValueRange());

                String confidenceScore = "N/A";
                // Confidence is a fraction, so 0.87 shows '87%', and zero or a negative value
                // shows 'N/A'. The margin of error uses the same scale, so 0.05 shows 'Margin of
                // Error*: 5%'; a non-positive value leaves the text empty, and toggleAvmCollapse
                // then keeps it hidden.
                if (avm.getConfidenceScore() > 0) {
                    confidenceScore = String.format(Locale.US, "%.0f%%", avm.getConfidenceScore() * 100);
                }
                TextView confidenceScoreTextView = wrapper.findViewById(R.id.confidence_score_text);
                confidenceScoreTextView.setText(confidenceScore);

                String marginOfError = "";
                if (avm.getMarginOfError() > 0) {
                    marginOfError = String.format(Locale.US, "Margin of Error*: %.0f%%", avm.getMarginOfError() * 100);
                }
                TextView marginOfErrorTextView = wrapper.findViewById(R.id.margin_of_error_text);
                marginOfErrorTextView.setText(marginOfError);

                ImageView expand = wrapper.findViewById(R.id.chevron);
                Group collapsibleGroup = wrapper.findViewById(R.id.collapsible_group);
                // The tag holds the collapsed state. It starts at false so the toggle below flips
                // it to true, and each row begins collapsed.
                wrapper.setTag(false);
                toggleAvmCollapse(wrapper, expand, collapsibleGroup);
                wrapper.setOnClickListener(v -> onAvmExpandClick(wrapper, expand, collapsibleGroup, v));

                itemLayout.addView(wrapper);
            }

            avmCard.findViewById(R.id.nearby_button).setOnClickListener(this::onNearbyHomeValuesClick);

            TextView disclaimerButton = avmCard.findViewById(R.id.disclaimerButton);
            // The disclaimer string resource holds HTML and is parsed in legacy mode before
            // display.
            disclaimerButton.setText(HtmlCompat.fromHtml(getString(R.string.avm_disclaimer), Html.FROM_HTML_MODE_LEGACY));
            disclaimerButton.setOnClickListener(this::onAvmDisclaimerClick);

            avmCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the archive report for the listing's id and org id; the org id must be an integer
     * string, and the last argument is null.
     */
    private void onArchiveReportClick(View v) {
        startActivity(ArchiveReportActivity.newIntent(
                getContext(),
                detail.getHarId(),
                Integer.parseInt(detail.getMlsorgid()),
                null
        ));
    }

    /**
     * avm.getUrl() goes straight into the intent as its data, and the logo is made clickable only
     * when it is non-null.
     */
    private void onAvmClick(AvmData avm, View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, avm.getUrl()));
    }

    /**
     * Hidden when there is no data or the projected cost is 0. Each amount above 0 prints with
     * grouping and two decimals, so 1234.5 shows '$1,234.50', and other amounts show 'N/A'. Each
     * link row is clickable only when its URL is non-null.
     */
    private void populateEnergyOgre() {
        PropertyDetailEnergyOgre data = detail.getEnergyOgre();
        if (data == null || data.getEnergyOgreCostFloat() == 0) {
            energyOgreCard.setVisibility(View.GONE);
            return;
        }

        ((TextView) energyOgreCard.findViewById(R.id.energy_ogre_subtitle)).setText(
                String.format("12-Month Projection for %s", detail.getDetail().getAddress())
        );

        TextView avgMarketCostValue = energyOgreCard.findViewById(R.id.avg_market_cost_value);
        if (data.getAvgMarketCostFloat() > 0) {
            avgMarketCostValue.setText(String.format(Locale.US, "$%,.2f", data.getAvgMarketCostFloat()));
        } else {
            avgMarketCostValue.setText("N/A");
        }

        TextView energyOgreCostValue = energyOgreCard.findViewById(R.id.energy_ogre_cost_value);
        // The method has already returned for a cost of 0, so only a negative cost reaches the
        // 'N/A' branch.
        if (data.getEnergyOgreCostFloat() > 0) {
            energyOgreCostValue.setText(String.format(Locale.US, "$%,.2f", data.getEnergyOgreCostFloat()));
        } else {
            energyOgreCostValue.setText("N/A");
        }

        TextView annualSavingsValue = energyOgreCard.findViewById(R.id.annual_savings_value);
        if (data.getAnnualSavingsFloat() > 0) {
            annualSavingsValue.setText(String.format(Locale.US, "$%,.2f", data.getAnnualSavingsFloat()));
        } else {
            annualSavingsValue.setText("N/A");
        }

        if (data.getAnnualSavingsUrl() != null) {
            energyOgreCard.findViewById(R.id.annual_savings_layout).setOnClickListener(v -> onAnnualSavingsClick(data, v));
        }

        if (data.getPriceTrendUrl() != null) {
            energyOgreCard.findViewById(R.id.price_trend_layout).setOnClickListener(v -> onPriceTrendClick(data, v));
        }

        if (data.getFindMoreUrl() != null) {
            energyOgreCard.findViewById(R.id.find_more_layout).setOnClickListener(v -> onFindMoreClick(data, v));
        }

        if (data.getPowerCheckUrl() != null) {
            energyOgreCard.findViewById(R.id.power_check_button).setOnClickListener(v -> onPowerCheckClick(data, v));
        }

        energyOgreCard.setVisibility(View.VISIBLE);
    }

    /**
     * Success handler for loadAgentViewData. Days on market from the agent view is shown unless
     * the listing is coming soon, the two premium rows get their titles and targets, and the card
     * becomes visible.
     */
    private void populatePremiumContent(AgentViewResponse result) throws Throwable {
        if (ListingStatus.isComingSoon(detail.getStatus())) {
            premiumContentCard.findViewById(R.id.dom_layout).setVisibility(View.GONE);
        } else {
            premiumContentCard.findViewById(R.id.dom_layout).setVisibility(View.VISIBLE);
            ((TextView) premiumContentCard.findViewById(R.id.tv_dom)).setText(result.getAgentview().getDaysonmarket());
        }

        RelativeLayout recentlySoldListingsButton = premiumContentCard.findViewById(R.id.recentlySoldListingsButton);
        RelativeLayout propertyArchiveReportButton = premiumContentCard.findViewById(R.id.propertyArchiveReportButton);

        setRowTitle(recentlySoldListingsButton, "Sold Price for Nearby Listings");
        setRowTitle(propertyArchiveReportButton, "Property Archive Report");

        recentlySoldListingsButton.setOnClickListener(this::onSimilarSoldClick);

        propertyArchiveReportButton.setOnClickListener(this::onArchiveReportClick);

        premiumContentCard.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the row flips it between collapsed and expanded; the view argument is not used.
     */
    private void onAvmExpandClick(ConstraintLayout wrapper, ImageView expand, Group collapsibleGroup, View v) {
        toggleAvmCollapse(wrapper, expand, collapsibleGroup);
    }

    /**
     * The promo appears only when the data and its URL exist. The title and text come from the
     * data, and Get Started opens the URL.
     */
    private void populateSellYourHome() {
        PropertyDetailSellYourHome data = detail.getSellYourHome();
        if (data == null || StringUtils.isEmpty(data.getUrl())) {
            sellYourHomeCard.setVisibility(View.GONE);
            return;
        }

        TextView title = sellYourHomeCard.findViewById(R.id.title_label);
        TextView text = sellYourHomeCard.findViewById(R.id.description_label);
        TextView getStarted = sellYourHomeCard.findViewById(R.id.get_started_button);

        title.setText(data.getTitle());
        text.setText(data.getText());

        getStarted.setOnClickListener(v -> onSellYourHomeClick(data, v));

        sellYourHomeCard.setVisibility(View.VISIBLE);
    }

    /**
     * A long press on the description copies the whole text and consumes the event.
     */
    private static boolean copyDescription(Detail d, View v) {
        AppUtils.copyToClipboard(d.getDesc());

        return true;
    }

    /**
     * Centres the nearby home values screen on the listing; gps holds latitude at index 0 and
     * longitude at index 1, as in every LatLng built in this class.
     */
    private void onNearbyHomeValuesClick(View v) {
        startActivity(NearbyHomeValuesActivity.newIntent(
                getContext(),
                new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1])
        ));
    }

    /**
     * The order matters: populateBuyerBroker reads the visibility that populateBuyerRealtor leaves
     * on the selling agent row.
     */
    private void populateSoldCard() {
        populateSoldInfo(this.detail.getDetail());
        populateSoldRealtor();
        populateSoldBroker();
        populateBuyerRealtor();
        populateBuyerBroker();
    }

    /**
     * Copies 'label: value' for a basic stats row, for example 'Stories: 2', and consumes the long
     * click.
     */
    private static boolean copyDetailItem(String label, String value, View v) {
        AppUtils.copyToClipboard(String.format("%s: %s", label, value));

        return true;
    }

    private void onAvmDisclaimerClick(View v) {
        startActivity(AvmDisclaimerActivity.newIntent(getContext()));
    }

    /**
     * Shows one tour button for the listing: it is hidden when there are no tours, labelled '3D
     * Tour' with the 3D icon when any tour is 3D, and labelled 'Virtual Tour' otherwise.
     * getVirtualTours() must be non-null.
     */
    private void populateVirtualTours() {
        List<VirtualTour> virtualTours = detail.getVirtualTours();

        boolean has3DTours = false;
        for (VirtualTour virtualTour : virtualTours) {
            if (virtualTour.is3D()) {
                has3DTours = true;
                break;
            }
        }

        LinearLayout button = getView().findViewById(R.id.virtual_tour_button);
        ImageView icon = getView().findViewById(R.id.virtual_tour_icon);
        TextView text = getView().findViewById(R.id.virtual_tour_text);

        if (virtualTours.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }

        if (has3DTours) {
            icon.setImageResource(R.drawable.ic_virtual_tour_3d_white);
            text.setText("3D Tour");
        } else {
            icon.setImageResource(R.drawable.ic_standing_person_white);
            text.setText("Virtual Tour");
        }

        button.setOnClickListener(v -> onVirtualTourClick(virtualTours, v));
        button.setVisibility(View.VISIBLE);
    }

    private void onSchoolProfileClick(String url, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(getContext(), "School Profile", url, true, false));
    }

    /**
     * The URL is converted with toString; it is non-null here because populateEnergyOgre wires the
     * click only in that case.
     */
    private void onAnnualSavingsClick(PropertyDetailEnergyOgre data, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(
                requireContext(),
                "12-Month Projection",
                data.getAnnualSavingsUrl().toString(),
                true,
                true
        ));
    }

    /**
     * The first ad always loads. The second loads only when showAdDivider is true, and its divider
     * stays hidden until that ad reports loaded. This must run after populateAllFields so that
     * showAdDivider is current.
     */
    private void setupAdViews() {
        adViewContainer1.loadAd();

        adView2Divider.setVisibility(View.GONE);

        if (showAdDivider) {
            adViewContainer2.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onBannerAdFailed(View adView, String rid, int errorCode) {
                    adView2Divider.setVisibility(View.GONE);
                }

                @Override
                public void onBannerAdLoaded(View adView, String rid) {
                    // Checked again at load time because a later populateAllFields call can
                    // recompute showAdDivider.
                    if (showAdDivider) {
                        adView2Divider.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onBannerAdClicked(View adView, String rid) {}

                @Override
                public void onBannerAdClosed(View adView, String rid) {}
            });

            adViewContainer2.loadAd();
        }
    }

    private void onNearbySchoolsClick(View view) {
        openNearbySchools();
    }

    private void onPriceTrendClick(PropertyDetailEnergyOgre data, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(
                requireContext(),
                "Yearly Price Trend",
                data.getPriceTrendUrl().toString(),
                true,
                true
        ));
    }

    private void populateLotDimensions() {
        // Both coordinates are truncated to int before they are compared, so anything strictly
        // between -1 and 1 on both axes counts as missing. Coordinates 0.4 and -0.7 hide the card,
        // while 12.5 and -40.2 do not.
        boolean missingCoordinate = (int) detail.getDetail().getGps()[0] == 0 && (int) detail.getDetail().getGps()[1] == 0;

        if (missingCoordinate || detail.isHighRise()) {
            // Lot Dimensions are not available.
            lotDimensionsCard.setVisibility(View.GONE);
            return;
        }

        LatLng coordinates = new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1]);

        // The card is made visible only in loadLotImages; errors and the completion callback only
        // write log lines.
        parcelsRepository
                .getImageUris(coordinates)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::loadLotImages, GeneralFragment::logLotError, GeneralFragment::logNoLotDimensions);
    }

    private void onSchoolClick(School school, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(getContext(), "School Profile", school.getUrl().toString(), true, false));
    }

    private void onFindMoreClick(PropertyDetailEnergyOgre data, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(
                requireContext(),
                "Energy Ogre Savings",
                data.getFindMoreUrl().toString(),
                true,
                false
        ));
    }

    /**
     * Shows the card only when the counts total more than 0. Whether an adapter was set decides
     * the final visibility at the end.
     */
    private void populateSimilarListings() {
        RecyclerView listView = similarCard.findViewById(R.id.recycler_view);
        ((LinearLayoutManager) listView.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        if (detail.getSimilarListingsCount() == null || detail.getSimilarListingsCount().total() <= 0) {
            listView.setAdapter(null);
        } else {
            PropertyDetailSimilarListingsCount counts = detail.getSimilarListingsCount();

            TextView forSaleButton = similarCard.findViewById(R.id.for_sale_button);
            TextView forLeaseButton = similarCard.findViewById(R.id.for_lease_button);
            TextView soldButton = similarCard.findViewById(R.id.sold_button);

            forSaleButton.setVisibility(counts.forSale() > 0 ? View.VISIBLE : View.GONE);
            forLeaseButton.setVisibility(counts.forLease() > 0 ? View.VISIBLE : View.GONE);
            soldButton.setVisibility(counts.sold() > 0 ? View.VISIBLE : View.GONE);

            listView.setAdapter(new SimilarListingsAdapter(getContext(), this::openSimilarListing));

            // Looked up before the tab click below, because similarListingsButtonsOnClick changes
            // mapSearchButton's visibility.
            mapSearchButton = similarCard.findViewById(R.id.map_search_button);
            mapSearchButton.setVisibility(View.GONE);

            // Load the data for a category
            if (forSaleButton.getVisibility() == View.VISIBLE) {
                // callOnClick runs the tab handler bound by ButterKnife, which styles the tabs and
                // starts the first search. For sale takes priority over lease, and lease over
                // sold.
                forSaleButton.callOnClick();
            } else if (forLeaseButton.getVisibility() == View.VISIBLE) {
                forLeaseButton.callOnClick();
            } else if (soldButton.getVisibility() == View.VISIBLE) {
                soldButton.callOnClick();
            }
        }

        similarCard.setVisibility(listView.getAdapter() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Refetches the detail after a tour cancel succeeds; the response itself is not read.
     */
    private void onRecommendationRefreshed(HARResponse result) throws Throwable {
        refreshRecommendation();
    }

    private void onPowerCheckClick(PropertyDetailEnergyOgre data, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(
                requireContext(),
                "Saving & Cost Details",
                data.getPowerCheckUrl().toString(),
                true,
                true
        ));
    }

    /**
     * Opens nearby places around the listing with an optional filter string and a category title,
     * and passes the detail along.
     */
    private void openNearbyPlaces(String filters, String category) {
        startActivity(NearbyPlacesActivity.createIntent(
                getContext(),
                new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1]),
                filters,
                category,
                detail
                )
        );
    }

    /**
     * Builds a bottom sheet with one button per tour, numbered from 1, so three tours give
     * 'Virtual Tour 1' to 'Virtual Tour 3'. A 3D tour gets the 3D icon on the right side of its
     * button.
     */
    private void showVirtualTourSheet(List<VirtualTour> tours) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        LinearLayout container = new LinearLayout(requireContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        for (int i = 0; i < tours.size(); i++) {
            VirtualTour tour = tours.get(i);

            // Create button
            TextView button = (TextView) dialog.getLayoutInflater().inflate(
                    R.layout.bottom_sheet_listing_virtual_tours_button,
                    container,
                    false
            );
            button.setText(String.format("Virtual Tour %s", i + 1));
            button.setOnClickListener(v -> onVirtualTourChosen(tour, dialog, v));

            // Add "3D" icon if needed
            if (tour.is3D()) {
                button.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_virtual_tour_3d_black,
                        0
                );
            }

            // Add button to container
            container.addView(button);
        }

        // Show dialog
        dialog.setContentView(container);
        dialog.show();
    }

    private void onCancelTourError(Throwable throwable) throws Throwable {
        Toast.makeText(
                getContext(),
                AppUtils.errorMessage(throwable, "Canceling tour request failed."),
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * The web view title falls back to an empty string when the data has none.
     */
    private void onSellYourHomeClick(PropertyDetailSellYourHome data, View v) {
        startActivity(WebViewActivity.createIntentWithOptions(
                requireContext(),
                StringUtils.defaultString(data.getTitle()),
                data.getUrl(),
                true,
                false
        ));
    }

    /**
     * Passes the listing coordinates and the detail to the nearby schools screen; both the
     * assigned schools button and the schools point of interest come here.
     */
    private void openNearbySchools() {
        startActivity(NearbySchoolsActivity.createIntentWithDetails(
                getContext(),
                new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1]),
                detail
        ));
    }

    /**
     * With exactly one tour its link opens directly; two or more tours go through the chooser
     * sheet.
     */
    private void onVirtualTourClick(List<VirtualTour> tours, View v) {
        if (tours.size() == 1) {
            // Only one URL, just open it
            openVirtualTour(tours.get(0));
        } else {
            // Multiple URLs, show chooser with buttons
            showVirtualTourSheet(tours);
        }
    }

    /**
     * Optimistic toggle: the flag is flipped and the section redrawn before the request.
     * willRemove is the state before the tap, so on error onToggleFavoriteError puts it back, and
     * on success the flag returned by the server replaces the guess. If the listing was
     * bookmarked, willRemove is true, the UI shows false, and a failure restores true.
     */
    private void toggleFavorite() {
        boolean willRemove = detail.isBookmarked();
        String errorMessage = willRemove ? "Removing from favorites failed, please try again." : "Adding to favorites failed, please try again.";

        detail.setBookmarked(!willRemove);
        refreshFavoriteSection();

        DataRepository.getInstance()
                .toggleFavorite(detail.getMlsnum(), Integer.parseInt(detail.getId()), willRemove)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                    this::onBookmarkToggled,
                        e -> onToggleFavoriteError(willRemove, errorMessage, e)
                );
    }

    /**
     * Loads the pair's first URI into the background view and its second into the foreground. Both
     * are scaled to the screen width with a height of 0, so Picasso keeps the aspect ratio, and
     * then the card is shown.
     */
    private void loadLotImages(Pair imageUris) throws Throwable {
        Picasso.get()
                .load((Uri) imageUris.first)
                .resize(getResources().getDisplayMetrics().widthPixels, 0)
                .into((ImageView) lotDimensionsCard.findViewById(R.id.lot_dimensions_background));
        Picasso.get()
                .load((Uri) imageUris.second)
                .resize(getResources().getDisplayMetrics().widthPixels, 0)
                .into((ImageView) lotDimensionsCard.findViewById(R.id.lot_dimensions_foreground));
        lotDimensionsCard.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides visibilities set by the earlier passes for a listing that is not for sale: it
     * hides the status text, favorite controls, status strip, agent, broker and mortgage cards and
     * both short description rows, and shows both tax texts.
     */
    private void applyNotForSaleLayout() {
        statusText.setVisibility(View.GONE);
        taxFloatingBarText.setVisibility(View.VISIBLE);
        taxText.setVisibility(View.VISIBLE);
        favoriteSectionView.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        propertyStatusColor.setVisibility(View.GONE);
        agentInfoCard.setVisibility(View.GONE);
        brokerInfoCard.setVisibility(View.GONE);
        mortgageInfoCard.setVisibility(View.GONE);
        shortDescriptionLayout.setVisibility(View.GONE);
        shortDescription2Layout.setVisibility(View.GONE);
    }

    /**
     * detail is left unchanged, so the favorite section still shows the listing as saved.
     */
    private void onRemoveFavoriteError(Throwable e) throws Throwable {
        AppUtils.logError(e);
        Toast.makeText(getLifecycleActivity(), "Removing favorite failed, please try again.", Toast.LENGTH_LONG).show();
    }

    private static void logLotError(Throwable throwable) throws Throwable {
        Timber.e("Loading lot dimensions failed.");
        AppUtils.logError(throwable);
    }

    private void applySoldLayout() {
        soldCard.setVisibility(View.VISIBLE);
        populateSoldCard();
    }

    /**
     * Completion of the removal: the note, folders and flag are cleared together before the
     * section is redrawn.
     */
    private void onFavoriteRemoved() throws Throwable {
        detail.setBookmarknote("");
        detail.setFavoriteFolderContainers(Collections.emptyList());
        detail.setBookmarked(false);
        refreshFavoriteSection();
    }

    private static void logNoLotDimensions() throws Throwable {
        Timber.d("No lot dimensions were found.");
    }

    /**
     * Shows the detail's alert text when it is non-empty and hides the label otherwise.
     */
    private void updateAlertMessage() {
        if (StringUtils.isNotEmpty(detail.getAlertMessage())) {
            alertMessageLabel.setText(detail.getAlertMessage());
            alertMessageLabel.setVisibility(View.VISIBLE);
        } else {
            alertMessageLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the listing agent card, or hides it when there is no agent. The 'presented by' label
     * shows for a connected user or when there is a session token. The inline broker name shows
     * only in the opposite case, which is exactly when populateBrokerInfo hides the broker card.
     */
    private void populateAgentInfo() {
        Realtor agent = detail.getRealtor();
        if (agent != null) {
            // show agent card
            agentInfoCard.setVisibility(View.VISIBLE);
            agentInfoCard.setOnClickListener(this::onAgentClick);

            TextView label = agentInfoCard.findViewById(R.id.presented_by_label);
            if (UserSession.isUserConnected() || hasSessionToken()) {
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }

            // populate agent
            RoundedImageView pic = agentInfoCard.findViewById(R.id.iv_agent_profile_pic);
            Picasso.get().load(agent.getPhoto()).fit().centerCrop().placeholder(R.drawable.placeholder_agent_grey).into(pic);

            TextView teamName = agentInfoCard.findViewById(R.id.team_name);
            AgentDetails.Team team = agent.getTeam();
            if (team != null) {
                teamName.setText(team.getName());
                teamName.setVisibility(View.VISIBLE);
            } else {
                teamName.setVisibility(View.GONE);
            }

            TextView agentName = agentInfoCard.findViewById(R.id.tv_agent_name);
            agentName.setText(agent.getAgentname());

            Broker broker = detail.getBroker();
            TextView brokerName = agentInfoCard.findViewById(R.id.tv_broker_name);
            if (!UserSession.isUserConnected() && !hasSessionToken() && broker != null && !TextUtils.isEmpty(broker.getOfficename())) {
                brokerName.setVisibility(View.VISIBLE);
                brokerName.setText(broker.getOfficename());
            } else {
                brokerName.setVisibility(View.GONE);
            }

            ImageView platinumFlag = agentInfoCard.findViewById(R.id.platinum_flag);
            platinumFlag.setVisibility(agent.isMlsPlatinum() ? View.VISIBLE : View.GONE);
        } else {
            // hide agent card
            agentInfoCard.setVisibility(View.GONE);
        }
    }

    /**
     * Positive button of the removal dialog: it starts the request and dismisses the dialog.
     */
    private void confirmRemoveFavorite(DialogInterface dialog, int id) {
        removeFavorite();
        dialog.dismiss();
    }

    /**
     * Opens another listing's details and carries over this activity's session token.
     */
    private void openSimilarListing(Property p) {
        startActivity(ListingDetailsActivity.createIntent(getContext(), p.getMlsnum(), p.isLikeSold(), listingActivity.getSessionToken()));
    }

    /**
     * Flips the Boolean tag and applies it: true collapses the group and shows the expand-less
     * icon, false expands it. The wrapper's tag must already be a Boolean, which populateAvm sets
     * before the first call.
     */
    private void toggleAvmCollapse(ConstraintLayout wrapper, ImageView expand, Group collapsibleGroup) {
        boolean currentState = (boolean) wrapper.getTag();
        boolean newState = !currentState;
        wrapper.setTag(newState);
        expand.setImageResource(newState ? R.drawable.ic_expand_less_black_54 : R.drawable.ic_expand_more_black_54);
        collapsibleGroup.setVisibility(newState ? View.GONE : View.VISIBLE);

        // The margin of error view stays hidden while it has no text
        TextView marginOfErrorTextView = wrapper.findViewById(R.id.margin_of_error_text);

        if (marginOfErrorTextView.getText().toString().isEmpty()) {
            marginOfErrorTextView.setVisibility(View.GONE);
        } else {
            marginOfErrorTextView.setVisibility(newState ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The broker card appears only for a connected user or when there is a session token, and only
     * when there is an office name; the logo falls back to the broker placeholder.
     */
    private void populateBrokerInfo() {
        Broker broker = detail.getBroker();
        if ((UserSession.isUserConnected() || hasSessionToken()) && broker != null && !TextUtils.isEmpty(broker.getOfficename())) {
            brokerInfoCard.setVisibility(View.VISIBLE);

            ImageView logo = brokerInfoCard.findViewById(R.id.iv_broker_logo);
            Picasso.get().load(broker.getOfficephoto()).fit().centerInside().placeholder(R.drawable.placeholder_broker_grey).into(logo);

            TextView brokerName = brokerInfoCard.findViewById(R.id.tv_broker_name);
            brokerName.setText(broker.getOfficename());
        } else {
            brokerInfoCard.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the results into a new ArrayList for the map screen's intent.
     */
    private void openListingsMap(List<Property> properties, View v) {
        startActivity(ListingsMapActivity.createIntent(requireContext(), new ArrayList<>(properties)));
    }

    /**
     * The selected tab gets the grey rounded background with white text; the other tabs lose their
     * background and turn mid grey.
     */
    private void setSchoolLevelSelected(TextView button, boolean isSelected) {
        if (isSelected) {
            button.setBackgroundResource(R.drawable.rounded_corner_gray);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            button.setBackgroundResource(0);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.mid_grey));
        }
    }

    /**
     * Hidden when the exterior list is null or empty; otherwise the rows are appended after the
     * card's existing children.
     */
    private void populateExteriorInfo() {
        if (detail.getExterior() == null || detail.getExterior().isEmpty()) {
            exteriorInfoCard.setVisibility(View.GONE);
        } else {
            exteriorInfoCard.setVisibility(View.VISIBLE);
            addStatusRows(detail.getExterior(), exteriorInfoCard);
        }
    }

    private void onRemoveNoteError(Throwable e) throws Throwable {
        AppUtils.logError(e);
        Toast.makeText(getLifecycleActivity(), "Removing favorite note failed, please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * An empty result leaves the list hidden and makes the spinner INVISIBLE, which keeps its
     * space, instead of GONE. A non-empty result replaces the adapter's listings, scrolls back to
     * the start and enables the map button for these properties.
     */
    private void showSimilarListings(ProgressBar progress, RecyclerView recyclerView, SearchResponse response) throws Throwable {
        List<Property> properties = response.getAllListings();
        if (properties.isEmpty()) {
            progress.setVisibility(View.INVISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            ((SimilarListingsAdapter) recyclerView.getAdapter()).setListings(properties);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(0);

            mapSearchButton.setOnClickListener(v -> openListingsMap(properties, v));
            mapSearchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Phone needs an office or mobile number, email needs both an agent and a broker, and schedule
     * needs an agent, a broker, a listing that is neither coming soon nor sold-like, and
     * shouldShowScheduleShowing. All three are hidden when the listing is not for sale.
     */
    private void updateContactButtons() {
        // Phone Agent
        if (!this.notForSale && (this.hasAgentPhone() || this.hasAgentMobile())) {
            getView().findViewById(R.id.phone_button).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.phone_button).setVisibility(View.GONE);
        }

        // Email Agent
        if (!this.notForSale && this.hasBrokerAndAgent()) {
            getView().findViewById(R.id.email_button).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.email_button).setVisibility(View.GONE);
        }

        // Schedule Showing
        if (!this.notForSale && !ListingStatus.isComingSoon(this.detail.getStatus()) && !this.detail.isLikeSold() && this.detail.getRealtor() != null && this.detail.getBroker() != null && this.detail.shouldShowScheduleShowing()) {
            getView().findViewById(R.id.schedule_button).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.schedule_button).setVisibility(View.GONE);
        }

        // Nearby Agents Button
        if (this.notForSale && (int) this.detail.getDetail().getGps()[0] != 0 && (int) this.detail.getDetail().getGps()[1] != 0) {
            // Nearby agents is shown only for a not-for-sale listing whose two coordinates both
            // truncate to a non-zero int: 12.5 and -40.2 show it, while 0.6 on either axis hides
            // it.
            getView().findViewById(R.id.nearby_agents_button).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.nearby_agents_button).setVisibility(View.GONE);
        }
    }

    /**
     * Adds one labelled section per extra entry, in the map's value iteration order, each holding
     * that entry's status rows; the card is hidden when the extras are null or empty.
     */
    private void populateExtraInfo() {


        if (detail.getExtra() != null && !detail.getExtra().isEmpty()) {
            for (PropertyDetailsExtra extra : detail.getExtra().values()) {
                LinearLayout section = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                        R.layout.row_property_detail_extra_info,
                        extraInfoCard,
                        false
                );
                ((TextView) section.findViewById(R.id.label)).setText(extra.getLabel());
                addStatusRows(extra.getItems(), section);
                extraInfoCard.addView(section);
            }
            extraInfoCard.setVisibility(View.VISIBLE);

        } else {
            extraInfoCard.setVisibility(View.GONE);
        }
    }

    /**
     * Completion of onNoteDeleted: the note is cleared locally and the listing stays bookmarked.
     */
    private void onFavoriteAdded() throws Throwable {
        detail.setBookmarknote("");
        detail.setBookmarked(true);
        refreshFavoriteSection();
    }

    /**
     * The spinner becomes INVISIBLE and the list stays hidden, the same as for an empty result.
     */
    private void onSimilarListingsError(ProgressBar progress, Throwable throwable) throws Throwable {
        Toast.makeText(getContext(), AppUtils.errorMessage(throwable, "Loading similar listings failed."), Toast.LENGTH_SHORT).show();
        progress.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the status for onChatButtonClick, then shows the chat button only when chat is
     * enabled. Online shows the filled icon and the chat card; offline shows the outline icon and
     * hides the card. A disabled or null status changes no views.
     */
    private void updateChatButton(ChatStatus status) {
        chatStatus = status;

        if (status != null && status.isEnabled()) {
            RelativeLayout button = getView().findViewById(R.id.chat_button);
            ImageView buttonIcon = button.findViewById(R.id.chat_icon);
            RelativeLayout rlView = getView().findViewById(R.id.view_property_chat_card);
            if (status.isOnline()) {
                buttonIcon.setImageResource(R.drawable.ic_chat_blue_filled);
                rlView.setVisibility(View.VISIBLE);
            } else {
                buttonIcon.setImageResource(R.drawable.ic_chat_blue);
                rlView.setVisibility(View.GONE);
            }
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as the exterior card, applied to the interior rows.
     */
    private void populateInteriorInfo() {
        if (detail.getInterior() == null || detail.getInterior().isEmpty()) {
            interiorInfoCard.setVisibility(View.GONE);
        } else {
            interiorInfoCard.setVisibility(View.VISIBLE);
            addStatusRows(detail.getInterior(), interiorInfoCard);
        }
    }

    /**
     * Success toast for an open house notification request; the response is not read.
     */
    private void onOpenHouseNotified(HARResponse result) throws Throwable {
        Toast.makeText(requireContext(), R.string.open_houses_notification_succeeded, Toast.LENGTH_LONG).show();
    }

    /**
     * Server confirmation of the toggle; its value overrides the optimistic flag set in
     * toggleFavorite.
     */
    private void onBookmarkToggled(Boolean nowBookmarked) throws Throwable {
        detail.setBookmarked(nowBookmarked);
        refreshFavoriteSection();
    }

    private void populateMortgage() {
        Mortgage mortgage = detail.getMortgage();
        if (mortgage == null || mortgage.getMonthlypayment() <= 0 || detail.isForRent()) {
            // Hidden for rentals or when payment info is not available.
            mortgageInfoCard.setVisibility(View.GONE);
            return;
        }
        // The notice prints the term as a whole number and the rate with two decimals, so 30 and
        // 6.5 read 'a 30 year mortgage term with an interest rate of 6.50%'.
        mortgageInfoCard.setVisibility(View.VISIBLE);

        ((TextView) mortgageInfoCard.findViewById(R.id.tv_mortgage_notice)).setText(
                String.format(
                        Locale.US,
                        "Monthly payment based on a %d year mortgage term with an interest rate of %.2f%%",
                        mortgage.getTerm(),
                        mortgage.getRate()
                )
        );

        View principalBar = mortgageInfoCard.findViewById(R.id.view_mortgage_principal_bar);
        View taxBar = mortgageInfoCard.findViewById(R.id.view_mortgage_tax_bar);

        TextView monthlyPayment = mortgageInfoCard.findViewById(R.id.tv_monthly_price);
        TextView principal = mortgageInfoCard.findViewById(R.id.tv_mortgage_principle);
        TextView tax = mortgageInfoCard.findViewById(R.id.tv_mortgage_property_tax);
        TextView insurance = mortgageInfoCard.findViewById(R.id.tv_mortgage_home_owner_ins);
        TextView disclaimer = mortgageInfoCard.findViewById(R.id.tv_disclaimer);
        RelativeLayout mortgageCalcBtn = mortgageInfoCard.findViewById(R.id.mortgage_calc_btn);

        float monthly = mortgage.getMonthlypayment();
        float principalAmount = mortgage.getPrincipalinterest();
        float taxAmount = mortgage.getMonthlytax();

        // Bar widths are layout weights equal to ten times each share of the monthly payment: a
        // monthly payment of 2000 with principal 1500 and tax 400 gives weights 7.5 and 2. monthly
        // is above 0 here because of the early return above.
        principalBar.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 * (principalAmount / monthly)));
        taxBar.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 * (taxAmount / monthly)));

        // US currency without cents, so 1499.6 prints as '$1,500'.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setMaximumFractionDigits(0);
        principal.setText(formatter.format(principalAmount));
        tax.setText(formatter.format(taxAmount));
        monthlyPayment.setText(formatter.format(monthly));

        insurance.setOnClickListener(this::onGetQuoteClick);

        disclaimer.setText(String.format(
                Locale.US,
                "Use this mortgage calculator to create and estimate your monthly mortgage payment, using estimates for principal and interest, property taxes and insurance.\n1. Based on Tax Assessment %s",
                mortgage.getYear()
        ));

        mortgageCalcBtn.setOnClickListener(v -> onMortgageCalcClick(mortgage, v));
    }

    private void onOpenHouseNotifyError(Throwable error) throws Throwable {
        Toast.makeText(getContext(), AppUtils.errorMessage(error, getString(R.string.open_houses_notification_failed)), Toast.LENGTH_SHORT).show();
    }

    /**
     * wasBookmarked is toggleFavorite's willRemove, the flag before the tap, so the UI goes back
     * to its earlier state before the error toast.
     */
    private void onToggleFavoriteError(boolean wasBookmarked, String errorMessage, Throwable e) throws Throwable {
        detail.setBookmarked(wasBookmarked);
        refreshFavoriteSection();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    private void populateNearbySchoolsCard() {
        // Populate "Schools Near <address>" card only if applicable.
        if (!detail.hasAssignedSchools() && detail.hasNearbySchools()) {
            populateNearbySchools();
            schoolsNearbyInfoCard.setVisibility(View.VISIBLE);
        } else {
            schoolsNearbyInfoCard.setVisibility(View.GONE);
        }
    }

    /**
     * Any helper result triggers a recommendation refresh; the contents of the result are ignored.
     */
    private void onHelperResultReceived(AppHelpers.HelperResult helperResult) throws Throwable {
        refreshRecommendation();
    }

    private void onQuickEditClick(View v) {
        listingActivity.openQuickEdit();
    }

    /**
     * Shown when the activity asks for it. The text and the tap both use the listing's city, for
     * example 'See more just listed homes in <city>'.
     */
    private void updateJustListedButton() {
        if (listingActivity.showsJustListedButton()) {
            String city = detail.getDetail().getCity();
            justListedHomesButtonText.setText(String.format("See more just listed homes in %s", city));
            justListedHomesButton.setOnClickListener(v -> openJustListed(city, v));
            justListedHomesButton.setVisibility(View.VISIBLE);
        } else {
            justListedHomesButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the neighborhood card, or hides it when there is no info. The description line hides
     * when empty. The map and photo both start hidden: polygons with points show the map,
     * otherwise a non-empty photo URL shows the photo, and a tap on either opens the subdivision
     * facts page.
     */
    private void populateNeighborhood() {
        NeighborhoodInfo neighborhoodInfo = detail.getNeighborhoodInfo();
        if (neighborhoodInfo == null) {
            neighborhoodInfoCard.setVisibility(View.GONE);
            return;
        }

        neighborhoodInfoCard.setVisibility(View.VISIBLE);

        // Subdivision Button
        RelativeLayout subdivisionBtn = neighborhoodInfoCard.findViewById(R.id.subdivision_btn);
        subdivisionBtn.setOnClickListener(this::onSubdivisionClick);

        TextView subdivisionName = neighborhoodInfoCard.findViewById(R.id.tv_subdivision_name);
        subdivisionName.setText(neighborhoodInfo.subdivisionName());

        TextView description = neighborhoodInfoCard.findViewById(R.id.tv_description);
        description.setText(neighborhoodInfo.description());
        description.setVisibility(StringUtils.isEmpty(description.getText()) ? View.GONE : View.VISIBLE);

        // Map
        MapView map = neighborhoodInfoCard.findViewById(R.id.subdivision_map);
        map.setVisibility(View.GONE);

        // Photo
        ImageView photo = neighborhoodInfoCard.findViewById(R.id.subdivision_photo);
        photo.setVisibility(View.GONE);

        List<tk2> neighborhoodInfoPolygons = neighborhoodInfo.polygons();
        boolean hasNeighborhoodInfoPolygons = false;
        // Polygons with empty point lists do not count, and one non-empty list is enough to use
        // the map.
        for (tk2 polygon : neighborhoodInfoPolygons) {
            if (!polygon.f().isEmpty()) {
                hasNeighborhoodInfoPolygons = true;
                break;
            }
        }

        if (!hasNeighborhoodInfoPolygons) {
            if (StringUtils.isNotEmpty(neighborhoodInfo.photoUrl())) {
                Picasso.get()
                        .load(neighborhoodInfo.photoUrl())
                        .resize(getResources().getDisplayMetrics().widthPixels, 0)
                        .placeholder(R.drawable.placeholder_listing)
                        .into(photo);
                photo.setOnClickListener(this::onNeighborhoodPhotoClick);
                photo.setVisibility(View.VISIBLE);
            }
        } else {
            int fillColor = ContextCompat.getColor(getContext(), R.color.map_polygon_fill);
            int strokeColor = ContextCompat.getColor(getContext(), R.color.map_polygon_stroke);

            map.setVisibility(View.VISIBLE);
            // A MapView needs onCreate forwarded to it before getMapAsync; no saved state is
            // passed here.
            map.onCreate(null);
            map.getMapAsync(googleMap ->
                                    drawSubdivisionPolygons(
                                            neighborhoodInfoPolygons,
                                            fillColor,
                                            strokeColor,
                                            googleMap
                                    )
            );
        }
    }

    private void onVirtualTourChosen(VirtualTour tour, BottomSheetDialog dialog, View v) {
        openVirtualTour(tour);
        dialog.dismiss();
    }

    private void onOpenMatrixClick(View v) {
        listingActivity.openMatrix();
    }

    private void loadAgentViewData() {
        // Premium content loads only for listings that are for sale, when UserSession.isUserConnected(), the MlsInfo
        // check and UserSession.isAssociationMember for the listing's org all hold.
        if (notForSale || !UserSession.isUserConnected() || !UserSession.hasAcl(UserAcl.MlsInfo) || !UserSession.isAssociationMember(detail.getMlsorgid())) {
            return;
        }
        // Premium results go to populatePremiumContent. Failures are only logged, and the card
        // keeps its previous visibility.
        DataRepository.getInstance()
                .getAgentView(detail.isLikeSold(), detail.getMlsnum())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::populatePremiumContent, AppUtils::logError);
    }

    private void onDetailRefreshed(PropertyDetail detail) throws Throwable {
        // Save just the recommendation status instead of replacing detail.
        this.detail.setRecommendationStatus(detail.getRecommendationStatus());
        updateRecommendation();
    }

    /**
     * @param cityName the city name of the property
     * @param v        the view that received the click event
     */
    private void openJustListed(String cityName, View v) {
        // Filters for the map screen: for_sale is '0' for rentals and '1' otherwise, plus the city
        // and a fixed stype of '1'. The HashMap is passed as the 'filters.json' extra.
        HashMap<String, String> filters = new HashMap<>();
        String forSale = "1";
        if (detail.isForRent()) {
            forSale = "0";
        }
        filters.put("for_sale", forSale);
        filters.put("city", cityName);
        filters.put("stype", "1");

        Intent justListedHomesIntent = new Intent(getContext(), HARMapActivity.class).putExtra("filters.json", filters);
        startActivity(justListedHomesIntent);
    }

    /**
     * Sets a premium row's title and makes the row visible.
     */
    private void setRowTitle(RelativeLayout button, String name) {
        ((TextView) button.findViewById(R.id.tv_title)).setText(name);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenHouseCalendar(OpenHouse oh) {
        ln1.b(requireContext(), detail, oh);
    }

    /**
     * Fills the header and basic stats. The price line uses er1.e(detail) when the raw price is
     * non-empty. The bed/bath and size lines come from er1 builders and hide when empty, and each
     * of the two header rows hides when both of its texts are hidden. The whole card is hidden
     * when getDetail() is null.
     */
    private void populateGeneralInfo() {
        Detail d = detail.getDetail();
        if (d != null) {
            generalInfoCard.setVisibility(View.VISIBLE);
            generalDescription.setText(d.getDesc());
            generalDescription.setOnLongClickListener(v -> copyDescription(d, v));
            if (StringUtils.isNotEmpty(d.getPrice())) {
                price.setText(er1.e(detail));
            } else {
                price.setVisibility(View.GONE);
            }
            SpannableStringBuilder shortDescriptionString = er1.b(d.getBed(), d.getFullbath(), d.getHalfbath());
            if (shortDescriptionString.length() > 0) {
                shortDescription.setText(shortDescriptionString, TextView.BufferType.SPANNABLE);
            } else {
                shortDescription.setVisibility(View.GONE);
            }

            SpannableStringBuilder sqftDescriptionString = er1.c(d.getSqft(), d.getLotSize());
            if (sqftDescriptionString.length() > 0) {
                sqftDescription.setText(sqftDescriptionString, TextView.BufferType.SPANNABLE);
            } else {
                sqftDescription.setVisibility(View.GONE);
            }

            if (shortDescription.getVisibility() == View.GONE && sqftDescription.getVisibility() == View.GONE) {
                shortDescriptionLayout.setVisibility(View.GONE);
            }

            propertyType.setText(d.getPropertyType());
            // Days on site shows only for a count above 0 on a listing that is not coming soon; a
            // doh of 12 gives text starting '12 days on'.
            if (detail.getDoh() > 0 && !ListingStatus.isComingSoon(detail.getStatus())) {
                dohText.setText(String.format(Locale.US,"%d days on HomeSite", detail.getDoh()));
            } else {
                dohText.setVisibility(View.GONE);
            }

            if (propertyType.getVisibility() == View.GONE && dohText.getVisibility() == View.GONE) {
                shortDescription2Layout.setVisibility(View.GONE);
            }

            // A listing that is not for sale gets fixed status text instead of er1.f(detail).
            if (notForSale) {
                statusText.setText("Not currently for sale");
            } else {
                statusText.setText(er1.f(detail));
            }

            // Titles and values are parallel lists, so values needs at least as many entries as
            // titles; pairs with an empty value are skipped.
            if (d.getDetailitems().getTitles() != null) {
                ArrayList<String> labels = d.getDetailitems().getTitles();
                ArrayList<String> values = d.getDetailitems().getValues();
                for (int i = 0; i < labels.size(); i++) {
                    String label = labels.get(i);
                    String value = values.get(i);
                    if (StringUtils.isNotEmpty(value)) {
                        // Inflated without a parent, so the root's layout params from the XML are
                        // not applied before addView.
                        View v = inflater.inflate(R.layout.row_item_status, null, false);
                        v.setOnLongClickListener(v2 -> copyDetailItem(label, value, v2));
                        TextView tvLabel = v.findViewById(R.id.label);
                        tvLabel.setText(label);
                        TextView tvValue = v.findViewById(R.id.value);
                        tvValue.setText(value);
                        // The Status row shows er1.f(detail) as its text but chooses its flag icon
                        // from the raw value, lowercased in the US locale. A value that matches
                        // none of the checks keeps -1 and gets no icon.
                        if (label.equalsIgnoreCase("Status")) {
                            tvValue.setText(er1.f(detail));

                            int statusIconId = -1;
                            String lowerCaseValue = value.toLowerCase(Locale.US);
                            if (ListingStatus.isActive(lowerCaseValue)) {
                                statusIconId = detail.isForRent() ? R.drawable.listing_status_flag_lease : R.drawable.listing_status_flag_sale;
                            } else if (ListingStatus.isComingSoon(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_coming_soon;
                            } else if (ListingStatus.isPending(lowerCaseValue) || ListingStatus.isOptionPending(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_pending;
                            } else if (ListingStatus.isPendingContinueToShow(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_pending_continue_to_show;
                            } else if (ListingStatus.isSold(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_sold;
                            } else if (ListingStatus.isWithdrawn(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_withdrawn;
                            } else if (ListingStatus.isExpired(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_expired;
                            } else if (ListingStatus.isTerminated(lowerCaseValue)) {
                                statusIconId = R.drawable.listing_status_flag_terminated;
                            }

                            if (statusIconId != -1) {
                                tvValue.setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(getContext(), statusIconId),
                                        null,
                                        null,
                                        null
                                );
                            }
                        } else if (label.equalsIgnoreCase("Subdivision") && detail.isHighRise()) {
                            // For a high-rise listing the Subdivision row is relabelled 'Building
                            // Name', and its value becomes a link that lists the units in that
                            // building for the listing's region.
                            tvLabel.setText("Building Name");
                            SpannableString ss = new SpannableString(tvValue.getText());

                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    HashMap<String, String> queryParams = new HashMap<>(2);
                                    queryParams.put("region_id", detail.getRegionid());
                                    queryParams.put("buildingname", value);
                                    queryParams.put("property_class_id", "6");
                                    startActivity(
                                            ListingsListActivity.newIntentWithCid(
                                                    getContext(),
                                                    String.format("Units in %s", value),
                                                    null,
                                                    queryParams,
                                                    false,
                                                    listingActivity.getSessionToken())
                                    );
                                }
                            };

                            ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The extra span's updateDrawState turns underlining off for the same
                            // range as the link.
                            UnderlineSpan underlineSpan = new UnderlineSpan() {

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            };
                            ss.setSpan(underlineSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvValue.setText(ss);
                            tvValue.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        basicStatsCard.addView(v);
                    }
                }
            }
        } else {
            generalInfoCard.setVisibility(View.GONE);
        }
    }

    private void onRefreshError(Throwable error) throws Throwable {
        Toast.makeText(getContext(), AppUtils.errorMessage(error, "Refreshing failed."), Toast.LENGTH_LONG).show();
    }

    /**
     * The server accepted the change, so the local recommendation status is updated and redrawn,
     * and then onSuccess runs if one was given.
     */
    private void onRecommendationUpdated(String status, Runnable onSuccess, HARResponse ignored) throws Throwable {
        detail.getRecommendationStatus().setStatus(status);
        updateRecommendation();
        if (onSuccess != null) {
            onSuccess.run();
        }
    }

    private void setRecommendationStatus(String status) {
        postRecommendationStatus(status, null);
    }

    /**
     * Uses the pager when the first photo URL is non-empty and the default picture otherwise. For
     * a listing that is for sale, the activity can ask for the gallery to open at once at photo 0.
     * The fullscreen icon is hidden for listings that are not for sale.
     */
    private void populatePhotos() {
        Photos photos = detail.getPhotos();
        if (photos != null && detail.getPhotos().getUrls() != null && detail.getPhotos().getUrls().size() > 0 && !detail.getPhotos().getUrls().get(0).isEmpty()) {
            defaultPic.setVisibility(View.GONE);
            fullscreenIcon.setVisibility(notForSale ? View.GONE : View.VISIBLE);

            imagePager.setAdapter(
                    new ListingPhotosPagerAdapter(
                            getChildFragmentManager(),
                            detail.getDetail().getAddress(),
                            detail.getPhotos().getUrls(),
                            detail.getPhotos().getTitles(),
                            detail.getPhoto_gallery_url(),
                            detail.getDetail().getGps()[0],
                            detail.getDetail().getGps()[1],
                            true,
                            notForSale,
                            detail.hasHomeValuePhotos()
                    )
            );

            if (!notForSale) {
                if (listingActivity.shouldOpenGallery()) {
                    startActivity(
                            GalleryActivity.createIntent(
                                    getContext(),
                                    detail.getPhotos().getUrls(),
                                    detail.getPhotos().getTitles(),
                                    detail.getPhoto_gallery_url(),
                                    detail.getDetail().getGps()[0],
                                    detail.getDetail().getGps()[1],
                                    0
                            )
                    );
                }
            }
        } else {
            defaultPic.setVisibility(View.VISIBLE);
            fullscreenIcon.setVisibility(View.GONE);
        }
    }

    private void onBuyerAgentClick(View v) {
        startActivity(AgentDetailsActivity.createIntent(getContext(), detail.getBuyrealtor().getMembernumber()));
    }

    private void onUpdateError(Throwable error) throws Throwable {
        Toast.makeText(getContext(), AppUtils.errorMessage(error, "Updating failed."), Toast.LENGTH_LONG).show();
    }

    /**
     * Maps a status name to its API code (open 1, interested 2, scheduled 3, notinterest 4). An
     * unknown name is logged with a stack trace and nothing is sent.
     */
    private void postRecommendationStatus(String newStatus, Runnable onSuccess) {
        Map<String, Integer> statusMap = new HashMap<>();
        statusMap.put("open", 1);
        statusMap.put("interested", 2);
        statusMap.put("scheduled", 3);
        statusMap.put("notinterest", 4);
        if (!statusMap.containsKey(newStatus)) {
            Timber.e(new Exception(), "Recommendation status '%s' is not recognized.", newStatus);
            return;
        }

        // The update is sent for detail.getId(), and local state changes only in the success
        // handler.
        DataRepository.getInstance()
                .updateRecommendationStatus(detail.getId(), statusMap.get(newStatus))
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Updating status..."))
                .compose(bindToLifecycle())
                .subscribe(
                    result -> onRecommendationUpdated(newStatus, onSuccess, result),
                    this::onUpdateError
                );
    }

    /**
     * Adds one row with the name taken from value and the grade from label. A row without a URL
     * gets no click handler and loses its background.
     */
    private void addProvidedSchoolRow(LinearLayout parent, SchoolProvided school) {
        View row = inflater.inflate(R.layout.row_property_detail_school_provided_row, null);
        TextView name = row.findViewById(R.id.tv_school_name);
        TextView grade = row.findViewById(R.id.tv_school_type);
        name.setText(school.getValue());
        grade.setText(school.getLabel());

        String url = school.getUrl();
        if (StringUtils.isNotEmpty(url)) {
            row.setOnClickListener(v -> onSchoolProfileClick(url, v));
        } else {
            row.setBackgroundResource(0);
        }

        parent.addView(row);
    }

    /**
     * Opens the email form for the selling agent.
     *
     * @param v view being clicked
     */
    private void onBuyerBrokerEmailClick(View v) {
        Broker broker = detail.getBuybroker();
        if (UserSession.isUserConnected()) {
            broker = UserSession.getUser().getBrokerInfo().asBroker();
        }
        emailAgent(false, detail.getBuyrealtor(), broker);
    }

    /**
     * Checks that some app can handle the tour URL before starting it; otherwise a toast says the
     * link cannot be opened.
     */
    private void openVirtualTour(VirtualTour tour) {
        Intent i = new Intent(Intent.ACTION_VIEW, tour.getUrl());
        if (i.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(i);
        } else {
            Toast.makeText(getContext(), "This link cannot be opened.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The selected similar tab is white with greyish-blue text, and the other tabs use the reverse
     * colours.
     */
    private void setSimilarTabSelected(TextView button, boolean selected) {
        if (selected) {
            button.setBackgroundResource(R.drawable.rounded_corner_white);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.greyish_blue));
        } else {
            button.setBackgroundResource(R.drawable.rounded_corner_greyish_blue);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Shown only when there are no nearby schools, so the nearby and provided school cards cannot
     * appear together.
     */
    private void populateProvidedSchools() {
        // Populate "Schools" card only if applicable.
        if (!detail.hasNearbySchools() && detail.hasProvidedSchools()) {
            populateProvidedSchoolsList();
            schoolsProvidedInfoCard.setVisibility(View.VISIBLE);
        } else {
            schoolsProvidedInfoCard.setVisibility(View.GONE);
        }
    }

    private void onBuyerBrokerClick(String officeId, View v) {
        startActivity(BrokerDetailsActivity.createIntent(getLifecycleActivity(), officeId));
    }

    /**
     * Opens the folder manager for this listing id with the current note (empty when missing) and
     * the folders. Its callbacks are attached by the lifecycle hook registered in
     * onContentViewCreated.
     */
    private void showFavoriteFolders() {
        ManageFavoriteFoldersBottomSheetDialogFragment.newInstance(
                Integer.parseInt(detail.getId()),
                StringUtils.isNotEmpty(detail.getBookmarknote()) ? detail.getBookmarknote() : "",
                detail.getFavoriteFolders()
        ).show(getChildFragmentManager(), BOTTOM_SHEET_TAG);
    }

    private void populateRooms() {
        if (detail.getRooms() == null || detail.getRooms().isEmpty()) {
            roomsLotInfoCard.setVisibility(View.GONE);
        } else {
            roomsLotInfoCard.setVisibility(View.VISIBLE);
            addStatusRows(detail.getRooms(), roomsLotInfoCard);
        }
    }

    private void emailBuyerBroker(View v) {
        emailBroker(detail.getBuybroker());
    }

    /**
     * Open showing form and attach it to the given recommendation item.
     *
     * @param recommendationId the recommendation to attach to
     */
    private void emailShowingForm(int recommendationId) {
        // Uses the connected user's broker office name; every caller reaches this from a button
        // wired only when UserSession.isUserConnected() holds.
        Realtor realtor = detail.getRealtor();
        Broker currentUserBroker = UserSession.getUser().getBrokerInfo().asBroker();
        String currentUserOfficeName = currentUserBroker != null ? currentUserBroker.getOfficename() : null;

        boolean showSchedulingToursSection = !ListingStatus.isComingSoon(detail.getStatus()) && detail.shouldShowScheduleShowing();

        // Started for a result: RESULT_OK under REQUEST_EMAIL_SHOWING refreshes the recommendation
        // in onActivityResult.
        startActivityForResult(
                EmailShowingActivity.createRecommendationEmailIntent(
                        getLifecycleActivity(),
                        detail.getMlsnum(),
                        showSchedulingToursSection,
                        true,
                        realtor.getAgentid(),
                        realtor.getPhoto(),
                        realtor.getAgentname(),
                        currentUserOfficeName,
                        detail.getDetail().getAddress(),
                        recommendationId
                ),
                REQUEST_EMAIL_SHOWING
        );
    }

    /**
     * Adds rows for whichever of the assigned elementary, middle and high schools exist, each
     * labelled with its level, and shows the nearby schools button when the detail allows it.
     */
    private void populateAssignedSchools() {
        // Populate "Assigned Schools" card only if it exists
        AssignedSchools schools = detail.getAssignedSchools();
        if (schools == null || !schools.hasSchools()) {
            schoolInfoCard.setVisibility(View.GONE);
            return;
        }
        schoolInfoCard.setVisibility(View.VISIBLE);
        LinearLayout schoolList = schoolInfoCard.findViewById(R.id.view_property_detail_school_list);
        if (schools.getElementary() != null) {
            addSchoolRow(schoolList, schools.getElementary(), "Elementary");
        }
        if (schools.getMiddle() != null) {
            addSchoolRow(schoolList, schools.getMiddle(), "Middle");
        }
        if (schools.getHigh() != null) {
            addSchoolRow(schoolList, schools.getHigh(), "High");
        }

        // show nearby schools button if set
        RelativeLayout nearbySchoolsButton = schoolInfoCard.findViewById(R.id.nearby_schools_button);
        if (detail.isShowNearbyButton()) {
            nearbySchoolsButton.setOnClickListener(this::onNearbySchoolsClick);
            nearbySchoolsButton.setVisibility(View.VISIBLE);
        } else {
            nearbySchoolsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the document URL and name to the PDF viewer as the 'URL' and 'title' extras.
     */
    private void openDocument(Document d, View v) {
        Intent i = new Intent(getLifecycleActivity(), PdfViewerActivity.class);
        i.putExtra("URL", d.getUrl());
        i.putExtra("title", d.getName());
        startActivity(i);
    }

    /**
     * detail.getNeighborhoodInfo() must be non-null. Its callers are the neighborhood card's
     * button, photo and map, which are wired only after that null check.
     */
    private void openSubdivisionFacts() {
        startActivity(WebViewActivity.createIntentWithOptions(getContext(), "Subdivision Facts", detail.getNeighborhoodInfo().detailsUrl(), true, false));
    }

    /**
     * Builds one school row: as many stars as the rating index, a letter badge tinted by grade,
     * the rating text, one medal per distinction, a details line and the address in upper case.
     * levelFilter is the assigned school level, or null for the nearby lists.
     */
    private void addSchoolRow(ViewGroup row, School school, String levelFilter) {
        ConstraintLayout schoolRow = (ConstraintLayout) inflater.inflate(R.layout.row_property_detail_school_row, row, false);

        TextView name = schoolRow.findViewById(R.id.name_label);
        LinearLayout stars = schoolRow.findViewById(R.id.stars_layout);
        TextView rating = schoolRow.findViewById(R.id.rating_badge);
        TextView ratingText = schoolRow.findViewById(R.id.rating_text_label);
        LinearLayout medals = schoolRow.findViewById(R.id.medals_layout);
        TextView details = schoolRow.findViewById(R.id.details_label);
        TextView address = schoolRow.findViewById(R.id.address_label);

        name.setText(school.getName());

        for (int i = 0; i < school.getRatingIndex(); i++) {
            ImageView star = new ImageView(getLifecycleActivity());
            star.setPadding(2, 0, 2, 0);
            star.setImageResource(R.drawable.star_yellow);
            stars.addView(star);
        }

        if (school.getRatingLetter().isEmpty()) {
            rating.setVisibility(View.GONE);
        } else {
            rating.setText(school.getRatingLetter());

            String color;
            // The letters a, b, c, d and f get fixed tints regardless of case, and any other
            // letter is tinted black.
            switch(school.getRatingLetter().toLowerCase(Locale.US)) {
                case "a": color = "#00D100"; break;
                case "b": color = "#CFDD00"; break;
                case "c": color = "#F9C200"; break;
                case "d": color = "#FF8C00"; break;
                case "f": color = "#FF0000"; break;
                default: color = "#000000";
            }

            rating.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

        // The ' | ' separator is added only when medals follow, so 'Above Average' with 2
        // distinctions reads 'Above Average | '.
        if (!school.getRatingText().isEmpty()) {
            ratingText.setText(
                    String.format(
                            "%s%s",
                            school.getRatingText(),
                            school.getRatingDistinctive() > 0 ? " | " : ""
                    )
            );
        }

        for (int i = 0; i < school.getRatingDistinctive(); i++) {
            ImageView medal = new ImageView(getLifecycleActivity());
            medal.setPadding(2, 0, 2, 0);
            medal.setImageResource(R.drawable.medal_icon);
            medals.addView(medal);
        }

        // List.remove(Object) drops the first null entry and the first empty entry, then the rest
        // are joined with a bullet, so 'High', '9-12' and a district read 'High • 9-12 •
        // <district>'. An empty result hides the line.
        List<String> detailParts = new ArrayList<>();
        detailParts.add(levelFilter);
        detailParts.add(school.getGrades());
        detailParts.add(school.getDistrict());
        detailParts.remove(null);
        detailParts.remove("");

        details.setText(StringUtils.join(detailParts, " \u2022 "));
        details.setVisibility(details.getText().length() > 0 ? View.VISIBLE : View.GONE);

        // getAddress() must be non-null for the upper-case call.
        address.setText(school.getAddress().toUpperCase(Locale.US));

        if (school.getUrl() != null) {
            schoolRow.setOnClickListener(v -> onSchoolClick(school, v));
        }

        row.addView(schoolRow);
    }

    /**
     * Builds the drive time URL from the coordinates and the URI-encoded 'address, city, state
     * zip' line, then opens it in the web view.
     */
    private void openDriveTime(View v) {
        String url = String.format(
                "https://www.homesite.example/drivetime?lat=%s&lng=%s&address=%s",
                detail.getDetail().getGps()[0],
                detail.getDetail().getGps()[1],
                Uri.encode(String.format(
                        "%s, %s, %s %s",
                        detail.getDetail().getAddress(),
                        detail.getDetail().getCity(),
                        detail.getDetail().getState(),
                        detail.getDetail().getZip()
                ))
        );

        startActivity(WebViewActivity.createIntent(getContext(), "Drive Time", url));
    }

    /**
     * True when there is an agent with a non-empty office phone; hasAgentMobile checks the mobile
     * number the same way.
     */
    private boolean hasAgentPhone() {
        Realtor agent = this.detail.getRealtor();

        return agent != null && StringUtils.isNotEmpty(agent.getAgentphone());
    }

    /**
     * Checks if listing has broker and agent data.
     *
     * @return boolean indicating whether or not listing has broker/agent data
     */
    private boolean hasBrokerAndAgent() {
        Realtor agent = this.detail.getRealtor();
        Broker broker = this.detail.getBroker();

        return agent != null && broker != null;
    }

    /**
     * Audio goes to the in-app player with the MLS id and address. Everything else is handed to
     * the system as a VIEW intent with NEW_TASK added.
     */
    private void openMedia(Media media, View v) {
        if (media.isAudio()) {
            startActivity(AudioPlaybackActivity.createIntent(getLifecycleActivity(), mlsId, detail.getDetail().getAddress(), Uri.parse(media.getUrl())));
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(media.getUrl()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * Refetches the detail for the current recommendation id, and onDetailRefreshed copies only
     * the recommendation status back. It returns early when there is no recommendation.
     */
    private void refreshRecommendation() {
        if (detail.getRecommendationStatus() == null) {
            return;
        }

        DataRepository.getInstance()
                .getPropertyDetail(detail.isSold(), detail.getMlsnum(), null, detail.getRecommendationStatus().getId())
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Refreshing..."))
                .compose(bindToLifecycle())
                .subscribe(this::onDetailRefreshed, this::onRefreshError);
    }

    /**
     * Checks if listing agent profile has a mobile phone number.
     *
     * @return boolean indicating whether or not agent has mobile phone
     */
    private boolean hasAgentMobile() {
        Realtor agent = this.detail.getRealtor();

        return agent != null && StringUtils.isNotEmpty(agent.getMobilephone());
    }

    private void onParksClick(View view) {
        openNearbyPlaces("park", "Parks");
    }

    /**
     * Fills in the selling agent row of the sold card, or hides it.
     */
    private void populateBuyerRealtor() {
        // Same visibility rule as the listing agent row: hidden for a connected user, when there
        // is a session token, or when there is no selling agent or agent name.
        View v = soldCard.findViewById(R.id.view_buy_realtor);
        if (UserSession.isUserConnected() || hasSessionToken() || detail.getBuyrealtor() == null || detail.getBuyrealtor().getAgentname() == null) {
            v.setVisibility(View.GONE);
        } else {
            LinearLayout realtor = v.findViewById(R.id.member_card);
            ImageView emailButton = v.findViewById(R.id.iv_chevron);

            TextView role = realtor.findViewById(R.id.lb_role);
            role.setText("Selling Agent");
            TextView name = realtor.findViewById(R.id.lb_agent_name);
            name.setText(detail.getBuyrealtor().getAgentname());
            RoundedImageView profilePic = realtor.findViewById(R.id.iv_profile_pic);
            profilePic.setCornerRadius(AppUtils.dpToPx(4));
            Picasso.get().load(detail.getBuyrealtor().getPhoto()).fit().centerCrop().placeholder(R.drawable.placeholder_agent_grey).into(profilePic);

            realtor.setOnClickListener(this::onBuyerAgentClick);
            emailButton.setOnClickListener(this::onBuyerBrokerEmailClick);
        }
    }

    private void onSchoolsNearbyClick(View view) {
        openNearbySchools();
    }

    /**
     * Fills in the selling broker row of the sold card; hidden when the selling agent row is hidden.
     */
    private void populateBuyerBroker() {
        // Depends on populateBuyerRealtor having run first. Otherwise it uses the same fallbacks
        // and link rules as the listing broker row, applied to the selling broker.
        if (soldCard.findViewById(R.id.view_buy_realtor).getVisibility() == View.GONE) {
            soldCard.findViewById(R.id.view_buy_broker).setVisibility(View.GONE);
        } else {
            Broker broker = detail.getBuybroker();
            String imageUrl = null;
            String name = "No broker information available.";
            String officeId = null;
            if (broker != null && !StringUtils.isEmpty(detail.getBuybroker().getOfficename())) {
                imageUrl = detail.getBuybroker().getOfficephoto();
                name = detail.getBuybroker().getOfficename();
                officeId = detail.getBuybroker().getOfficeid();
            }
            View v = soldCard.findViewById(R.id.view_buy_broker);
            LinearLayout member = v.findViewById(R.id.member_card);
            ImageView emailButton = v.findViewById(R.id.iv_chevron);
            ImageView logo = member.findViewById(R.id.iv_profile_pic);
            Picasso.get().load(imageUrl).fit().centerInside().placeholder(R.drawable.placeholder_broker_grey).into(logo);
            TextView office = member.findViewById(R.id.lb_agent_name);
            office.setText(name);
            TextView role = member.findViewById(R.id.lb_role);
            role.setText("Selling Broker");

            if (!StringUtils.isEmpty(officeId) && !UserSession.isUserConnected()) {
                String finalOfficeId = officeId;
                member.setOnClickListener(vv -> onBuyerBrokerClick(finalOfficeId, vv));
                emailButton.setOnClickListener(this::emailBuyerBroker);
            } else {
                member.setBackgroundResource(0);
                emailButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Favorite section callback that swaps the favorite icon between the favorite and not-favorite
     * drawables.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        favoriteIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), isVisible ? R.drawable.favorite : R.drawable.not_favorite));
    }

    /**
     * Saves an empty note for this listing. On completion onFavoriteAdded clears the local note
     * and keeps the bookmark, and a failure shows a toast.
     */
    @Override
    public void onNoteDeleted() {
        int houseId = Integer.parseInt(detail.getId());
        DataRepository.getInstance()
                .updateFavoriteNote(houseId, "")
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Removing favorite note..."))
                .compose(bindToLifecycle())
                .subscribe(
                    GeneralFragment::onNoteRemoved,
                    this::onRemoveNoteError,
                    this::onFavoriteAdded
                );
    }

    private static void onNoteRemoved(Object o) throws Throwable {
        // Do nothing
    }

    @Override
    public void onHelpClick() {
        AppUtils.showHelp(requireContext());
    }

    /**
     * Starts the live event player only when createIntent returns an intent; the result reports a
     * new live event status back to onActivityResult.
     */
    @Override
    public void onLiveEventClick(OpenHouse openHouse) {
        Intent intent = LiveEventPlayerActivity.createIntent(requireContext(), detail, openHouse);
        if (intent != null) {
            startActivityForResult(intent, REQUEST_LIVE_EVENT);
        }
    }

    /**
     * Asks before removing: REMOVE calls confirmRemoveFavorite, and CANCEL only closes the dialog.
     */
    @Override
    public void onFoldersDeleteRequested() {
        new AlertDialog.Builder(requireActivity())
                .setMessage("Are you sure you want to remove this listing from favorites?")
                .setPositiveButton("REMOVE", this::confirmRemoveFavorite)
                .setNegativeButton("CANCEL", null)
                .show();
    }

    @Override
    public void onOpenHouseCalendarAdd(OpenHouse oh) {
        ln1.d(requireContext(), oh);
    }

    /**
     * Opens a map for the listing address and coordinates; the open house argument is not used.
     */
    @Override
    public void onOpenHouseMapClick(OpenHouse oh) {
        AppUtils.openMap(requireContext(), detail.getDetail().getAddress(), new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1]));
    }

    @Override
    public void onFoldersEditRequested() {
        showFavoriteFolders();
    }

    @OnClick(R.id.favoriteIcon)
    public void favoriteIconOnClick() {
        // When UserSession.isLoggedIn() holds, tapping a bookmarked listing opens folder management instead of
        // removing it.
        if (UserSession.isLoggedIn() && isBookmarked()) {
            showFavoriteFolders();
        } else {
            toggleFavorite();
        }
    }

    /**
     * Picks the connected user's broker or the listing broker for the office name, then opens the
     * open house email form for this open house id. The listing agent must be non-null.
     */
    @Override
    public void onEmailShowingRequested(OpenHouse oh) {
        Realtor agent = detail.getRealtor();
        Broker broker;
        if (UserSession.isUserConnected()) {
            broker = UserSession.getUser().getBrokerInfo().asBroker();
        } else {
            broker = detail.getBroker();
        }
        String officeName = broker != null ? broker.getOfficename() : null;
        startActivity(
                EmailShowingActivity.createOpenHouseEmailIntent(
                        getLifecycleActivity(),
                        detail.getMlsnum(),
                        agent.getAgentid(),
                        agent.getPhoto(),
                        agent.getAgentname(),
                        officeName,
                        detail.getDetail().getAddress(),
                        oh.getId()
                )
        );
    }

    @Override
    public void onOpenHouseShare(OpenHouse oh) {
        ln1.a(requireContext(), detail, oh);
    }

    @Override
    public void onNoteEditRequested() {
        FavoriteFolderFragment.newInstance(
                Integer.parseInt(detail.getId()),
                StringUtils.isNotEmpty(detail.getBookmarknote()) ? detail.getBookmarknote() : ""
        ).show(getChildFragmentManager(), BOTTOM_SHEET_TAG);
    }

    /**
     * Opens the last open house page URL in the web view with the title from string resources.
     */
    @Override
    public void onLastOpenHouseClick(LastOpenHouse lastOh) {
        startActivity(WebViewActivity.createIntent(requireContext(), getString(R.string.open_houses_last_page_title), lastOh.getUrl().toString()));
    }

    /**
     * Any folder selection opens the folder manager; the chosen folder is not passed on.
     */
    @Override
    public void onFolderSelected(FavoriteFolder folder) {
        showFavoriteFolders();
    }

    @Override
    public void onOpenHousesListClick(List<OpenHouse> oh) {
        startActivity(OpenHousesListActivity.newIntent(requireContext(), detail, oh));
    }

    /**
     * Hidden when there is no activity or when neither quick edit nor matrix is allowed; otherwise
     * each button follows its own flag and the banner is shown.
     */
    void updateEditBanner() {
        if (listingActivity == null || (!listingActivity.canOpenMatrix && !listingActivity.canQuickEdit)) {
            editBannerLayout.setVisibility(View.GONE);
            return;
        }

        TextView quickEditButton = editBannerLayout.findViewById(R.id.quick_edit_button);
        TextView openMatrixButton = editBannerLayout.findViewById(R.id.open_matrix_button);

        quickEditButton.setVisibility(listingActivity.canQuickEdit ? View.VISIBLE : View.GONE);
        openMatrixButton.setVisibility(listingActivity.canOpenMatrix ? View.VISIBLE : View.GONE);

        quickEditButton.setOnClickListener(this::onQuickEditClick);
        openMatrixButton.setOnClickListener(this::onOpenMatrixClick);

        editBannerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers this fragment as the listener again and pushes the bookmark flag, note and folders
     * from the shared detail. Every favorite callback that changes detail ends here.
     */
    public void refreshFavoriteSection() {
        favoriteSectionView.setListener(this);
        favoriteSectionView.updateFavoriteSection(
                detail.isBookmarked(),
                detail.getBookmarknote(),
                detail.getFavoriteFolders()
        );
    }

    /**
     * Checks the name, hides the keyboard, then sends the notification request. Live open houses
     * use the live event id and others their own id; the listing id comes from detail.getId(), and
     * type is the first value of the open house type.
     */
    @Override
    public void onOpenHouseRequest(OpenHouse oh, String name) {
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(
                    requireContext(),
                    R.string.open_houses_notification_validation_empty,
                    Toast.LENGTH_LONG
            ).show();

            return;
        }

        // Hide keyboard
        ((BaseActivity)requireActivity()).hideKeyboard(svChild);

        int saId = oh.getType() == OpenHouseType.Live ? oh.getLiveEvent().getId() : oh.getId();
        int openHouseId = Integer.parseInt(detail.getId());
        String type = (String) oh.getType().getValues().get(0);
        // isPast is true for a live event whose status is no longer Pending. For any other open
        // house it is true when oh.getStartTime().isAfter(ZonedDateTime.now()) is false. Past requests send "f",
        // others send "ZonedDateTime".
        boolean isPast = oh.getType() == OpenHouseType.Live ? oh.getLiveEvent().getStatus() != LiveEventStatus.Pending : !oh.getStartTime().isAfter(ZonedDateTime.now());
        String openType = isPast ? "f" : "ZonedDateTime";

        DataRepository.getInstance()
                .requestOpenHouseNotification(saId, openHouseId, type, openType, name)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withDefaultProgress())
                .compose(bindToLifecycle())
                .subscribe(this::onOpenHouseNotified, this::onOpenHouseNotifyError);
    }

    /**
     * Maps the tapped tab to a level; an unknown id logs an exception and changes nothing.
     * Otherwise exactly one tab is styled as selected and only its list is shown.
     */
    @OnClick({R.id.elementaryButton, R.id.middleButton, R.id.highButton, R.id.privateButton})
    public void nearbySchoolButtonsOnClick(View view) {
        SchoolLevel schoolLevel = null;
        switch (view.getId()) {
            case R.id.elementaryButton:
                schoolLevel = SchoolLevel.ELEMENTARY;
                break;
            case R.id.middleButton:
                schoolLevel = SchoolLevel.MIDDLE;
                break;
            case R.id.highButton:
                schoolLevel = SchoolLevel.HIGH;
                break;
            case R.id.privateButton:
                schoolLevel = SchoolLevel.PRIVATE;
                break;
        }

        if (schoolLevel == null) {
            Timber.e(new Exception("Wut?"));

            return;
        }

        // Switch tab (button) styles
        setSchoolLevelSelected(schoolsNearbyInfoCard.findViewById(R.id.elementaryButton), schoolLevel.equals(SchoolLevel.ELEMENTARY));
        setSchoolLevelSelected(schoolsNearbyInfoCard.findViewById(R.id.middleButton), schoolLevel.equals(SchoolLevel.MIDDLE));
        setSchoolLevelSelected(schoolsNearbyInfoCard.findViewById(R.id.highButton), schoolLevel.equals(SchoolLevel.HIGH));
        setSchoolLevelSelected(schoolsNearbyInfoCard.findViewById(R.id.privateButton), schoolLevel.equals(SchoolLevel.PRIVATE));

        // Switch list visibility
        schoolsNearbyInfoCard.findViewById(R.id.list_elementary).setVisibility(schoolLevel.equals(SchoolLevel.ELEMENTARY) ? View.VISIBLE : View.GONE);
        schoolsNearbyInfoCard.findViewById(R.id.list_middle).setVisibility(schoolLevel.equals(SchoolLevel.MIDDLE) ? View.VISIBLE : View.GONE);
        schoolsNearbyInfoCard.findViewById(R.id.list_high).setVisibility(schoolLevel.equals(SchoolLevel.HIGH) ? View.VISIBLE : View.GONE);
        schoolsNearbyInfoCard.findViewById(R.id.list_private).setVisibility(schoolLevel.equals(SchoolLevel.PRIVATE) ? View.VISIBLE : View.GONE);
    }

    /**
     * When detail exists, runs every card pass in a fixed order. The not-for-sale and sold layouts
     * come after so that their visibility changes win, and updateAdDividerState comes last so that
     * it counts the final visibilities. Favorite controls are hidden for sold-like listings
     * instead of being refreshed.
     */
    public void populateAllFields() {
        if (detail != null) {
            svChild.setVisibility(View.VISIBLE);
            updateRecommendation();
            updateEditBanner();
            updateJustListedButton();
            populatePhotos();
            updateAlertMessage();
            updateContactButtons();
            populateSellYourHome();
            populateAgentInfo();
            populateBrokerInfo();
            populateAvm();
            populateGeneralInfo();
            // Starts an asynchronous request, so premium content appears after the rest of this
            // pass has finished.
            loadAgentViewData();
            populateRooms();
            populateInteriorInfo();
            populateExteriorInfo();
            populateExtraInfo();
            updateStatusColor();
            populateNeighborhood();
            populateMortgage();
            populateLotDimensions();
            populateEnergyOgre();
            populateAssignedSchools();
            populateNearbySchoolsCard();
            populateProvidedSchools();
            populatePriceReduction();
            populateMedia();
            setupDriveTimeCard();
            populateTaxChart();
            populateDocuments();
            populateSimilarListings();
            setupPoiClicks();
            populateSupportCard();
            populateVirtualTours();
            updateForeclosureBadge();
            updateNewConstructionBadge();
            // Badge visibility is set before populateOpenHouses, which may then relabel the same
            // badge for a live open house.
            updateOpenHouseBadge();
            // needs to be before refreshFavoriteSection()
            populateOpenHouses();
            populateSource();
            if (detail.isLikeSold()) {
                favoriteSectionView.setVisibility(View.GONE);
                favoriteIcon.setVisibility(View.GONE);
            } else {
                refreshFavoriteSection();
            }
            loadRealtorStatus();
        }
        // Runs even when detail is null, because only notForSale is checked here.
        if (notForSale) {
            applyNotForSaleLayout();
        }
        if (detail != null && detail.isSold()) {
            applySoldLayout();
        }
        updateAdDividerState();
    }

    /**
     * Tab handler, also run by populateSimilarListings through callOnClick. It styles the tabs,
     * disposes the previous request, and searches with category 'value', 'sold' or 'sale' and the
     * saved sort, which defaults to 'listprice desc'. Not-for-sale searches use valueId and others
     * use mlsId.
     */
    @OnClick({R.id.for_sale_button, R.id.for_lease_button, R.id.sold_button})
    public void similarListingsButtonsOnClick(View view) {
        SimilarListingsActivity.SearchType searchType = null;
        switch (view.getId()) {
            case R.id.for_sale_button:
                searchType = SimilarListingsActivity.SearchType.FOR_SALE;
                break;
            case R.id.for_lease_button:
                searchType = SimilarListingsActivity.SearchType.FOR_LEASE;
                break;
            case R.id.sold_button:
                searchType = SimilarListingsActivity.SearchType.SOLD;
                break;
        }

        if (searchType == null) {
            Timber.e(new Exception("Wut?"));

            return;
        }

        // Switch tab (button) styles
        setSimilarTabSelected(similarCard.findViewById(R.id.for_sale_button), searchType.equals(SimilarListingsActivity.SearchType.FOR_SALE));
        setSimilarTabSelected(similarCard.findViewById(R.id.for_lease_button), searchType.equals(SimilarListingsActivity.SearchType.FOR_LEASE));
        setSimilarTabSelected(similarCard.findViewById(R.id.sold_button), searchType.equals(SimilarListingsActivity.SearchType.SOLD));

        // Cancel the previous similar listings request, if there is one
        RxSchedulers.dispose(similarListingsRequest);
        // Get search type
        String category = notForSale ? "value" : detail.isLikeSold() ? "sold" : "sale";
        // Get sort by filter
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String sortBy = prefs.getString(
                getString(R.string.pref_key_sort),
                "listprice desc"
        );

        // Set the progress bar to visible and hide the recycler view
        ProgressBar progressBar = similarCard.findViewById(R.id.progress_bar);
        RecyclerView listView = similarCard.findViewById(R.id.recycler_view);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        mapSearchButton.setVisibility(View.GONE);

        // Fetch the data
        similarListingsRequest = DataRepository.getInstance()
                .searchSimilarListings(
                        notForSale ? valueId : mlsId,
                        category,
                        searchType.getValue(),
                        sortBy
                )
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                    result -> showSimilarListings(progressBar, listView, result),
                    error -> onSimilarListingsError(progressBar, error)
                );
    }

    /**
     * A fixed entry is added before the superclass saves state, so outState always holds at least
     * that key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Setting some value in the bundle as a workaround
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        super.onSaveInstanceState(outState);
    }

    /**
     * For a live event result, LIVE_EVENT_STATUS_ID defaults to -1 when absent, and a null status
     * from kz0.a leaves the open houses card unchanged. data must be non-null on RESULT_OK here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EMAIL_SHOWING) {
            if (resultCode == Activity.RESULT_OK) {
                refreshRecommendation();
            }
        } else if (requestCode == REQUEST_LIVE_EVENT) {
            if (resultCode == Activity.RESULT_OK) {
                int statusId = data.getIntExtra("LIVE_EVENT_STATUS_ID", -1);

                LiveEventStatus newStatus = kz0.a(statusId);

                if (newStatus != null) {
                    openHousesCard.updateLiveEventStatus(newStatus);
                }
            }
        }
    }

    /**
     * Both the chat button and the chat card start a chat with the last chatStatus, which is still
     * null if loadRealtorStatus was skipped or has not returned.
     */
    @OnClick({R.id.chat_button, R.id.chat_build})
    public void onChatButtonClick() {
        ContactActions.startChat((BaseActivity) requireActivity(), detail, chatStatus);
    }

    /**
     * Clears the page listeners and destroys both ads before calling the superclass.
     */
    @Override
    public void onDestroyView() {
        imagePager.clearOnPageChangeListeners();
        adViewContainer1.destroy();
        adViewContainer2.destroy();

        super.onDestroyView();
    }

    /**
     * The email, phone and schedule taps delegate to ContactActions with the detail; email and
     * schedule also pass notForSale and whether a session token exists.
     */
    @OnClick(R.id.email_button)
    public void onEmailButtonClick() {
        ContactActions.emailListing(requireActivity(), detail, notForSale, hasSessionToken());
    }

    @OnClick(R.id.nearby_agents_button)
    public void onNearbyAgentsButtonClick() {
        startActivity(NearbyAgentsActivity.createIntent(
                getContext(),
                new LatLng(detail.getDetail().getGps()[0], detail.getDetail().getGps()[1])
        ));
    }

    /**
     * A null adViewContainer1 means the views are not bound, so both ads are skipped; the second
     * container is assumed to be bound whenever the first one is.
     */
    @Override
    public void onPause() {
        if (adViewContainer1 != null) {
            adViewContainer1.pause();
            adViewContainer2.pause();
        }

        openHousesCard.onPause();

        super.onPause();
    }

    @OnClick(R.id.phone_button)
    public void onPhoneButtonClick() {
        ContactActions.callListing(requireActivity(), detail);
    }

    /**
     * Resumes the ads and the open houses card, then subscribes to helper results on each resume.
     * Each result refreshes the recommendation, and errors are logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Resume the ads
        if (adViewContainer1 != null) {
            adViewContainer1.resume();
            adViewContainer2.resume();
        }

        // Resume the open houses section
        openHousesCard.onResume();

        // Refresh the recommendation whenever a helper result arrives
        AppHelpers.getInstance()
                .observeResults()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                    this::onHelperResultReceived,
                    Timber::e
                );
    }

    @OnClick(R.id.schedule_button)
    public void onScheduleButtonClick() {
        ContactActions.scheduleShowing((BaseActivity) requireActivity(), detail, notForSale, hasSessionToken());
    }

    /**
     * populateAllFields has to run before setupAdViews so that showAdDivider is already computed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        populateAllFields();
        setupAdViews();
    }

    /**
     * Keeps the inflater for building rows later, then inflates the tab layout without attaching
     * it to the container.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_listing_details_general, container, false);
    }

    /**
     * Reads the listing state from the hosting ListingDetailsActivity; valueId is read only for
     * listings that are not for sale. It then registers non-recursive lifecycle callbacks on the
     * child fragment manager, so the note editor and folder manager sheets write their changes
     * into detail and redraw the favorite section.
     */
    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        listingActivity = (ListingDetailsActivity) getLifecycleActivity();
        detail = listingActivity.getPropertyDetail();
        notForSale = listingActivity.isNotForSale();
        mlsId = listingActivity.getMlsId();
        if (notForSale)
            valueId = listingActivity.getValueId();
        // hook listeners onto child bottom sheets so their changes update this screen
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof FavoriteFolderFragment fragment) {
                    // A saved note marks the listing as bookmarked with that note; the callback
                    // returns null as its result.
                    fragment.setOnNoteSaved(note -> {
                        detail.setBookmarknote(note);
                        detail.setBookmarked(true);
                        refreshFavoriteSection();
                        return null;
                    });
                } else if (f instanceof ManageFavoriteFoldersBottomSheetDialogFragment fragment) {
                    // A folder change sets the note and the bookmark flag, and replaces the folder
                    // list only when it is non-null. Removal clears all three, the same way
                    // onFavoriteRemoved does.
                    fragment.setListener(
                            new ManageFavoriteFoldersBottomSheetDialogFragment.Listener() {
                        @Override
                        public void onFoldersChanged(String note, List<FavoriteFolder> favoriteFolders) {
                            detail.setBookmarknote(note);
                            if (favoriteFolders != null) {
                                detail.setFavoriteFolderContainers(favoriteFolders);
                            }
                            detail.setBookmarked(true);
                            refreshFavoriteSection();
                        }

                        @Override
                        public void onFavoriteRemoved() {
                            detail.setBookmarknote("");
                            detail.setFavoriteFolderContainers(Collections.emptyList());
                            detail.setBookmarked(false);
                            refreshFavoriteSection();
                        }
                    }
                    );
                }
            }
        }, false);
    }

}
