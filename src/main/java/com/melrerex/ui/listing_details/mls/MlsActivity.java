/*
 * Shows a web page inside an EmbeddedWebViewFragment. newIntent packs the title, URL, share and
 * print flags and user agent as extras, and onCreate unpacks them to set the toolbar title and
 * build the fragment. The activity keeps a reference to that fragment so onBackPressed can offer
 * it the back press first. onResume logs the same screen-view name that DocumentsActivity uses.
 */
package com.melrerex.ui.listing_details.mls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.web_view.EmbeddedWebViewFragment;
import com.melrerex.helpers.AnalyticsHelper;

import timber.log.Timber;

public class MlsActivity extends BaseActivity2 {

    private static final String EXTRA_TITLE = "TITLE";
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_CAN_SHARE = "canShare";
    private static final String EXTRA_CAN_PRINT = "canPrint";
    private static final String EXTRA_USER_AGENT = "USER_AGENT";

    public static Intent newIntent(Context context, String title, Uri url, boolean canShare, boolean canPrint, String userAgent) {
        Intent intent = new Intent(context, MlsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CAN_SHARE, canShare);
        intent.putExtra(EXTRA_CAN_PRINT, canPrint);
        intent.putExtra(EXTRA_USER_AGENT, userAgent);
        return intent;
    }

    /**
     * Set only in onCreate, so it is null before then; onBackPressed handles that null case.
     */
    private EmbeddedWebViewFragment webViewFragment;

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back press. The default back behaviour runs
        // only when handleBackPressed returns false or no fragment exists yet.
        if(webViewFragment != null) {
            if(!webViewFragment.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mls);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // The URL travels as a Parcelable Uri. Callers must supply one, because url.toString()
        // below throws on null.
        Uri url = getIntent().getParcelableExtra(EXTRA_URL);
        // A missing flag reads as false, so sharing and printing stay off unless the caller turned
        // them on.
        boolean canShare = getIntent().getBooleanExtra(EXTRA_CAN_SHARE, false);
        boolean canPrint = getIntent().getBooleanExtra(EXTRA_CAN_PRINT, false);
        String userAgent = getIntent().getStringExtra(EXTRA_USER_AGENT);
        Timber.i(title);

        toolbar.setTitle(title);
        // The Uri is passed on as a string, along with the other extras as read.
        webViewFragment = EmbeddedWebViewFragment.newInstance(url.toString(), title, canShare, canPrint, userAgent);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, webViewFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "listing-details-mls-info");
    }
}
