/*
 * Hosts a screen that lists a property's documents. A caller builds the launch Intent with
 * newIntent, which packs the document list and the property detail as extras. onCreate reads those
 * same extras back and hands them to MlsDocumentsFragment, which it places in the layout's
 * fragment container. onResume logs a screen view every time the screen comes back to the
 * foreground.
 */
package com.melrerex.ui.listing_details.mls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrerex.API.models.Document;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;

import java.util.ArrayList;

import timber.log.Timber;

public class DocumentsActivity extends BaseActivity2 {

    /**
     * These keys are shared by newIntent and onCreate; if one side changes without the other,
     * onCreate reads null.
     */
    private static final String EXTRA_DOCUMENTS = "DOCUMENTS";
    private static final String EXTRA_PROPERTY_DETAIL = "PROPERTY_DETAIL";

    public static Intent newIntent(Context context, ArrayList<Document> documents, PropertyDetail propertyDetail) {
        Intent intent = new Intent(context, DocumentsActivity.class);
        intent.putExtra(EXTRA_DOCUMENTS, documents);
        intent.putExtra(EXTRA_PROPERTY_DETAIL, propertyDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        Timber.i("MLS Documents");

        toolbar.setTitle("Documents");
        // replace swaps out whatever sits in R.id.fragment. After recreation, a restored fragment
        // is replaced by a fresh one built from the original intent extras.
        MlsDocumentsFragment fragment = MlsDocumentsFragment.newInstance(getIntent().<Document>getParcelableArrayListExtra(EXTRA_DOCUMENTS), getIntent().<PropertyDetail>getParcelableExtra(EXTRA_PROPERTY_DETAIL));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "listing-details-mls-info");
    }
}
