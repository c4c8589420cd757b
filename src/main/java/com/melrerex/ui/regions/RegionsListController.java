/*
 * Shows the list of regions fetched from DataRepository. A progress bar shows while loading and an
 * error view if the fetch fails. The loaded list is kept in a field and written to saved state, so
 * a recreated view or restored controller shows it without fetching again. A tap on a region
 * pushes RegionDetailsController with horizontal transitions, and a tap on its sale or rent count
 * opens HARMapActivity filtered to that region.
 */
package com.melrerex.ui.regions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.melrerex.API.models.Network;
import com.melrerex.Utils.AppUtils;
import com.melrerex.activities.HARMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseController;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RegionsListController extends BaseController implements RegionsAdapter.RegionActionListener {

    private static final String KEY_REGIONS = "REGIONS";

    /**
     * Null until the first successful fetch or a restore that found a saved list.
     */
    private List<Network> regions;
    private Disposable regionsSubscription;

    @BindView(com.melrerex.androidapp.R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.list_view) ListView listView;
    @BindView(R.id.error_view) ErrorView errorView;

    /**
     * This is the only place that hides the progress bar and shows the list. The error path hides
     * the progress bar but does not touch the list.
     */
    private void showRegions() {
        listView.setAdapter(new RegionsAdapter(regions, this));
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void onRegionsLoaded(List<Network> regions) {
        this.regions = regions;
        showRegions();
    }

    /**
     * The error is logged and shown in place. Nothing here retries the fetch.
     */
    private void onRegionsError(Throwable t) {
        AppUtils.logError(t);
        progressBar.setVisibility(View.GONE);
        errorView.setError(t);
        errorView.setVisibility(View.VISIBLE);
    }

    private void loadRegions() {
        // Shown before subscribing, so it is visible for the whole request.
        progressBar.setVisibility(View.VISIBLE);
        
        regionsSubscription = DataRepository.getInstance()
                .getNetworks()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onRegionsLoaded, this::onRegionsError);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.regions_controller_list, container, false);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);

        // Reads back what saveState wrote. When nothing was saved this is null, and onViewCreated
        // then fetches.
        regions = (List<Network>) savedState.getSerializable(KEY_REGIONS);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads only when there is no list and no pending request. Otherwise the current list is
        // shown. While a request is pending that list is null, and the adapter shows it as empty.
        if (regions == null && (regionsSubscription == null || regionsSubscription.isDisposed())) {
            loadRegions();
        } else {
            showRegions();
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);

        // Only a loaded list is saved. The cast requires DataRepository's list to be Serializable,
        // or it throws ClassCastException.
        if (regions != null) {
            outState.putSerializable(KEY_REGIONS, (Serializable) regions);
        }
    }

    /**
     * Example: region id 7 gives {region_id=7, for_sale=1}. onRentClicked builds the same map with
     * for_sale=0.
     */
    @Override
    public void onSaleClicked(Network region) {
        Intent intent = new Intent(getActivity(), HARMapActivity.class);
        HashMap<String, String> filters = new HashMap<>(2);
        filters.put("region_id", String.valueOf(region.getId()));
        filters.put("for_sale", "1");
        intent.putExtra("filters.json", filters);
        startActivity(intent);
    }

    @Override
    public void onRentClicked(Network region) {
        Intent intent = new Intent(getActivity(), HARMapActivity.class);
        HashMap<String, String> filters = new HashMap<>(2);
        filters.put("region_id", String.valueOf(region.getId()));
        filters.put("for_sale", "0");
        intent.putExtra("filters.json", filters);
        startActivity(intent);
    }

    @Override
    public void onRegionClicked(Network region) {
        // One handler class serves both push and pop, so the details screen slides in and slides
        // back out.
        getRouter().pushController(RouterTransaction.with(new RegionDetailsController(region))
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

}
