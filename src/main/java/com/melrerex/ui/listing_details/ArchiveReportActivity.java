/*
 * Loads a listing's change archive by id and MLS organization, then renders one section per
 * listing, with a row for each recorded change. When the caller passed a pending intent, it also
 * adds a button that sends it. onCreate reads the three extras and starts the load. On success the
 * archive is stored and renderArchive rebuilds the layout from scratch; on failure the error view
 * is shown. The organization id decides each row's layout and the pending intent decides whether
 * the button appears, so onCreate sets both before any result can arrive.
 */
package com.melrerex.ui.listing_details;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.ListingArchive;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.r82;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.apache.commons.lang3.StringUtils;

import java.util.Locale;

import timber.log.Timber;

public class ArchiveReportActivity extends BaseActivity2 {

    private static final String HAR_ID_EXTRA = "HAR_ID";
    private static final String MLS_ORG_ID_EXTRA = "MLS_ORG_ID";
    private static final String MATRIX_INTENT_EXTRA = "MATRIX_INTENT";

    private int mlsOrgId;
    private PendingIntent matrixIntent;

    private ListingArchive archive;

    /**
     * If an id extra is missing, onCreate reads it as -1. A null pending intent means
     * renderArchive adds no button.
     */
    public static Intent newIntent(Context context, int harId, int mlsOrgId,
                                   PendingIntent matrixIntent) {
        return new Intent(context, ArchiveReportActivity.class)
                .putExtra(HAR_ID_EXTRA, harId)
                .putExtra(MLS_ORG_ID_EXTRA, mlsOrgId)
                .putExtra(MATRIX_INTENT_EXTRA, matrixIntent);
    }

    @SuppressWarnings("deprecation")
    private static Spanned toSpanned(String html) {
        return Build.VERSION.SDK_INT >= 24 ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new r82()) :
                Html.fromHtml(html, null, new r82());
    }

    @BindView(com.melrerex.androidapp.R.id.progressBar)
    SmoothProgressBar progressBar;

    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;

    @BindView(R.id.error_view)
    ErrorView errorView;

    @BindView(com.melrerex.androidapp.R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.archiveLayout)
    LinearLayout archiveLayout;

    /**
     * Maps raw field names to labels. Anything other than ListPrice or Status, including null,
     * becomes "Change".
     */
    private String fieldLabel(String field) {
        if (StringUtils.equals(field, "ListPrice")) return "Price Change";
        if (StringUtils.equals(field, "Status")) return "Status Change";
        return "Change";
    }

    private View createDataRow(ViewGroup container, ListingArchive.ListingData data, int idx, int rowCount) {
        View view = getLayoutInflater().inflate(R.layout.row_archive_item, container, false);

        String field = fieldLabel(data.field());
        String oldValue = data.oldValue();
        String value = data.newValue();
        // Values are reformatted only when the label is a price change and both values parse as
        // numbers. For example, "250000" becomes "$250,000", rounded to whole dollars.
        if (field.equalsIgnoreCase("price change")
                && AppUtils.isNumber(oldValue)
                && AppUtils.isNumber(value)) {
            oldValue = String.format(Locale.US, "$%,.0f", Double.parseDouble(oldValue));
            value = String.format(Locale.US, "$%,.0f", Double.parseDouble(value));
        }

        // Organization 7 moves the guideline to 0, hides the days columns and shows the date
        // alone. Other organizations show days on market and "<date> - $250,000" for a price of
        // 250000.
        if (isSpecialLayout()) {
            Guideline leftGuideline = view.findViewById(R.id.left_guideline);
            leftGuideline.setGuidelineBegin(0);
            view.findViewById(R.id.txt_days).setVisibility(View.GONE);
            view.findViewById(R.id.lbl_days).setVisibility(View.GONE);
            view.findViewById(R.id.divider_days).setVisibility(View.GONE);

            TextView datePriceView = view.findViewById(R.id.txt_date_price);
            datePriceView.setText(data.date());
        } else {
            TextView daysMarketView = view.findViewById(R.id.txt_days);
            daysMarketView.setText(String.valueOf(data.dom()));
            TextView datePriceView = view.findViewById(R.id.txt_date_price);
            datePriceView.setText(
                    String.format(Locale.US, "%s - $%,d", data.date(), data.price()));
        }

        TextView typeView = view.findViewById(R.id.txt_type);
        typeView.setText(field);

        // With no old value, only the new value is shown. Otherwise, "$250,000" and "$240,000"
        // render as a struck-through "$250,000" followed by " - $240,000".
        if (StringUtils.isEmpty(oldValue)) {
            TextView valueView = view.findViewById(R.id.txt_value);
            valueView.setText(value);
        } else {
            String valueTemplate = "<s>%s</s> - %s";
            String valueHtml = String.format(valueTemplate, oldValue, value);
            TextView valueView = view.findViewById(R.id.txt_value);
            valueView.setText(toSpanned(valueHtml));
        }

        // Only the last row hides its divider. With three rows, the row at idx 2 is the one
        // without a divider.
        if (idx == rowCount - 1) {
            View divider = view.findViewById(com.melrerex.androidapp.R.id.divider);
            divider.setVisibility(View.GONE);
        }

        return view;
    }

    private View createListingSection(ViewGroup container, ListingArchive.Listing listing) {
        View view = getLayoutInflater().inflate(R.layout.row_archive_section, container, false);

        TextView mlsIdView = view.findViewById(R.id.txt_mls);
        TextView typeView = view.findViewById(R.id.txt_property_type);
        LinearLayout listLayout = view.findViewById(R.id.list_items);
        mlsIdView.setText(String.format("MLS# %s", listing.mlsNumber()));
        typeView.setText(listing.propertyType());

        // Each row receives its index and the list size, so that createDataRow can tell which row
        // comes last.
        for (ListingArchive.ListingData data : listing.getData()) {
            final View rowView = createDataRow(
                    listLayout,
                    data,
                    listing.getData().indexOf(data),
                    listing.getData().size());

            listLayout.addView(rowView);
        }

        return view;
    }

    private View createMatrixButton(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.row_archive_matrix_button, container, false);

        view.setOnClickListener(this::onMatrixClick);

        return view;
    }

    // MLS organization 7 rows show only the date, without days on market or price
    private boolean isSpecialLayout() {
        return mlsOrgId == 7;
    }

    /**
     * If the pending intent was cancelled, the exception is only logged and the click has no other
     * effect.
     */
    private void onMatrixClick(View view) {
        try {
            matrixIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Timber.e(e);
        }
    }

    private void onArchiveLoaded(ListingArchive archive) {
        this.archive = archive;

        renderArchive();
    }

    /**
     * Reports the error, shows the error view and hides the progress bar. The empty layout and the
     * scroll view are left unchanged.
     */
    private void onLoadError(Throwable err) {
        AppUtils.reportError(err);

        errorView.setError(err);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Clearing the layout first means a second render replaces the old sections instead of
     * appending to them. A null archive, a null listings list and an empty listings list all show
     * the empty layout, and the progress bar is hidden in every case.
     */
    private void renderArchive() {
        archiveLayout.removeAllViews();

        if (archive == null || archive.listings() == null || archive.listings().isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            for (ListingArchive.Listing listing : archive.listings()) {
                final View sectionView = createListingSection(archiveLayout, listing);

                archiveLayout.addView(sectionView);
            }

            // The button is appended after all sections, and only when there are listings and a
            // pending intent was supplied.
            if (matrixIntent != null) {
                final View matrixButton = createMatrixButton(archiveLayout);

                archiveLayout.addView(matrixButton);
            }

            scrollView.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_archive_report);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        final int harId = getIntent().getIntExtra(HAR_ID_EXTRA, -1);
        mlsOrgId = getIntent().getIntExtra(MLS_ORG_ID_EXTRA, -1);
        matrixIntent = getIntent().getParcelableExtra(MATRIX_INTENT_EXTRA);
        // The progress bar stays visible until one of the two subscription callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The result passes through RxSchedulers.applySchedulers and the base class's j0
        // transformer before onArchiveLoaded or onLoadError runs.
        DataRepository.getInstance()
                .getListingArchive(harId, mlsOrgId)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(j0())
                .subscribe(
                        this::onArchiveLoaded,
                        this::onLoadError
                );
    }
}
