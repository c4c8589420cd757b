/*
 * Shows one comparable listing as a card: photo, address, a table of detail rows and a button that
 * adds the listing to the CMA or removes it. The Property arrives through the fragment arguments
 * and is read back in onCreate, so newInstance is how the fragment must be created. The host
 * activity, when it implements CmaListener, holds CMA membership and is asked both to toggle the
 * listing and to report whether it is included. onViewCreated fills the views in order, and
 * tapping the card opens the listing's detail screen.
 */
package com.melrerex.ui.cma.new_cma;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melrerex.API.models.Property;
import com.melrerex.API.models.UserAcl;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.Utils.UserSession;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ListingCardFragment extends BaseFragment {
    private static final String LISTING_KEY = "LISTING";

    @BindView(R.id.listing_photo) RoundedImageView listingPhoto;
    @BindView(R.id.address_line_one) TextView addressLineOne;
    @BindView(R.id.address_line_two) TextView addressLineTwo;
    @BindView(R.id.data_layout) LinearLayout dataLayout;
    @BindView(R.id.button) TextView buttonView;

    Property property;
    CmaListener listener;

    /**
     * Packs the listing as a Parcelable under LISTING_KEY so it survives fragment recreation; a
     * fragment created without these arguments fails in onCreate when getArguments() is read.
     */
    public static ListingCardFragment newInstance(Property listing) {
        ListingCardFragment fragment = new ListingCardFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(LISTING_KEY, listing);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement CmaListener leaves listener null, which keeps the button
        // in its add state and makes its clicks do nothing.
        if (activity instanceof CmaListener) {
            this.listener = (CmaListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        property = getArguments().getParcelable(LISTING_KEY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means clicks arriving afterwards are ignored rather than
        // reaching a detached activity.
        listener = null;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.row_item_cma_comparable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The photo is scaled to the view's bounds and the listing placeholder is shown both while
        // loading and when the load fails.
        Picasso.get().load(property.getPhoto())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_listing)
                .error(R.drawable.placeholder_listing)
                .into(listingPhoto);

        view.findViewById(R.id.listing_card).setOnClickListener(this::openListingDetails);

        addressLineOne.setText(property.getAddress());
        addressLineTwo.setText(String.format("%s, %s %s", property.getCity(), property.getState(), property.getZip()));

        populateDataRows();

        // The label is set before the click handler is attached, since the listener alone knows
        // whether this listing is already in the CMA.
        updateButtonState();
        buttonView.setOnClickListener(this::toggleListingInCma);
    }

    private void toggleListingInCma(View view) {
        if (listener != null) {
            listener.toggleListing(property);
            // Re-reading membership after the toggle keeps the label in step with what the
            // listener decided, rather than flipping it locally.
            updateButtonState();
        }
    }

    private void updateButtonState() {
        if (listener != null && listener.isInCma(property)) {
            buttonView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_pink));
            buttonView.setText("REMOVE LISTING FROM CMA");
        } else {
            buttonView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
            buttonView.setText("ADD LISTING TO CMA");
        }
    }

    private void populateDataRows() {
        // Existing rows are removed first, so calling this again rebuilds the table instead of
        // appending duplicates.
        dataLayout.removeAllViews();

        LinkedHashMap<String, String> details = buildDetailValues(property);

        // Rows appear in the LinkedHashMap's insertion order, so the order of puts in
        // buildDetailValues is the order on screen.
        for (Map.Entry<String, String> detail : details.entrySet()) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.row_item_cma_comparable_detail, dataLayout, false);
            ((TextView) row.findViewById(com.melrerex.androidapp.R.id.B)).setText(detail.getKey());
            ((TextView) row.findViewById(R.id.value)).setText(detail.getValue());
            dataLayout.addView(row);
        }
    }

    /**
     * Builds label-to-text pairs for the card; most fields are skipped when empty, while Square
     * Feet, Bedrooms, Bathrooms and Pool are always added. Numeric fields go through
     * Integer.valueOf, so an empty or non-numeric value in any parsed field throws
     * NumberFormatException.
     */
    private LinkedHashMap<String,String> buildDetailValues(Property listing) {
        LinkedHashMap<String, String> details = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(listing.getPrice())) {
            // Locale.US fixes the grouping separator, so a price of 350000 shows as $350,000 on
            // every device.
            details.put("List Price", String.format(Locale.US, "$%,d", Integer.valueOf(listing.getPrice())));
        }

        if (listing.isSold()) {
            // The exact sold price needs permission; otherwise only the price range is shown
            if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isAssociationMember(listing.getMlsorgid())) {
                // Besides the SoldPrice permission, the user must be an association member for the
                // listing's getMlsorgid value.
                details.put("Sales Price", String.format(Locale.US, "$%,d", Integer.valueOf(listing.getSoldPrice())));
                // Price per square foot uses integer division and is skipped when square footage
                // is zero: 300000 over 1500 gives $200, and 300999 over 1500 also gives $200.
                if (Integer.valueOf(listing.getSqft()) > 0) {
                    details.put("Sales Price/SQFT",
                            String.format(Locale.US, "$%,d", Integer.valueOf(listing.getSoldPrice()) / Integer.valueOf(listing.getSqft())));
                }
            } else {
                // The range text is shown as it stands with a dollar sign in front, without the
                // number formatting used for exact prices.
                details.put("Sales Price", String.format("$%s", listing.getPricerange()));
            }
        }

        if (!TextUtils.isEmpty(listing.getSoldDate())) {
            details.put("Sold Date", CmaFilterHelper.formatDate(listing.getSoldDate()));
        }

        if (!TextUtils.isEmpty(listing.getSubdivision())) {
            details.put("Subdivision", listing.getSubdivision());
        }

        // Square Feet has no emptiness check; 1850 shows as 1,850 sqft.
        details.put("Square Feet", String.format(Locale.US, "%,d sqft", Integer.valueOf(listing.getSqft())));

        if (!TextUtils.isEmpty(listing.getLotSize())) {
            details.put("Lot Size", listing.getLotSize());
        }

        // Bedrooms is shown raw, while bathrooms add half the half-bath count to the full count as
        // a float, so 2 full and 1 half show 2.5, and 2 full with none show 2.0.
        details.put("Bedrooms", listing.getBed());
        // Half baths count as half a bathroom
        details.put("Bathrooms", String.valueOf(Integer.valueOf(listing.getHalfbath()) / 2f + Integer.valueOf(listing.getFullbath())));

        if (!TextUtils.isEmpty(listing.getGarage())) {
            details.put("Garage", listing.getGarage());
        }

        if (!TextUtils.isEmpty(listing.getStories())) {
            details.put("Stories", listing.getStories());
        }

        details.put("Pool", listing.hasPool() ? "Yes" : "No");

        if (!TextUtils.isEmpty(listing.getYearBuilt())) {
            details.put("Year Built", listing.getYearBuilt());
        }

        if (!TextUtils.isEmpty(listing.getMaintenanceFee())) {
            details.put("Maint. Fee", listing.getMaintenanceFee());
        }

        return details;
    }

    private void openListingDetails(View view) {
        // Opens the details screen by MLS number, passing the isLikeSold flag along with it.
        startActivity(ListingDetailsActivity.newIntentForMlsNum(getLifecycleActivity(), property.getMlsnum(), property.isLikeSold()));
    }
}
