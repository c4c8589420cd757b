/*
 * Shows one URL in a WebView and adds menu actions for refresh, stop, share and print. onCreate
 * reads the values that newInstance put into the arguments. onContentViewCreated applies the
 * WebView settings and callbacks, and onViewCreated loads the page; for logged-in users, some
 * hosts are opened through a quick-login URL. The WebViewClient callbacks update the loading and
 * pageFinished flags and invalidate the menu, so onPrepareOptionsMenu can choose which items to
 * show. PDF downloads open a separate viewer activity, and sharing first fetches a share URL from
 * the repository.
 */
package com.melrerex.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.melrerex.HARApplication;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.RequestHeaders;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.pdf_viewer.PdfViewerActivity;
import com.instabug.all.R;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EmbeddedWebViewFragment extends BaseFragment {

    @BindView(R.id.progressBar)
    SmoothProgressBar mProgressBar;
    @BindView(com.melrerex.androidapp.R.id.webView)
    WebView mWebView;

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";
    private static final String CAN_SHARE_KEY = "canShare";
    private static final String CAN_PRINT_KEY = "canPrint";
    private static final String USER_AGENT_KEY = "USER_AGENT";

    private String url;
    private String title;
    private boolean canShare;
    private boolean canPrint;
    private String userAgent;

    /**
     * loading is true between onPageStarted and onPageFinished; pageFinished becomes true when a
     * page completes and resets when the next one starts. Both change only while the fragment is
     * visible.
     */
    private boolean loading = false;
    private boolean pageFinished = false;

    /*
     *  Actions
     */

    private void printPage() {
        PrintManager printManager = (PrintManager) getLifecycleActivity().getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter;
        // The adapter renders what the WebView currently shows, and the title also names the print
        // job; a failure inside print is only logged.
        printAdapter = mWebView.createPrintDocumentAdapter(title);
        try {
            printManager.print(title, printAdapter, new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Uses an exact, case-sensitive host comparison, so subdomains or different letter case do not
     * match; a URL without a host returns false.
     */
    private boolean isAllowedHost(String url) {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        if (uri.getHost() != null) {
            if (uri.getHost().equals("www.listings-portal.example")) {
                return true;
            }
            if (uri.getHost().equals("api.realty-portal.example")) {
                return true;
            }
        }

        return false;
    }

    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        if (mWebView == null) {
            return;
        }
        // Only PDFs are handled: loading stops and the URL and title are passed to
        // PdfViewerActivity; any other mimetype is ignored.
        if (mimetype.equalsIgnoreCase("application/pdf")) {
            mWebView.stopLoading();
            Intent intent = new Intent(getLifecycleActivity(), PdfViewerActivity.class);
            intent.putExtra(TITLE_KEY, title);
            intent.putExtra("URL", url);
            startActivity(intent);
        }
    }

    private void shareUrl(String shareUrl) throws Throwable {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // For title T and URL U, the text is T, a newline, then U.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", title, shareUrl));
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, "Share Page"));
    }

    private void showShareError(Throwable error) throws Throwable {
        Toast.makeText(getContext(), AppUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT).show();
    }

    /**
     * Values go into the arguments bundle rather than into fields, so they survive the fragment
     * being recreated; onCreate reads them back under the same keys.
     */
    public static EmbeddedWebViewFragment newInstance(String url, String title, boolean canShare, boolean canPrint,
            String userAgent) {
        EmbeddedWebViewFragment webViewFragment = new EmbeddedWebViewFragment();

        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        args.putBoolean(CAN_SHARE_KEY, canShare);
        args.putBoolean(CAN_PRINT_KEY, canPrint);
        args.putString(USER_AGENT_KEY, userAgent);
        webViewFragment.setArguments(args);

        return webViewFragment;
    }

    private void configureWebView() {
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = mWebView.getSettings();
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // With no cache, every load and reload goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A null or empty user agent keeps the WebView's default string.
        if(StringUtils.isNotEmpty(userAgent) ) {
            mWebView.getSettings().setUserAgentString(userAgent);
        }
        if (getLifecycleActivity() != null) {
            ApplicationInfo info = getLifecycleActivity().getApplicationInfo();
            if ((0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                // This switch is static and applies to every WebView in the process; it is turned
                // on only for debuggable builds.
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The isVisible check keeps late callbacks from touching views or the activity
                // after the fragment is hidden or detached; such callbacks leave the flags
                // unchanged.
                if (isVisible()) {
                    mProgressBar.setVisibility(View.GONE);
                    loading = false;
                    pageFinished = true;
                    // Invalidating the menu triggers onPrepareOptionsMenu, which swaps stop and
                    // refresh and re-evaluates print.
                    getLifecycleActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isVisible()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    loading = true;
                    pageFinished = false;
                    getLifecycleActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (isVisible()) {
                    // For the two recognised hosts, a bundled error page is loaded and history is
                    // cleared; failures on other hosts only produce a toast.
                    if (isAllowedHost(failingUrl)) {
                        view.loadUrl("file:///android_asset/error.html");
                        view.clearHistory();
                    } else {
                        Toast.makeText(getLifecycleActivity(), "Network connection issue.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself. Other schemes, such
                // as mailto: or tel:, go to an app that can handle them; if no app can, or the
                // fragment is not added, the WebView is left to try.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivityInfo(HARApplication.getInstance().getPackageManager(), 0) != null && isAdded()) {
                        startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });

        // The method reference matches the DownloadListener callback signature.
        mWebView.setDownloadListener(this::onDownloadRequested);
    }

    private void startShare() {
        // The chain fetches the share URL, applies the schedulers, shows a progress message while
        // waiting and ends with the fragment's lifecycle. It then calls shareUrl on success or
        // shows a toast on error.
        DataRepository.getInstance().getShareUrl(url).toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Preparing sharing url…"))
                .compose(bindToLifecycle())
                .subscribe(this::shareUrl, this::showShareError);
    }

    /*
     *  Public API
     */

    public boolean goBackInWebView() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }


    /*
     *  Life cycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments from newInstance; a fragment created any other way has no arguments
        // bundle to read.
        url = getArguments().getString(URL_KEY);
        title = getArguments().getString(TITLE_KEY);
        canShare = getArguments().getBoolean(CAN_SHARE_KEY);
        canPrint = getArguments().getBoolean(CAN_PRINT_KEY);
        userAgent = getArguments().getString(USER_AGENT_KEY);

        // Without this call, the two options-menu callbacks below are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.melrerex.androidapp.R.menu.embedded_web_view_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case com.melrerex.androidapp.R.id.menu_print:
                printPage();
                return true;
            case com.melrerex.androidapp.R.id.menu_refresh:
                mWebView.reload();
                return true;
            case com.melrerex.androidapp.R.id.menu_share:
                startShare();
                return true;
            case com.melrerex.androidapp.R.id.menu_stop:
                mWebView.stopLoading();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and resume its own page processing
        // along with the fragment.
        mWebView.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Stop and refresh are never shown together; for example, while loading is true, stop
        // shows and refresh hides.
        menu.findItem(com.melrerex.androidapp.R.id.menu_stop).setVisible(loading);
        menu.findItem(com.melrerex.androidapp.R.id.menu_refresh).setVisible(!loading);
        menu.findItem(com.melrerex.androidapp.R.id.menu_share).setVisible(canShare);
        // Print needs both the flag and a finished page, so it stays hidden until the current page
        // completes.
        menu.findItem(com.melrerex.androidapp.R.id.menu_print).setVisible(canPrint && pageFinished);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.i("URL: %s", url);

        Uri uri = Uri.parse(url);

        // equalsAny returns false for a null host, so URLs without a host take the plain path.
        if (UserSession.isLoggedIn() && StringUtils.equalsAny(uri.getHost(), "www.realty-portal.example", "www-test.realty-portal.example", "members.realty-portal.example")) {
            // The original URL is percent-encoded as nexturl, so its own ?, & and = characters
            // cannot split the outer query.
            String urlString = "https://api.realty-portal.example/quicklogin?id=" + UserSession.getUserId() + "&nexturl=" + Uri.encode(url);
            // Extra headers are built from the path that follows the domain
            mWebView.loadUrl(urlString, RequestHeaders.INSTANCE.buildHeaders(urlString.substring(urlString.indexOf("realty-portal.example") + 21)));
        } else {
            // Other URLs load directly, without extra headers.
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(com.melrerex.androidapp.R.layout.fragment_embedded_web_view, container, false);
    }

    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        // WebView settings and clients are applied once the content view exists.
        configureWebView();
    }
}
