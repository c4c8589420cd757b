/*
 * Renders a list of Property objects as two-line address rows for a selection dialog, reusing row
 * views and their ViewHolder across positions.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Property;
import com.melrerex.androidapp.R;

import java.util.List;

class ListingAddressSelectAdapter extends ArrayAdapter<Property> {
    LayoutInflater inflater;

    ListingAddressSelectAdapter(Context context, List<Property> properties) {
        super(context, R.layout.select_dialog_item_cma_address, properties);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered, and its ViewHolder is
        // stored as the tag so reuse skips the view lookups; this relies on every recycled view
        // coming from this adapter.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_dialog_item_cma_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Property property = getItem(position);
        // Line one reads like "123 Main St (Active)" and line two like "Springfield, IL 62701"; a
        // null getter value prints as the text null.
        holder.addressLineOne.setText(String.format("%s (%s)", property.getAddress(), property.getStatusText()));
        holder.addressLineTwo.setText(String.format("%s, %s %s", property.getCity(), property.getState(), property.getZip()));
        return convertView;
    }

    /**
     * Holds the two TextViews for one row, bound once in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.address_line_one) TextView addressLineOne;
        @BindView(R.id.address_line_two) TextView addressLineTwo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
