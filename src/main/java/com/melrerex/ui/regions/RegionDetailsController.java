/*
 * Shows one region: a parallax photo header with its title, a stats header with listing counts and
 * averages, and below them a letter-grouped list of its cities. The region comes in through the
 * args bundle. The cities are fetched once through DataRepository and kept in a field, so a later
 * view creation reuses them instead of fetching again. A tap on the sale block, the rent block or
 * a city opens HARMapActivity with a filter map for the region and that choice.
 */
package com.melrerex.ui.regions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.melrerex.API.models.Network;
import com.melrerex.API.models.NetworkCity;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseController;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.instabug.apm.zc;
import com.nirhart.parallaxscroll.views.ParallaxListView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RegionDetailsController extends BaseController implements CitiesAdapter.CityClickListener {

    /**
     * Bundle key shared by both constructors: one writes the region under it and the other reads
     * it back.
     */
    private static final String KEY_REGION = "REGION";

    private Network region;
    private List<NetworkCity> cities;

    private TextView citiesLabel;
    private Disposable citiesSubscription;

    @BindView(R.id.list_view) ParallaxListView listView;

    /**
     * Puts the region, keyed by KEY_REGION, through the chain ending in a(), and passes the
     * resulting Bundle to the other constructor.
     */
    public RegionDetailsController(Network region) {
        this(new zc()
                .w(KEY_REGION, region)
                .a());
    }

    /**
     * Every later use of region reads the field set here from args.
     */
    public RegionDetailsController(Bundle args) {
        super(args);
        region = args.getParcelable(KEY_REGION);
    }

    /**
     * Needs citiesLabel, so it may run only after onViewCreated has built the list header.
     */
    private void showCities() {
        citiesLabel.setVisibility(View.VISIBLE);
        listView.setAdapter(new CitiesAdapter(cities, this));
    }

    /**
     * Caches the list so that a recreated view shows it without a new request.
     */
    private void onCitiesLoaded(List<NetworkCity> cities) {
        this.cities = cities;
        showCities();
    }

    /**
     * Shows a long toast. The empty adapter set by loadCities stays in place, so the headers
     * remain visible.
     */
    private void onCitiesError(Throwable t) {
        Toast.makeText(getActivity(), AppUtils.getErrorMessage(t, "Loading cities list failed."), Toast.LENGTH_LONG).show();
    }

    private void onForSaleClicked(View view) {
        openListings(true);
    }

    private void onForRentClicked(View view) {
        openListings(false);
    }

    private void loadCities() {
        // ListView shows its header views only once an adapter is set, so an empty one goes in
        // first to show the headers while the request runs.
        listView.setAdapter(new CitiesAdapter(Collections.emptyList(), this));

        citiesSubscription = DataRepository.getInstance()
                .getNetworkCities((int) region.getId())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onCitiesLoaded, this::onCitiesError);
    }

    /**
     * Example: region id 12 with isForSale false gives {region_id=12, for_sale=0}. The map travels
     * as a Serializable extra under "filters.json".
     */
    private void openListings(boolean isForSale) {
        Intent intent = new Intent(getActivity(), HARMapActivity.class);
        HashMap<String, String> filters = new HashMap<>(2);
        filters.put("region_id", String.valueOf(region.getId()));
        filters.put("for_sale", isForSale ? "1" : "0");
        intent.putExtra("filters.json", filters);
        startActivity(intent);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.regions_controller_details, container, false);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(M());

        // Header
        RelativeLayout header = (RelativeLayout) inflater.inflate(R.layout.regions_controller_details_parallax_header, null, false);
        Picasso.get()
                .load(region.getImage())
                .centerCrop()
                .fit()
                .placeholder(R.drawable.placeholder_listing)
                .into((ImageView) header.findViewById(R.id.photo));
        ((TextView) header.findViewById(R.id.region_name)).setText(region.getTitle());

        listView.addParallaxedHeaderView(header, null, false);

        // List header
        LinearLayout listHeader = (LinearLayout) inflater.inflate(R.layout.regions_controller_details_header, null, false);

        // Groups digits with US commas and shows no decimals, rounding any fraction: 1234567
        // becomes "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.US));
        // US currency, with cents limited to two digits: 245000.5 becomes "$245,000.50".
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        currencyFormat.setMaximumFractionDigits(2);

        ((TextView) listHeader.findViewById(R.id.for_sale_text)).setText(String.format("%s Listings", decimalFormat.format(region.getNum_sale())));
        listHeader.findViewById(R.id.for_sale_layout).setOnClickListener(this::onForSaleClicked);
        ((TextView) listHeader.findViewById(R.id.for_rent_text)).setText(String.format("%s Listings", decimalFormat.format(region.getNum_lease())));
        listHeader.findViewById(R.id.for_rent_layout).setOnClickListener(this::onForRentClicked);
        ((TextView) listHeader.findViewById(R.id.average_sale_price_text)).setText(currencyFormat.format(region.getAvg_price_sale()));
        ((TextView) listHeader.findViewById(R.id.average_rent_price_text)).setText(currencyFormat.format(region.getAvg_price_rent()));
        ((TextView) listHeader.findViewById(R.id.average_sale_sqft_price_text)).setText(currencyFormat.format(region.getAvg_pricesqft_sale()));
        ((TextView) listHeader.findViewById(R.id.average_rent_sqft_price_text)).setText(currencyFormat.format(region.getAvg_pricesqft_rent()));
        ((TextView) listHeader.findViewById(R.id.average_sqft_text)).setText(decimalFormat.format(Math.round(region.getAvg_sqft())));
        ((TextView) listHeader.findViewById(R.id.average_year_text)).setText(String.valueOf(region.getAvg_year_built()));

        // Kept in a field so that showCities can reveal it once the cities arrive.
        citiesLabel = (TextView) listHeader.findViewById(R.id.cities_label);

        // Added with no data and as not selectable, so tapping the stats block itself does
        // nothing.
        listView.addHeaderView(listHeader, null, false);

        // A cached list is shown at once. With no list and no live request, a fetch starts. With a
        // request still running, nothing happens here, and its result calls showCities when it
        // arrives.
        if (cities != null) {
            showCities();
        } else if (citiesSubscription == null || citiesSubscription.isDisposed()) {
            loadCities();
        }
    }


    /**
     * Example: a city "Austin" in region 12 gives {region_id=12, city=Austin}.
     */
    @Override
    public void onCityClicked(NetworkCity city) {
        Intent intent = new Intent(getActivity(), HARMapActivity.class);
        HashMap<String, String> filters = new HashMap<>(2);
        filters.put("region_id", String.valueOf(region.getId()));
        filters.put("city", city.getCity());
        intent.putExtra("filters.json", filters);
        startActivity(intent);
    }

}
