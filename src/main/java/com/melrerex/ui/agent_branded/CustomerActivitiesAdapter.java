/*
 * Backs a ListView of CustomerActivity rows over the list the caller passes, kept by reference.
 * getView reuses recycled rows through a ViewHolder stored in the view tag, colors a flag by
 * activity type and fills in the text and the formatted date. Positions double as item ids.
 */
package com.melrerex.ui.agent_branded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.CustomerActivity;
import com.melrerex.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

class CustomerActivitiesAdapter extends BaseAdapter {
    private List<CustomerActivity> items;
    private LayoutInflater inflater;
    /**
     * Shared by every adapter instance: abbreviated month, day, four-digit year, then 12-hour time
     * with an AM/PM marker, in US English whatever the device locale.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy, h:mm a", Locale.US);

    CustomerActivitiesAdapter(final Context context, final List<CustomerActivity> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CustomerActivity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a row only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A new row gets a ViewHolder in its tag; a recycled convertView already carries one,
        // which spares the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_customer_activity, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CustomerActivity item = getItem(position);
        // A switch on a String throws NullPointerException when getType() is null, so each item
        // needs a type. Known types pick a colored flag; any other value clears the background
        // with resource 0, which also removes a color left on a recycled row.
        switch (item.getType()) {
            case "accepted":
                holder.typeFlag.setBackgroundResource(R.drawable.bg_customer_activity_rounded_red);
                break;
            case "bookmark":
                holder.typeFlag.setBackgroundResource(R.drawable.bg_customer_activity_rounded_yellow);
                break;
            case "savedsearch":
                holder.typeFlag.setBackgroundResource(R.drawable.bg_customer_activity_rounded_blue);
                break;
            case "recommend":
                holder.typeFlag.setBackgroundResource(R.drawable.bg_customer_activity_rounded_green);
                break;
            default:
                holder.typeFlag.setBackgroundResource(0);
                break;
        }

        holder.contentText.setText(item.getText());
        // A null date sets null text, which clears any date left on a recycled row.
        holder.dateText.setText(item.getDate() == null ? null : dateFormat.format(item.getDate()));

        return view;
    }

    /**
     * Holds a row's three views; ButterKnife.bind fills the annotated fields from the row passed
     * in.
     */
    public static class ViewHolder {
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.date_text)
        TextView dateText;
        @BindView(R.id.type_flag)
        View typeFlag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
