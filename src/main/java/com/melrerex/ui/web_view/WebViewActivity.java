/*
 * Opens the web view screen. The static factories pack the title, URL, share and print flags and
 * an optional user agent into intent extras. readIntentExtras, called from the parent's onCreate,
 * reads them back into the parent's fields and shows the fragment.
 */
package com.melrerex.ui.web_view;

import android.content.Context;
import android.content.Intent;

public class WebViewActivity extends AbstractWebViewActivity {

    private static final String TITLE_EXTRA = "TITLE";
    private static final String URL_EXTRA = "URL";
    private static final String ALLOW_SHARE_EXTRA = "ALLOW_SHARE";
    private static final String ALLOW_PRINT_EXTRA = "ALLOW_PRINT";
    private static final String USER_AGENT_EXTRA = "USER_AGENT";

    public static Intent createIntent(Context context, String webViewTitle, String webViewUrl) {
        // Plain variant: no sharing, no printing and the default user agent.
        return createIntentWithOptions(context, webViewTitle, webViewUrl, false, false, null);
    }

    public static Intent createIntentWithPrintOption(Context context, String webViewTitle, String webViewUrl,
            boolean allowShare, boolean allowPrint) {
        return createIntentWithOptions(context, webViewTitle, webViewUrl, allowShare, allowPrint, null);
    }

    public static Intent createIntentWithOptions(Context context, String webViewTitle, String webViewUrl,
            boolean allowShare, boolean allowPrint, String userAgent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, webViewTitle);
        intent.putExtra(URL_EXTRA, webViewUrl);
        intent.putExtra(ALLOW_SHARE_EXTRA, allowShare);
        intent.putExtra(ALLOW_PRINT_EXTRA, allowPrint);
        intent.putExtra(USER_AGENT_EXTRA, userAgent);
        return intent;
    }

    @Override
    public void readIntentExtras() {
        title = getIntent().getStringExtra(TITLE_EXTRA);
        url = getIntent().getStringExtra(URL_EXTRA);
        // A missing flag defaults to false, so the matching menu item stays hidden.
        allowShare = getIntent().getBooleanExtra(ALLOW_SHARE_EXTRA, false);
        allowPrint = getIntent().getBooleanExtra(ALLOW_PRINT_EXTRA, false);
        // A missing user agent stays null, and the fragment then keeps the WebView default.
        userAgent =  getIntent().getStringExtra(USER_AGENT_EXTRA);
        // Must come last, because the fragment copies the fields when it is created.
        showWebViewFragment();
    }
}
