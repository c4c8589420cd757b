/*
 * Supplies a ListView with one flat list that mixes letter headers and cities, built once in the
 * constructor from the given cities. Each position's row type comes from the class of its item.
 * Each type has its own layout and view holder, and a recycled row keeps its holder in the view
 * tag. A tap on a city row goes to the listener, if one was given.
 */
package com.melrerex.ui.regions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.NetworkCity;
import com.melrerex.androidapp.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class CitiesAdapter extends BaseAdapter {
    /**
     * Receives the city of a tapped row. With a null listener, taps are dropped.
     */
    interface CityClickListener {
        void onCityClicked(NetworkCity city);
    }

    /**
     * ListView needs each row type to lie in 0 to getViewTypeCount() - 1, so with a count of 2
     * these values must stay 0 and 1.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CITY = 1;

    /**
     * Holds String headers and NetworkCity entries in display order. Nothing changes it after the
     * constructor.
     */
    private List<Object> items;
    private CityClickListener listener;

    CitiesAdapter(List<NetworkCity> cities, CityClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
        // Starting from null, the first city adds a header unless its name is null, since
        // StringUtils.equals(null, null) is true. Example: Austin, Allen, Bryan gives "A", Austin,
        // Allen, "B", Bryan. Only adjacent changes count, so an unsorted Austin, Bryan, Allen
        // gives "A", Austin, "B", Bryan, "A", Allen.
        String currentHeader = null;
        // A header item is inserted whenever the first letter of the city name changes
        for (NetworkCity city : cities) {
            // StringUtils.substring does not throw on short input. An empty name yields "", which
            // becomes an empty header, and a null name yields null.
            String header = StringUtils.substring(city.getName(), 0, 1);
            if (!StringUtils.equals(currentHeader, header)) {
                currentHeader = header;
                items.add(currentHeader);
            }
            items.add(city);
        }
    }

    private void notifyCityClicked(NetworkCity city, View view) {
        if (listener != null) {
            listener.onCityClicked(city);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a city, here a header String, maps to TYPE_HEADER.
        Object item = getItem(position);
        if (item instanceof NetworkCity) {
            return TYPE_CITY;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id. It stays stable because the item list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // ListView hands back only a recycled row of the same view type, so each branch can cast
        // the tag to its own holder.
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                return getHeaderView(position, view, viewGroup);
            case TYPE_CITY:
                return getCityView(position, view, viewGroup);
        }
        return null;
    }

    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // The parent is passed for layout params but not attached, because ListView adds the
            // returned row itself.
            view = inflater.inflate(R.layout.regions_item_city_header, viewGroup, false);
            holder = new HeaderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        String header = (String) getItem(position);
        holder.labelText.setText(header);

        return view;
    }

    public View getCityView(int position, View view, ViewGroup viewGroup) {
        CityViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.regions_item_city, viewGroup, false);
            holder = new CityViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }

        NetworkCity item = (NetworkCity) getItem(position);
        // The listener is set again on each bind, so a recycled row reports the city it now shows,
        // not the one it was built for.
        holder.itemView.setOnClickListener(v -> notifyCityClicked(item, v));
        holder.cityNameText.setText(item.getCity());
        holder.listingsCountText.setText(item.getNum_listings());

        return view;
    }


    /**
     * Created once per inflated row. ButterKnife.bind fills the annotated fields from that row.
     */
    static class CityViewHolder {
        View itemView;

        @BindView(R.id.city_name_text) TextView cityNameText;
        @BindView(R.id.listings_count_text) TextView listingsCountText;

        public CityViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder {
        View itemView;

        @BindView(R.id.label_text) TextView labelText;

        public HeaderViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
