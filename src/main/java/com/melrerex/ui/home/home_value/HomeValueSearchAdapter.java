/*
 * Renders HomeValue search results as list rows that show the address split across two lines,
 * reusing row views through a tagged holder.
 */
package com.melrerex.ui.home.home_value;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.HomeValue;
import com.melrerex.androidapp.R;

import java.util.List;

public class HomeValueSearchAdapter extends ArrayAdapter<HomeValue> {

    private final Context context;

    public HomeValueSearchAdapter(Context context, List<HomeValue> objects) {
        // Resource 0 is passed because getView inflates its own layout.
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_item_home_value, null);

            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeValue value = getItem(position);

        // Limit 2 splits only at the first comma: "12 Main St, Springfield, ON" gives "12 Main St"
        // and "Springfield, ON".
        String[] split = value.getAddress().split(",", 2);
        viewHolder.address_one.setText(split[0].trim());

        if (split.length > 1) {
            viewHolder.address_two.setText(split[1].trim());
        } else {
            // Cleared rather than left alone, since a recycled row would otherwise keep the
            // previous address's second line.
            viewHolder.address_two.setText(null);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_address_one)
        TextView address_one;
        @BindView(R.id.tv_address_two)
        TextView address_two;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
