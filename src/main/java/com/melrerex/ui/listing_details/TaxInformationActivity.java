/*
 * Shows a property's tax details, which arrive as a parcelable Tax extra under the key "TAX".
 * onCreate reads that object. bindCountyInfo fills the county title, the county info container and
 * the tax history container from the tax district. bindRateInfo fills the rate title and the rate
 * container from the tax's own info list. Both rely on addInfoRows, which turns each caption/value
 * entry into an inflated row and highlights the total appraisal value row.
 */
package com.melrerex.ui.listing_details;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrerex.API.models.Core.Data;
import com.melrerex.API.models.Core.Tax;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;

import java.util.ArrayList;

public class TaxInformationActivity extends BaseActivity2 {

    /**
     * Set in onCreate before either bind method runs. Both bind methods dereference it and its tax
     * district without a null check.
     */
    Tax tax;

    private void addInfoRows(ArrayList<Data> data, LinearLayout linearLayout) {
        // A null list adds no rows and leaves the container as it is.
        if (data != null)
            for (Data info : data) {
                // Entries with a null or empty caption produce no row, because StringUtils.isEmpty
                // treats null as empty.
                if (org.apache.commons.lang3.StringUtils.isEmpty(info.getCaption()))
                    continue;
                // Inflated with attachToRoot false so the row gets the container's layout params.
                // It is then added explicitly at the end of the loop.
                View row = getLayoutInflater().inflate(R.layout.row_item_tax, linearLayout, false);
                TextView caption = (TextView) row.findViewById(com.melrerex.androidapp.R.id.B);
                TextView value = (TextView) row.findViewById(R.id.value);
                String captionText = info.getCaption();
                caption.setText(captionText);
                value.setText(info.getValue());
                // The match ignores case. For example, "Total Appraisal Value" also gets the light
                // grey background and bold black caption and value.
                if (captionText.equalsIgnoreCase("total appraisal value")) {
                    row.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey));
                    caption.setTypeface(null, Typeface.BOLD);
                    value.setTypeface(null, Typeface.BOLD);
                    caption.setTextColor(ContextCompat.getColor(this, R.color.black));
                    value.setTextColor(ContextCompat.getColor(this, R.color.black));
                }
                linearLayout.addView(row);
            }
    }

    private void bindCountyInfo() {
        ((TextView) findViewById(R.id.tv_county)).setText(tax.getTax_district().getTitle());
        // County info rows go into countyContainer and history rows into taxHistoryContainer, each
        // in list order.
        addInfoRows(tax.getTax_district().getInfo(), (LinearLayout) findViewById(R.id.countyContainer));
        addInfoRows(tax.getTax_district().getTaxhistory(), (LinearLayout) findViewById(R.id.taxHistoryContainer));
    }

    private void bindRateInfo() {
        ((TextView) findViewById(R.id.tv_rates)).setText(tax.getTitle());
        addInfoRows(tax.getTax_info(), (LinearLayout) findViewById(R.id.rateContainer));
    }

    @Override
    protected void onCreate(Bundle inSavedInstance) {
        super.onCreate(inSavedInstance);
        setContentView(R.layout.activity_tax_information);
        toolbar.setTitle("Tax Information");
        // Read after setContentView, so the findViewById calls inside the bind methods find the
        // inflated layout.
        tax = getIntent().getParcelableExtra("TAX");
        bindCountyInfo();
        bindRateInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "tax-information");
    }
}
