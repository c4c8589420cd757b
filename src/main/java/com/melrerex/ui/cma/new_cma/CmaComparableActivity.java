/*
 * Lets the user pick sold, pending and active comparable listings for a market analysis of one
 * source property, then passes the resulting criteria on to a price recommendation. onCreate reads
 * the CmaDetails from the intent, turns its criteria into an editable filter map with buildFilters
 * and fills the three listing lists; saved instance state replaces these after a restart. Section
 * taps, item taps and the add-manually button start other activities for a result.
 * onActivityResult then replaces, removes or appends listings and calls refreshSections to rebuild
 * all three sections. The recommend button is enabled once there are at least two sold listings,
 * and it rebuilds the criteria from the filters and lists with buildCriteria before opening the
 * recommendation screen.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerex.API.models.CmaCriteria;
import com.melrerex.API.models.CmaCriteriaLocationOption;
import com.melrerex.API.models.CmaDetails;
import com.melrerex.API.models.CmaFilter;
import com.melrerex.API.models.CmaSource;
import com.melrerex.API.models.Listing;
import com.melrerex.API.models.ListingStatus;
import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.DimensionUtils;
import com.melrerex.Utils.AclUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.ApiClient;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.melrerex.androidapp.databinding.CmaComparableBinding;
import com.melrerex.androidapp.databinding.CmaComparableItemBinding;
import com.melrerex.androidapp.databinding.CmaComparableSectionBinding;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CmaComparableActivity extends BaseActivity {

    /**
     * Result key for the ComparableType. onActivityResult reads it from all three results to
     * choose which of the three lists to change.
     */
    public static final String TYPE_ARG_KEY = "ARG_TYPE";

    /**
     * Result key for the index of the comparable within its section's list. It matches the
     * position that bindSection captures for each item's click listener.
     */
    public static final String POSITION_ARG_KEY = "ARG_POSITION";

    /**
     * The three request codes tell apart, in onActivityResult, the chooser result (replace a
     * list), the details result (remove one item) and the manual-add result (append one item).
     */
    private static final int REQUEST_CHOOSE_LISTINGS = 1001;

    private static final int REQUEST_COMPARABLE_DETAILS = 1002;

    private static final int REQUEST_ADD_MANUALLY = 1003;

    public static final String FILTERS_ARG_KEY = "ARG_FILTERS";

    private static final String CMA_DETAILS_EXTRA_KEY = "EXTRA_CMA_DETAILS";

    private static final String STATE_FILTERS_KEY = "STATE_CMA_FILTERS";

    private static final String STATE_SOLD_KEY = "STATE_SOLD_LISTINGS";

    private static final String STATE_PENDING_KEY = "STATE_PENDING_LISTINGS";

    private static final String STATE_ACTIVE_KEY = "STATE_ACTIVE_LISTINGS";

    public static final String LISTING_ARG_KEY = "ARG_LISTING";

    public static final String LISTINGS_ARG_KEY = "ARG_LISTINGS";

    /**
     * Assigned in onCreate before any other view work. Every bind and scroll method reads views
     * through it.
     */
    private CmaComparableBinding binding = null;

    CmaSource source;

    CmaDetails cmaDetails;

    /**
     * Filter state keyed by filter name, such as "radius" or "sold_date". buildCriteria reads it,
     * the chooser receives it, and the chooser's result replaces it.
     */
    Map<String, CmaFilter> filters;

    /**
     * Each list holds the comparables of one section. The list order gives the positions that the
     * details screen sends back for removal.
     */
    List<Listing> soldListings = new ArrayList<>();

    List<Listing> pendingListings = new ArrayList<>();

    List<Listing> activeListings = new ArrayList<>();

    private void openSoldListings(View view) {
        // Sends the current sold list and filters, so the chooser opens with the present
        // selection. The result comes back under REQUEST_CHOOSE_LISTINGS, with the type telling
        // which list to replace.
        startActivityForResult(CmaChooseListingsActivity.createIntent(this, source, ComparableType.SOLD,
                soldListings, filters), REQUEST_CHOOSE_LISTINGS);
    }

    private void openPendingListings(View view) {
        startActivityForResult(CmaChooseListingsActivity.createIntent(this, source, ComparableType.PENDING,
                pendingListings, filters), REQUEST_CHOOSE_LISTINGS);
    }

    private void openActiveListings(View view) {
        startActivityForResult(CmaChooseListingsActivity.createIntent(this, source, ComparableType.ACTIVE,
                activeListings, filters), REQUEST_CHOOSE_LISTINGS);
    }

    private void onAddManuallyClick(View view) {
        openAddManually();
    }

    private void onPriceRecommendationClick(View view) {
        openPriceRecommendation();
    }

    private void onComparableClick(Listing comparable, int position, View view) {
        openComparableDetails(comparable, position);
    }

    /**
     * Builds a comma-separated id list for the criteria, for example ids 5 and 9 give "5,9". An
     * empty list gives "".
     */
    private String joinListingIds(List<Listing> listings) {
        StringBuilder result = new StringBuilder();
        for (Listing listing : listings) {
            if (result.length() > 0) {
                result.append(',');
            }
            result.append(listing.getId());
        }
        return result.toString();
    }

    private void openAddManually() {
        startActivityForResult(AddManuallyActivity.createIntent(this), REQUEST_ADD_MANUALLY);
    }

    private void openPriceRecommendation() {
        // The assignment sits inside the log argument, so it runs whether or not logging is on. It
        // stores freshly built criteria in cmaDetails, so the recommendation screen receives the
        // current filters and selections. Taking the assignment out of the log call must keep it.
        Timber.e("%s", cmaDetails = cmaDetails.withCriteria(buildCriteria()));
        startActivity(CmaPriceRecommendationActivity.createIntent(this, cmaDetails));
    }

    private void refreshSections() {
        // Sold is the only section with an expected count. The 2 here matches the minimum that
        // updateRecommendButton requires, and the other two sections pass -1 to show a bare count.
        bindSection(binding.soldSection, soldListings, 2);
        bindSection(binding.pendingSection, pendingListings, -1);
        bindSection(binding.activeSection, activeListings, -1);
        updateRecommendButton();
    }

    private void openComparableDetails(Listing listing, int position) {
        // toListingSection picks the type from the listing's status, not from the section it was
        // tapped in. The details result sends this type back, and onActivityResult uses it to pick
        // the list to remove from.
        startActivityForResult(CmaComparableDetailsActivity
                .newIntent(this, listing, toListingSection(listing), position), REQUEST_COMPARABLE_DETAILS);
    }

    private void bindHeader() {
        ViewCompat.setElevation(binding.photoContainer, DimensionUtils.dpToPx(2));

        // The placeholder image shows while loading and also on error, for example when the source
        // has no photo.
        Picasso.get().load(source.getPhoto()).fit().centerCrop()
                .placeholder(R.drawable.placeholder_listing)
                .error(R.drawable.placeholder_listing)
                .into(binding.photo);
        binding.addressText.setText(source.getAddress());
        binding.cityStateZipText.setText(String.format("%s, %s %s",
                source.getCity(), source.getState(), source.getZipCode()));
        // Uses US formatting, for example price 350000 and 2100 sqft give "$350,000 • 2,100 sqft".
        binding.priceText.setText(String.format(Locale.US, "$%,.0f \u2022 %,d sqft", source.getPrice(), source.getSqFt()));

        binding.photoContainer.setOnClickListener(CmaComparableActivity::onImageClick);
    }

    private static void onImageClick(View view) {
        // Photo clicks are consumed without any action.
    }

    private void updateRecommendButton() {
        // Recommending needs at least two sold comparables. Pending and active counts do not count
        // toward this.
        binding.recommendButton.setEnabled(soldListings.size() >= 2);
    }

    /**
     * Turns the filter map and the three lists back into a CmaCriteria. This is the reverse of
     * buildFilters, so every key read here must exist in the map.
     */
    private CmaCriteria buildCriteria() {
        CmaCriteriaLocationOption locationOption = CmaCriteriaLocationOption.RADIUS;
        // Maps the numeric search-type string to a location option. Any value other than "1" to
        // "5" keeps the RADIUS default.
        switch (filters.get("location_search_type").getValue()) {
            case "1": locationOption = CmaCriteriaLocationOption.RADIUS;
                break;
            case "2": locationOption = CmaCriteriaLocationOption.SUBDIVISION_PT_ID;
                break;
            case "3": locationOption = CmaCriteriaLocationOption.ZIP_CODE;
                break;
            case "4": locationOption = CmaCriteriaLocationOption.SUBDIVISION;
                break;
            case "5": locationOption = CmaCriteriaLocationOption.MAP_SHAPE;
                break;
        }
        double radius = Double.parseDouble(filters.get("radius").getValue());
        String subdivision = filters.get("subdivision").getValue();
        String zipCode = filters.get("zip_code").getValue();
        String locationShape = filters.get("map_shape").getValue();
        // The filter holds the month count with the opposite sign to the criteria. buildFilters
        // also negates, so a round trip keeps the criteria value, for example 6 to "-6" and back
        // to 6. An empty value becomes 0.
        int before = -Integer.parseInt(StringUtils.defaultIfEmpty(filters.get("sold_date").getValue(), "0"));
        boolean forSale = filters.get("search_type").getValue().equals("1");
        // The search type picks the price filter: "1" (for sale) uses listing_price, and anything
        // else uses leasing_price.
        CmaFilter priceFilter = forSale ? filters.get("listing_price") : filters.get("leasing_price");
        int priceRange = 0, priceMin = 0, priceMax = 0;
        // A selected percentage index means range mode. Then priceRange is the value at that index
        // and min and max stay 0. Otherwise the explicit min and max are parsed, and an empty
        // field counts as 0.
        if (priceFilter.getPercentageValue() > -1) {
            priceRange = priceFilter.getPercentageValues().get(priceFilter.getPercentageValue());
        } else {
            priceMin = Integer.parseInt(StringUtils.defaultIfEmpty(priceFilter.getMinValue(), "0"));
            priceMax = Integer.parseInt(StringUtils.defaultIfEmpty(priceFilter.getMaxValue(), "0"));
        }
        CmaFilter sqFtFilter = filters.get("square_feet");
        int sqFtRange = sqFtFilter.getPercentageValues().get(sqFtFilter.getPercentageValue());
        // Year bounds and stories are clamped to at least 0. Bedroom bounds are parsed without
        // clamping.
        int yearMin = Math.max(0, Integer.parseInt(StringUtils.defaultIfEmpty(filters.get("year_built").getMinValue(), "0")));
        int yearMax = Math.max(0, Integer.parseInt(StringUtils.defaultIfEmpty(filters.get("year_built").getMaxValue(), "0")));
        double stories = Math.max(0, Double.parseDouble(StringUtils.defaultIfEmpty(filters.get("stories").getValue(), "0")));
        int bedsMin = Integer.parseInt(StringUtils.defaultIfEmpty(filters.get("bedrooms").getMinValue(), "0"));
        int bedsMax = Integer.parseInt(StringUtils.defaultIfEmpty(filters.get("bedrooms").getMaxValue(), "0"));
        // -1 stands for no pool preference. Only the strings "0" and "1" are passed through as
        // numbers.
        int pool = -1;
        String poolStr = filters.get("private_pool").getValue();
        if (StringUtils.equalsAny(poolStr, "0", "1")) {
            pool = Integer.parseInt(poolStr);
        }
        String activeListingIds = joinListingIds(activeListings);
        String pendingListingIds = joinListingIds(pendingListings);
        String soldListingIds = joinListingIds(soldListings);

        // Adjustments are not edited here. They are copied from the existing criteria, or empty
        // when there is none, so that rebuilding keeps them.
        List adjustments = Collections.emptyList();
        if (cmaDetails.getCriteria() != null) {
            adjustments = cmaDetails.getCriteria().getAdjustments();
        }

        return new CmaCriteria(locationOption, radius, subdivision, zipCode, locationShape, before,
                priceRange, priceMin, priceMax, sqFtRange, yearMin, yearMax, forSale, stories,
                bedsMin, bedsMax, pool, activeListingIds, pendingListingIds,
                soldListingIds, activeListings, pendingListings, soldListings, null, null, null,
                adjustments);
    }

    /**
     * Starts from the filter service's map and fills each filter from the saved criteria and the
     * source property. It is the inverse of buildCriteria, so values must use the same encoding in
     * both places.
     */
    private Map<String, CmaFilter> buildFilters() {
        // A "#.#" pattern with US symbols drops a trailing ".0", for example radius 3.0 becomes
        // "3" and 2.5 stays "2.5".
        final DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        final Map<String, CmaFilter> filters = ApiClient.getInstance().getFilterService().getFilters();
        final CmaCriteria criteria = cmaDetails.getCriteria();
        for (CmaFilter filter : filters.values()) {
            // Every filter first returns to its default percentage index. The cases below override
            // this only for price and square feet.
            filter.setPercentageValue(filter.getPercentageDefaultIndex());
            switch (filter.getName()) {
                case "radius":
                    // A zero or negative radius leaves the service's value in place.
                    if (criteria.getLocationRadius() > 0) {
                        filter.setValue(decimalFormat.format(criteria.getLocationRadius()));
                    }
                    break;
                case "subdivision":
                    filter.setValue(criteria.getLocationSubdivision());
                    break;
                case "map_shape":
                    filter.setValue(criteria.getLocationShape());
                    break;
                case "sold_date":
                    Calendar calendar = Calendar.getInstance();
                    // Stores the month count negated, for example 6 becomes "-6". The max date is
                    // today, and adding -6 months gives a min date six months back.
                    int months = criteria.getSoldWithinMonth() * -1;
                    filter.setValue(String.valueOf(months));
                    filter.setMaxValue(CmaFormatUtils.formatDate(calendar.getTime()));
                    calendar.add(Calendar.MONTH, months);
                    filter.setMinValue(CmaFormatUtils.formatDate(calendar.getTime()));
                    break;
                case "location_search_type":
                    filter.setValue(String.valueOf(criteria.getLocationOption().getValue()));
                    break;
                case "listing_price":
                case "leasing_price":
                    int price_percentage = -1;
                    int price_minValue = 0;
                    int price_maxValue = 0;
                    // A zero range index means explicit min/max prices are stored in the criteria,
                    // restored in range mode (-1).
                    if (criteria.getPriceRangeIndex() == 0) {
                        price_minValue = criteria.getPriceMin();
                        price_maxValue = criteria.getPriceMax();
                    } else {
                        // The criteria's range value is looked up among the filter's percentage
                        // values. If it is found, the min and max come from the source price
                        // adjusted by that percentage. If it is not found, the filter is left at
                        // index -1 with 0 and 0.
                        price_percentage = filter.getPercentageValues().indexOf(criteria.getPriceRangeIndex());
                        if (price_percentage > -1) {
                            price_minValue = CmaFormatUtils.adjustedPrice((int) source.getPrice(), filter.getPercentageValues().get(price_percentage), false);
                            price_maxValue = CmaFormatUtils.adjustedPrice((int) source.getPrice(), filter.getPercentageValues().get(price_percentage), true);
                        }
                    }
                    filter.setPercentageValue(price_percentage);
                    filter.setMinValue(String.valueOf(price_minValue));
                    filter.setMaxValue(String.valueOf(price_maxValue));
                    break;
                case "square_feet":
                    // Min/max are derived from the source square footage and the selected range (250 by default).
                    int sqft_percentage = filter.getPercentageValues().indexOf(criteria.getSqftRange());
                    if (sqft_percentage > -1) {
                        filter.setPercentageValue(sqft_percentage);
                    }
                    // The bounds are set only when the source has a positive square footage. For
                    // example 2000 sqft with range 250 gives 1750 to 2250, and the minimum is
                    // clamped at 0.
                    if (source.getSqFt() > 0) {
                        int range = sqft_percentage > -1 ? filter.getPercentageValues().get(sqft_percentage) : 250;
                        filter.setMinValue(String.valueOf(Math.max(0, source.getSqFt() - range)));
                        filter.setMaxValue(String.valueOf(Math.max(0, source.getSqFt() + range)));
                    }
                    break;
                case "year_built":
                    filter.setMinValue(String.valueOf(criteria.getYearMin()));
                    filter.setMaxValue(String.valueOf(criteria.getYearMax()));
                    break;
                case "stories":
                    // The first range value is the fallback, and positive criteria stories
                    // override it.
                    filter.setValue(filter.getRangeValues().get(0));
                    if (criteria.getStories() > 0) {
                        filter.setValue(decimalFormat.format(criteria.getStories()));
                    }
                    break;
                case "bedrooms":
                    // Zero bedroom bounds leave the service's values in place, so 0 means no limit
                    // was saved.
                    if (criteria.getBedroomsMin() > 0) {
                        filter.setMinValue(String.valueOf(criteria.getBedroomsMin()));
                    }
                    if (criteria.getBedroomsMax() > 0) {
                        filter.setMaxValue(String.valueOf(criteria.getBedroomsMax()));
                    }
                    break;
                case "private_pool":
                    filter.setValue(String.valueOf(criteria.getPrivatePool()));
                    break;
                case "search_type":
                    // Writes the same "1"/"0" encoding that buildCriteria compares against.
                    filter.setValue(criteria.getForSale() ? "1" : "0");
                    break;
            }
        }
        return filters;
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Back and the toolbar home button both come here. DISCARD finishes the activity without
     * setting a result, and CANCEL only dismisses the dialog.
     */
    public void confirmDiscard() {
        new AlertDialog.Builder(this)
                .setTitle("Discard CMA")
                .setMessage("Are you sure you want to discard your new CMA? " +
                        "All your changes will be lost.")
                .setPositiveButton("DISCARD", this::onDiscardConfirmed)
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * The CmaDetails travels as an intent extra, and onCreate reads it back under the same key.
     */
    public static Intent newIntent(Context context, CmaDetails cmaDetails) {
        Intent intent = new Intent(context, CmaComparableActivity.class);
        intent.putExtra(CMA_DETAILS_EXTRA_KEY, cmaDetails);
        return intent;
    }

    /**
     * ACTIVE and COMING_SOON map to the active section and SOLD to the sold section. Every other
     * status, including unknown ones, falls to PENDING.
     */
    private ComparableType toListingSection(Listing listing) {
        if (listing.getStatus() == ListingStatus.ACTIVE ||
                listing.getStatus() == ListingStatus.COMING_SOON) {
            return ComparableType.ACTIVE;
        }
        if (listing.getStatus() == ListingStatus.SOLD) {
            return ComparableType.SOLD;
        }
        return ComparableType.PENDING;
    }

    private void scrollToSection(RelativeLayout section) {
        // Small offset above the section's top edge.
        final int offset = DimensionUtils.dpToPx(8);
        // Called through post so the section's top is read after refreshSections has laid it out
        // again.
        binding.scrollView.scrollTo(0, section.getTop() - offset);
    }

    private void scrollToNewListing(RelativeLayout container) {
        // Small offset above the section's top edge.
        final int offset = DimensionUtils.dpToPx(8);
        binding.scrollView.scrollTo(0, container.getTop() - offset);
    }

    /**
     * Sets only the title and the background. Counts and items are filled by bindSection.
     */
    public void setupSection(CmaComparableSectionBinding sectionBinding, String title, int rootRes) {
        sectionBinding.getRoot().setBackgroundResource(rootRes);
        sectionBinding.titleText.setText(title);
    }

    /**
     * Rebuilds one section from scratch on every call: count text, item views and averages. This
     * makes repeated refreshSections calls idempotent.
     */
    public void bindSection(CmaComparableSectionBinding sectionBinding, List<Listing> listings,
                            int expectedCount) {
        if (expectedCount > -1) {
            // With an expected count the text reads like "1 of 2"; otherwise it is the bare size,
            // such as "3".
            sectionBinding.countText.setText(String.format(Locale.US,
                    "%d of %d", listings.size(), expectedCount));
        } else {
            sectionBinding.countText.setText(String.valueOf(listings.size()));
        }
        // Clears the old item views first, since every call inflates a new view for each listing.
        sectionBinding.listingsContainer.removeAllViews();

        int totalPrice = 0;
        int totalSqft = 0;

        if (listings.isEmpty()) {
            sectionBinding.listingsContainer.setVisibility(View.GONE);
        } else {
            sectionBinding.listingsContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < listings.size(); ++i) {
                final Listing listing = listings.get(i);

                int price = 0;
                // Sold listings add their sold price to the total and others their list price. A
                // null price adds 0 but still counts toward the divisor of the average.
                if (listing.getStatus().isSold()) {
                    if (listing.getSoldPrice() != null) {
                        price = listing.getSoldPrice();
                    }
                } else {
                    if (listing.getPrice() != null) {
                        price = listing.getPrice();
                    }
                }
                totalPrice += price;
                totalSqft += listing.getSqFt();

                CmaComparableItemBinding comparableItemBinding = CmaComparableItemBinding
                        .inflate(getLayoutInflater(), sectionBinding.listingsContainer, false);
                Picasso.get().load(listing.getPhoto()).fit().centerCrop()
                        .placeholder(R.drawable.placeholder_listing)
                        .error(R.drawable.placeholder_listing)
                        .into(comparableItemBinding.photo);
                comparableItemBinding.addressText.setText(listing.getAddress());
                // A sold listing shows the exact sold price only with the SoldPrice ACL and a
                // valid MLS org id. Otherwise it shows "$" followed by the sold price range, or
                // just "$" when the range is null. Listings that are not sold use their formatted
                // list price.
                String listingPrice = listing.getStatus().isSold()
                        ? (AclUtils.hasAcl(UserAcl.SoldPrice) && AclUtils.isValidMlsOrgId(listing.getMlsOrgId())
                            ? String.format(Locale.US, "$%,d", listing.getSoldPrice() != null ? listing.getSoldPrice() : 0)
                            : String.format("$%s", listing.getSoldPriceRange() != null ? listing.getSoldPriceRange() : ""))
                        : listing.getFormattedPrice();
                String details = String.format(Locale.US, "%s \u2022 %,d sqft",
                        listingPrice, listing.getSqFt());
                comparableItemBinding.detailsText.setText(details);
                // Copies the loop index into a final variable for the lambda. It is the index
                // later returned under POSITION_ARG_KEY for removal.
                final int position = i;
                comparableItemBinding.getRoot().setOnClickListener(view ->
                        onComparableClick(listing, position, view));

                sectionBinding.listingsContainer.addView(comparableItemBinding.getRoot());
            }
        }

        // Averages round to the nearest whole number, for example totals of 915001 over 3 listings
        // give 305000. An empty section shows 0.
        final int averagePrice = listings.size() > 0
                ? Math.round((float) totalPrice / listings.size())
                : 0;
        final int averageSqFt = listings.size() > 0
                ? Math.round((float) totalSqft / listings.size())
                : 0;
        // A section with exactly one listing shows a $0 average price unless the SoldPrice ACL is
        // held and that listing's MLS org id is valid. This applies even when the listing is not
        // sold.
        final int newAveragePrice = listings.size() == 1 &&
                (!AclUtils.hasAcl(UserAcl.SoldPrice) || !AclUtils.isValidMlsOrgId(listings.get(0).getMlsOrgId()))
                ? 0
                : averagePrice;

        sectionBinding.avgPriceText.setText(String.format(Locale.US, "$%,d " +
                "avg. price", newAveragePrice));
        sectionBinding.avgSqftText.setText(String.format(Locale.US, "%,d " +
                "avg. sqft", averageSqFt));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RelativeLayout scrollToView = null;
        // The chooser result replaces the whole list of the returned type and also the filters,
        // because the chooser works on its own copy of both.
        if (requestCode == REQUEST_CHOOSE_LISTINGS && resultCode == RESULT_OK) {
            List<Listing> listings = data.getParcelableArrayListExtra(LISTINGS_ARG_KEY);
            filters = (Map<String, CmaFilter>) data.getSerializableExtra(FILTERS_ARG_KEY);
            ComparableType type = (ComparableType) data.getSerializableExtra(TYPE_ARG_KEY);
            switch (type) {
                case SOLD:
                    soldListings = listings;
                    scrollToView = binding.soldSection.getRoot();
                    break;
                case ACTIVE:
                    activeListings = listings;
                    scrollToView = binding.activeSection.getRoot();
                    break;
                case PENDING:
                    pendingListings = listings;
                    scrollToView = binding.pendingSection.getRoot();
                    break;
            }
            refreshSections();
            if (scrollToView != null) {
                RelativeLayout finalScrollToView = scrollToView;
                // The scroll is posted so it runs after the views added by refreshSections have
                // been laid out.
                scrollToView.post(() -> scrollToSection(finalScrollToView));
            }
        } else if (requestCode == REQUEST_COMPARABLE_DETAILS && resultCode == RESULT_OK) {
            // Removes by the position that bindSection captured, and rebinding afterwards
            // renumbers the remaining items.
            int position = data.getIntExtra(POSITION_ARG_KEY, -1);
            ComparableType type = (ComparableType) data.getSerializableExtra(TYPE_ARG_KEY);
            switch (type) {
                case SOLD:
                    soldListings.remove(position);
                    break;
                case ACTIVE:
                    activeListings.remove(position);
                    break;
                case PENDING:
                    pendingListings.remove(position);
                    break;
            }
            refreshSections();
        } else if (requestCode == REQUEST_ADD_MANUALLY && resultCode == RESULT_OK) {
            Listing listing = data.getParcelableExtra(LISTING_ARG_KEY);
            // Compares ids as strings against all four source listing ids. A manual listing that
            // is the source itself is dropped without refreshing.
            String listingId = String.valueOf(listing.getId());
            String sourceListingId = String.valueOf(source.getSaleListingId());
            String sourceRentListingId = String.valueOf(source.getRentListingId());
            String sourceSoldListingId = String.valueOf(source.getSoldListingId());
            String sourceLeasedListingId = String.valueOf(source.getLeasedListingId());
            if (StringUtils.equalsAny(listingId, sourceListingId, sourceRentListingId,
                    sourceSoldListingId, sourceLeasedListingId)) {
                return;
            }
            ComparableType type = (ComparableType) data.getSerializableExtra(TYPE_ARG_KEY);
            switch (type) {
                case SOLD:
                    // Each branch skips a listing whose id is already in that type's list. The
                    // check covers only that one list, not all three.
                    for (Listing item : soldListings) {
                        if (listing.getId() == item.getId()) {
                            return;
                        }
                    }
                    soldListings.add(listing);
                    scrollToView = binding.soldSection.getRoot();
                    break;
                case ACTIVE:
                    for (Listing item : activeListings) {
                        if (listing.getId() == item.getId()) {
                            return;
                        }
                    }
                    activeListings.add(listing);
                    scrollToView = binding.activeSection.getRoot();
                    break;
                case PENDING:
                    for (Listing item : pendingListings) {
                        if (listing.getId() == item.getId()) {
                            return;
                        }
                    }
                    pendingListings.add(listing);
                    scrollToView = binding.pendingSection.getRoot();
                    break;
            }
            refreshSections();
            if (scrollToView != null) {
                RelativeLayout finalScrollToView = scrollToView;
                scrollToView.post(() -> scrollToNewListing(finalScrollToView));
            }
        }
        // The early returns above skip this super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any other view work below.
        binding = CmaComparableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // cmaDetails and source must be set before buildFilters, which reads both the criteria and
        // the source price and square footage.
        cmaDetails = getIntent().getParcelableExtra(CMA_DETAILS_EXTRA_KEY);
        source = cmaDetails.getSource();

        Timber.e("CMA ID: %s, HAR ID: %s", cmaDetails.getCmaId(), cmaDetails.getHarId());

        filters = buildFilters();

        CmaCriteria cmaCriteria = cmaDetails.getCriteria();

        soldListings = cmaCriteria.getSoldListings();
        pendingListings = cmaCriteria.getPendingListings();
        activeListings = cmaCriteria.getActiveListings();

        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        binding.getRoot().setOnApplyWindowInsetsListener(this::applyWindowInsets);

        setSupportActionBar(binding.toolbar);

        bindHeader();

        // After a restart the saved filters and lists replace what was built from the intent
        // above, so the user's edits survive.
        if (savedInstanceState != null) {
            filters = (Map<String, CmaFilter>) savedInstanceState.getSerializable(STATE_FILTERS_KEY);
            soldListings = savedInstanceState.getParcelableArrayList(STATE_SOLD_KEY);
            pendingListings = savedInstanceState.getParcelableArrayList(STATE_PENDING_KEY);
            activeListings = savedInstanceState.getParcelableArrayList(STATE_ACTIVE_KEY);
        }

        setupSection(binding.soldSection, "Choose Sold Properties", R.drawable.bg_cma_rounded_red);
        setupSection(binding.pendingSection, "Choose Pending Properties",
                R.drawable.bg_cma_rounded_yellow);
        setupSection(binding.activeSection, "Choose Active Properties",
                R.drawable.bg_cma_rounded_green);

        binding.soldSection.getRoot().setOnClickListener(this::openSoldListings);
        binding.pendingSection.getRoot().setOnClickListener(this::openPendingListings);
        binding.activeSection.getRoot().setOnClickListener(this::openActiveListings);

        binding.addManuallyButton.setOnClickListener(this::onAddManuallyClick);

        binding.recommendButton.setOnClickListener(this::onPriceRecommendationClick);

        // Runs last, after the sections' titles and backgrounds are set, so the first display
        // shows current counts and the correct button state.
        refreshSections();
    }

    /**
     * Pushes the header and toolbar below the status bar by the top inset, and grows the photo
     * area from 150dp by the same amount. The insets are returned unconsumed.
     */
    private WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
        final WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        final Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

        LinearLayout.LayoutParams photoContainerParams = (LinearLayout.LayoutParams) binding.photoContainer.getLayoutParams();
        photoContainerParams.height = DimensionUtils.dpToPx(150) + insets.top;
        binding.photoContainer.setLayoutParams(photoContainerParams);

        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerContainer.getLayoutParams();
        headerParams.topMargin = insets.top;
        binding.headerContainer.setLayoutParams(headerParams);

        RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
        toolbarParams.topMargin = insets.top;
        binding.toolbar.setLayoutParams(toolbarParams);

        return windowInsets;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button asks for confirmation just as back does.
        if (item.getItemId() == android.R.id.home) {
            confirmDiscard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the screen on every resume, including returns from the chooser and details
        // screens.
        Analytics.trackScreen(this, "cma-comparables");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the filters and the three lists under the keys that onCreate reads when it
        // restores them.
        outState.putSerializable(STATE_FILTERS_KEY, (Serializable) filters);
        outState.putSerializable(STATE_SOLD_KEY, (Serializable) soldListings);
        outState.putSerializable(STATE_PENDING_KEY, (Serializable) pendingListings);
        outState.putSerializable(STATE_ACTIVE_KEY, (Serializable) activeListings);
    }
}
