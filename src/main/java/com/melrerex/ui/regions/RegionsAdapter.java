/*
 * Turns a list of regions into ListView rows, one per region, each with a photo, a title and
 * counts of sale and rent listings. Each row wires three tap targets to the matching listener
 * method: the whole row, its sale block and its rent block. The list is held by reference, and a
 * null list shows as no rows.
 */
package com.melrerex.ui.regions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Network;
import com.melrerex.androidapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

class RegionsAdapter extends BaseAdapter {

    /**
     * Three callbacks let the caller tell a tap on the sale or rent block apart from a tap
     * elsewhere on the row.
     */
    interface RegionActionListener {
        void onSaleClicked(Network region);
        void onRentClicked(Network region);
        void onRegionClicked(Network region);
    }

    private List<Network> regions;
    private RegionActionListener listener;

    RegionsAdapter(List<Network> regions, RegionActionListener listener) {
        this.regions = regions;
        this.listener = listener;
    }

    /**
     * Each notify method drops the event when no listener was given.
     */
    private void notifyRegionClicked(Network region, View view) {
        if (listener != null) {
            listener.onRegionClicked(region);
        }
    }

    private void notifyForSaleClicked(Network region, View view) {
        if (listener != null) {
            listener.onSaleClicked(region);
        }
    }

    private void notifyForRentClicked(Network region, View view) {
        if (listener != null) {
            listener.onRentClicked(region);
        }
    }

    @Override
    public Network getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.regions_item_region, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Network item = getItem(position);
        // All three click listeners are set again on each bind, so a recycled row acts on the
        // region it now shows.
        holder.itemView.setOnClickListener(v -> notifyRegionClicked(item, v));
        // fit() sizes the image to the ImageView's measured bounds, so Picasso waits until the
        // view is laid out before loading.
        Picasso.get()
                .load(item.getImage())
                .fit()
                .into(holder.photo);
        holder.cityNameText.setText(item.getTitle());
        // %d adds no digit grouping: 1234 shows as "1234 Listings", unlike the grouped counts on
        // the details screen.
        holder.forSaleNumber.setText(String.format(Locale.US, "%d Listings", item.getNum_sale()));
        holder.forSaleLayout.setOnClickListener(v -> notifyForSaleClicked(item, v));
        holder.forRentNumber.setText(String.format(Locale.US, "%d Listings", item.getNum_lease()));
        holder.forRentLayout.setOnClickListener(v -> notifyForRentClicked(item, v));

        return view;
    }

    /**
     * Created once per inflated row and kept in the row's tag.
     */
    static class ViewHolder {
        View itemView;
        @BindView(R.id.photo) ImageView photo;
        @BindView(R.id.city_name_text) TextView cityNameText;
        @BindView(R.id.for_sale_layout) RelativeLayout forSaleLayout;
        @BindView(R.id.for_sale_text) TextView forSaleNumber;
        @BindView(R.id.for_rent_layout) RelativeLayout forRentLayout;
        @BindView(R.id.for_rent_text) TextView forRentNumber;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
