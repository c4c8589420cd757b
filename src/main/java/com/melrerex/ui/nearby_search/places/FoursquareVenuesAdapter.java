/*
 * Feeds a list of venues to a ListView, one row per venue showing its name and full address.
 * getView reuses a recycled row when it gets one, reading back the ViewHolder kept in that row's
 * tag. Otherwise it inflates a new row, binds a holder to it and stores the holder in the tag. The
 * adapter keeps the caller's list reference, so getCount and getItem read that list as it
 * currently stands.
 */
package com.melrerex.ui.nearby_search.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.FoursquareVenue;
import com.melrerex.androidapp.R;

import java.util.List;

class FoursquareVenuesAdapter extends BaseAdapter {
    /**
     * The list of Foursquare venues to display
     */
    List<FoursquareVenue> venues;
    /**
     * The layout inflater for row views
     */
    LayoutInflater inflater;

    /**
     * Class constructor
     *
     * @param context context to reference for the {@link LayoutInflater}
     * @param venues  The list of Foursquare venues to display
     */
    public FoursquareVenuesAdapter(Context context, List<FoursquareVenue> venues) {
        this.venues = venues;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FoursquareVenue getItem(int position) {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a venue if the list is reordered.
        return position;
    }

    @Override
    public int getCount() {
        return venues.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null) {
            // Recycled rows were inflated by the branch below, which set this tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing false leaves the row unattached; the ListView adds it, and parent only
            // supplies layout params.
            convertView = inflater.inflate(R.layout.row_item_foursquare_venue, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        FoursquareVenue venue = getItem(position);

        holder.nameText.setText(venue.getName());
        holder.addressText.setText(venue.getFullAddress());

        return convertView;
    }

    /**
     * ViewHolder design pattern for this ListView
     */
    public static class ViewHolder {
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.address_text)
        TextView addressText;

        public ViewHolder(View itemView) {
            // Fills nameText and addressText from itemView by matching ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
