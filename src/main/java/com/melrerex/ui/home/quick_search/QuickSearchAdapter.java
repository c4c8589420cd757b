/*
 * Shows quick search results in a list, choosing one of three row layouts from each result's type
 * string: listing rows with a sale or lease label and a status badge, home-value rows, and other
 * rows with a location / type line and optional sale and lease buttons. getView asks
 * getItemViewType for the layout, then a bind method inflates or recycles the row, fills it from
 * the result at that position and sets click lambdas that hand the result to the ResultListener.
 */
package com.melrerex.ui.home.quick_search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.response.QuickSearchResponse;
import com.melrerex.API.response.QuickSearchResponse.Result;
import com.melrerex.androidapp.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class QuickSearchAdapter extends BaseAdapter {

    /**
     * BaseAdapter needs view types numbered from 0 up to getViewTypeCount() minus one, so these
     * must stay 0, 1 and 2.
     */
    private static final int TYPE_LISTING = 0;
    private static final int TYPE_HOME_VALUE = 1;
    private static final int TYPE_OTHER = 2;

    private final LayoutInflater inflater;
    private final ResultListener listener;
    private final List<QuickSearchResponse.Result> results;

    QuickSearchAdapter(Context context, List<QuickSearchResponse.Result> results, ResultListener listener) {
        inflater = LayoutInflater.from(context);
        this.results = results;
        this.listener = listener;
    }

    /**
     * Turns a result type into a label by upper-casing only its first character: "zipcode" becomes
     * "Zip code" and "city" becomes "City"; an empty type makes charAt(0) throw.
     */
    private String formatType(String type) {
        String formatted = type.equals("zipcode") ? "zip code" : type;
        StringBuilder sb = new StringBuilder(formatted);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    /**
     * Inflates a row only when the list offers no recycled view; a recycled view already carries
     * its holder in the tag, and the cast holds because the list only reuses views of the same
     * item view type.
     */
    private View bindHomeValueView(int position, View view, ViewGroup parent) {
        HomeValueViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_quick_search_home_value, parent, false);
            holder = new HomeValueViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HomeValueViewHolder) view.getTag();
        }
        Result result = results.get(position);
        // The click listener is replaced on every bind so a recycled row opens the result it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> onHomeValueClicked(result, v));
        holder.value.setText(result.getValue());
        holder.location.setText(result.getLocation());
        return view;
    }

    private View bindListingView(int position, View view, ViewGroup parent) {
        ListingViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_quick_search_listing, parent, false);
            holder = new ListingViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ListingViewHolder) view.getTag();
        }
        Result result = results.get(position);
        holder.itemView.setOnClickListener(v -> onListingClicked(result, v));
        holder.value.setText(result.getValue());
        holder.location.setText(result.getLocation());

        // Both "sale" and "sold" give SALE and both "rent" and "leased" give LEASE, each with its
        // own text colour; any other value clears the text so a recycled row keeps no stale label.
        String type = result.getFor();
        switch (type) {
            case "sale":
            case "sold":
                holder.type.setText("SALE");
                holder.type.setTextColor(Color.parseColor("#1FCC4A"));
                break;
            case "rent":
            case "leased":
                holder.type.setText("LEASE");
                holder.type.setTextColor(Color.parseColor("#B288FC"));
                break;
            default:
                holder.type.setText(null);
                break;
        }

        // Listing status code of the result
        String mlsStatus = result.getListType();
        // Each status code sets both background and text. For "a" the background depends on
        // whether the result is for sale; for "s" or "closd" the text follows getFor, so a "closd"
        // result for "rent" shows LEASED on the sold background. Unknown codes remove the
        // background (resource 0) and clear the text.
        switch (mlsStatus) {
            case "a":
                if (result.getFor().equalsIgnoreCase("sale")) {
                    holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_active_sale);
                } else {
                    holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_active_lease);
                }
                holder.status.setText("ACTIVE");
                break;
            case "s":
            case "closd":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_sold);
                if (result.getFor().equalsIgnoreCase("sold") || result.getFor().equalsIgnoreCase("sale")) {
                    holder.status.setText("SOLD");
                } else {
                    holder.status.setText("LEASED");
                }
                break;
            case "exp":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_expired);
                holder.status.setText("EXPIRED");
                break;
            case "p":
            case "ps":
            case "op":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_pending);
                holder.status.setText("PENDING");
                break;
            case "cs":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_coming_soon);
                holder.status.setText("COMING SOON");
                break;
            case "with":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_withdrawn);
                holder.status.setText("WITHDRAWN");
                break;
            case "term":
                holder.status.setBackgroundResource(R.drawable.bg_rounded_quick_search_terminated);
                holder.status.setText("TERMINATED");
                break;
            default:
                holder.status.setBackgroundResource(0);
                holder.status.setText(null);
                break;
        }
        return view;
    }

    private View bindOtherView(int position, View view, ViewGroup parent) {
        OtherViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_quick_search_other, parent, false);
            holder = new OtherViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OtherViewHolder) view.getTag();
        }

        final Result result = results.get(position);
        holder.itemView.setOnClickListener(v -> onOtherClicked(result, v));
        holder.value.setText(result.getValue());

        // The location is dropped when it equals the value so it is not shown twice: value "X",
        // location "X", type "city" shows "City", while location "Y" shows "Y / City".
        // StringUtils.equals and isEmpty also accept null.
        String location = result.getLocation();
        if (StringUtils.equals(location, result.getValue())) {
            location = null;
        }
        String type = formatType(result.getType());
        if (StringUtils.isEmpty(location)) {
            holder.location.setText(type);
        } else {
            holder.location.setText(String.format("%s / %s", location, type));
        }

        // Sale and lease buttons are hidden for street and address results
        boolean filterble = result.getType().equals("street") || result.getType().equals("address") ? false : true;
        holder.saleButton.setVisibility(filterble ? View.VISIBLE : View.GONE);
        holder.leaseButton.setVisibility(filterble ? View.VISIBLE : View.GONE);

        holder.saleButton.setOnClickListener(v -> onSaleButtonClicked(result, v));
        holder.leaseButton.setOnClickListener(v -> onLeaseButtonClicked(result, v));
        return view;
    }

    private void onHomeValueClicked(Result result, View v) {
        listener.onResultOpened(result);
    }

    private void onListingClicked(Result result, View v) {
        listener.onListingSelected(result);
    }

    /**
     * Tapping the row body filters the same way as the sale button, passing true.
     */
    private void onOtherClicked(Result result, View view) {
        listener.onResultFiltered(result, true);
    }

    private void onSaleButtonClicked(Result result, View view) {
        listener.onResultFiltered(result, true);
    }

    private void onLeaseButtonClicked(Result result, View view) {
        listener.onResultFiltered(result, false);
    }

    @Override public int getViewTypeCount() { return 3; }
    @Override public int getCount() { return results == null ? 0 : results.size(); }
    @Override public Result getItem(int position) { return results.get(position); }
    /**
     * The id is the position, so ids change whenever the list order changes.
     */
    @Override public long getItemId(int position) { return position; }

    /**
     * Only the exact strings "address" and "homevalue" pick special layouts; every other type,
     * including "zipcode" or "street", uses the other row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (getItem(position).getType()) {
            case "address": return TYPE_LISTING;
            case "homevalue": return TYPE_HOME_VALUE;
            default: return TYPE_OTHER;
        }
    }

    /**
     * Dispatches on the same view type the list uses for recycling, so each bind method receives
     * only views it created.
     */
    @Override public View getView(int position, View view, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_LISTING: return bindListingView(position, view, parent);
            case TYPE_HOME_VALUE: return bindHomeValueView(position, view, parent);
            default: return bindOtherView(position, view, parent);
        }
    }

    /**
     * Receives the taps: onResultOpened for home-value rows, onListingSelected for listing rows,
     * and onResultFiltered for other rows and their buttons, with sale true except from the lease
     * button.
     */
    interface ResultListener {
        void onResultOpened(Result result);
        void onResultFiltered(Result result, boolean sale);
        void onListingSelected(Result result);
    }

    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class, and itemView is kept so the bind method can set the row click listener.
     */
    static class HomeValueViewHolder {
        View itemView;
        @BindView(R.id.tv_value) TextView value;
        @BindView(R.id.tv_location) TextView location;

        HomeValueViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class OtherViewHolder {
        View itemView;
        @BindView(R.id.tv_value) TextView value;
        @BindView(R.id.tv_location) TextView location;
        @BindView(R.id.sale_button) TextView saleButton;
        @BindView(R.id.lease_button) TextView leaseButton;

        OtherViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ListingViewHolder {
        View itemView;
        @BindView(R.id.tv_value) TextView value;
        @BindView(R.id.tv_location) TextView location;
        @BindView(R.id.tv_type) TextView type;
        @BindView(R.id.tv_status) TextView status;

        ListingViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
