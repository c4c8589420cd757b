/*
 * Hosts a WebView that loads one page given through the fragment arguments, with a toolbar menu
 * for reload, stop, share and print. The companion factories pack the title, URL, sharing and
 * printing flags and user agent into the arguments, and onCreate reads them back. onViewCreated
 * configures the WebView, then either loads the URL or restores saved state. Signed-in users on
 * certain hosts are routed through a quick-login URL first. The WebViewClient callbacks set the
 * loading and finished flags that updateMenu reads, while deep links and PDF downloads are handed
 * to other screens instead of the WebView.
 */
package com.melrerex.ui.web_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.WebViewFragmentBinding
import com.melrerex.Utils.RequestHeaders
import com.melrerex.Utils.UserSession
import com.melrerex.helpers.HarDeepLinkHelper
import com.melrerex.parseUri
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * As an ActionModeListener it reports action modes as not dismissible and leaves their start and
 * finish to the base behaviour.
 */
class WebViewFragment : BaseFragment2(R.layout.web_view_fragment), ActionModeListener {
    private val binding by fragmentViewBinding(WebViewFragmentBinding::bind)

    private lateinit var title: String
    private lateinit var url: String
    private var allowSharing = false
    private var allowPrinting = false
    private var userAgent: String? = null
    /**
     * loading is true from onPageStarted until onPageFinished. finished becomes true only after
     * onPageFinished and gates the print item, so printing is offered only for a fully loaded
     * page.
     */
    private var loading = false
    private var finished = false

    /**
     * Filled by WebView.saveState on every pause of the view lifecycle. It stays null until the
     * first pause, and while it is null onSaveInstanceState adds nothing extra.
     */
    private var savedState: Bundle? = null

    /**
     * Registered enabled in onCreate. While the WebView has history it takes the back press to go
     * back one page. Otherwise it disables itself before re-dispatching, or the dispatcher would
     * hand the press straight back to this same callback.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    /**
     * Always returns false, whatever the mode.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing title or URL arguments fall back to empty strings, so both lateinit properties
        // are set before onViewCreated reads them.
        title = requireArguments().getString(TITLE) ?: ""
        url = requireArguments().getString(URL) ?: ""
        allowSharing = requireArguments().getBoolean(ALLOW_SHARING)
        allowPrinting = requireArguments().getBoolean(ALLOW_PRINTING)
        userAgent = requireArguments().getString(USER_AGENT)

        // Passing this fragment as the owner ties the callback to its lifecycle, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume and pause to the WebView so its page processing follows the fragment.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copies the WebView state captured at the last view pause instead of calling saveState
        // here. The copy is what onViewCreated later receives as savedInstanceState for
        // restoreState.
        savedState?.let { outState.putAll(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so a new view starts with stop and print
        // hidden until its own page callbacks arrive.
        loading = false
        finished = false

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.toolbar.inflateMenu(R.menu.web_view_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        updateMenu()

        // Observes the view lifecycle rather than the fragment's, so state is captured on each
        // view pause and the WebView is destroyed together with its view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                savedState = Bundle()
                binding.webView.saveState(savedState!!)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                binding.webView.destroy()
            }
        })

        setupWebView()

        // A fresh start loads the URL; a re-created view restores the saved history instead of
        // loading again.
        if (savedInstanceState == null) {
            Timber.i("URL: %s", url)

            // Only a signed-in user whose URL host exactly matches one of the three listed hosts
            // goes through quick-login, with the original URL encoded as nexturl. Any other host,
            // or a signed-out user, loads the URL directly.
            if (UserSession.isLoggedIn() && StringUtils.equalsAny(Uri.parse(url).host, "www.homes.example", "www-v2-test.homes.example", "members.homes.example")) {
                val loginUrl = "https://api.homes.example/quicklogin?id=${UserSession.getUserId()}&nexturl=${Uri.encode(url)}"
                binding.webView.loadUrl(
                    loginUrl,
                    // headers are built from the part of the URL after the domain
                    RequestHeaders.buildHeaders(loginUrl.substring(loginUrl.indexOf("homes.example") + 13))
                )
            } else {
                binding.webView.loadUrl(url)
            }
        } else {
            binding.webView.restoreState(savedInstanceState)
        }
    }

    /**
     * Sets the toolbar top margin to the status-bar top inset. The WebView gets a bottom margin of
     * the status-bar bottom inset plus the system-bar bottom inset, and left and right margins are
     * kept. For example, a 24 px status bar and 48 px navigation bar give a toolbar top margin of
     * 24 and a WebView bottom margin of 0 + 48 = 48. The insets are returned unchanged.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val statusBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.statusBars())

        val systemBarsBottom = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
            setMargins(leftMargin, statusBars.top, rightMargin, bottomMargin)
            // Reassigning the params makes the view request a new layout with the changed margins.
            binding.toolbar.layoutParams = this
        }
        (binding.webView.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(leftMargin, topMargin, rightMargin,
                statusBars.bottom + systemBarsBottom.bottom)
            binding.webView.layoutParams = this
        }

        return insets
    }

    /**
     * The toolbar's up button skips WebView history: disabling the callback first makes the
     * dispatched press leave the screen rather than go back one page.
     */
    private fun onNavigationClicked(v: View) {
        backCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Runs once after inflation and again on each page start and finish while visible. Stop and
     * reload swap with loading, and print shows only when printing is allowed and a page has
     * finished.
     */
    private fun updateMenu() {
        binding.toolbar.menu.apply {
            findItem(R.id.stop).isVisible = loading
            findItem(R.id.reload).isVisible = !loading
            findItem(R.id.share).isVisible = allowSharing
            findItem(R.id.print).isVisible = allowPrinting && finished
        }
    }

    /**
     * Returns true for the four handled items and false for any other, so unhandled items reach
     * other listeners.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reload -> {
                binding.webView.reload()
                return true
            }

            R.id.stop -> {
                binding.webView.stopLoading()
                return true
            }

            R.id.share -> {
                shareLink()
                return true
            }

            R.id.print -> {
                printPage()
                return true
            }
        }

        return false
    }

    // Only errors from our own servers get the bundled error page
    private fun isOwnServerUrl(url: String): Boolean {
        // Compares the exact host, so other subdomains and URLs without a host give false.
        val uri = Uri.parse(url) ?: return false
        return uri.host == "www.listings.example" || uri.host == "api.homes.example"
    }

    /**
     * The print adapter renders the WebView's current content under the page title and is handed
     * to the system print service with default attributes. Any exception from print is logged
     * rather than propagated.
     */
    private fun printPage() {
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
        val adapter = binding.webView.createPrintDocumentAdapter(title)

        try {
            printManager.print(title, adapter, PrintAttributes.Builder().build())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Third-party cookies are accepted for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.apply {
            saveFormData = false
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Every load is fetched from the network without using the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Force-dark settings apply only up to API level S_V2, and each one only when the
            // installed WebView reports the feature. Night mode on maps to FORCE_DARK_ON; off or
            // undefined maps to FORCE_DARK_OFF. The strategy limits darkening to the page's own
            // dark theme.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                        Configuration.UI_MODE_NIGHT_NO ->
                            WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_OFF)

                        Configuration.UI_MODE_NIGHT_YES ->
                            WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_ON)
                    }
                }

                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(this, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
                }
            }
        }

        // A null or empty user-agent argument keeps the WebView's default string.
        if (StringUtils.isNotEmpty(userAgent)) {
            binding.webView.settings.userAgentString = userAgent
        }

        // Content debugging is enabled only for debuggable builds; the static call applies to
        // every WebView in the process.
        if ((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Callbacks that arrive while the fragment is not visible are ignored, so the
                // progress bar and menu are touched only when shown.
                if (isVisible) {
                    binding.progressBar.progress = newProgress
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (isVisible) {
                    binding.progressBar.setVisible(true)
                    loading = true
                    finished = false
                    updateMenu()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (isVisible) {
                    binding.progressBar.setVisible(false)
                    loading = false
                    finished = true
                    updateMenu()
                }
            }

            // Failures on the two hosts accepted by isOwnServerUrl replace the page with the
            // bundled error asset. Clearing history keeps back from returning to the failing URL.
            // Any other failure keeps the page and shows a short toast.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (isVisible) {
                    binding.progressBar.setVisible(false)
                    if (isOwnServerUrl(failingUrl)) {
                        view.loadUrl("file:///android_asset/error.html")
                        view.clearHistory()
                    } else {
                        Toast.makeText(requireContext(), R.string.loadErrorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // URLs that HarDeepLinkHelper parses are posted to DeepLinkRelay and never loaded.
            // Schemes other than http and https go to an external app when one resolves the intent
            // and the fragment is attached. Everything else returns false, so the WebView loads
            // it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = parseUri(url)

                val deepLink = uri?.let { HarDeepLinkHelper.parse(it) }
                if (deepLink != null) {
                    DeepLinkRelay.post(deepLink)
                    return true
                }

                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // If no app resolves the intent or the fragment is detached, false leaves the
                    // URL to the WebView.
                    return if (intent.resolveActivityInfo(requireContext().packageManager, 0) != null && isAdded) {
                        startActivity(intent)
                        true
                    } else {
                        false
                    }
                }

                return false
            }
        }

        binding.webView.setDownloadListener(::onDownloadRequested)
    }

    /**
     * Only PDF MIME types are acted on, and any other download is ignored. Loading stops, and when
     * the PDF is this fragment's own URL, the screen is first popped with the back callback
     * disabled. The PDF viewer is then pushed onto the tab container under the same title.
     */
    private fun onDownloadRequested(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        if (mimeType.equals("application/pdf", ignoreCase = true)) {
            binding.webView.stopLoading()

            if (url == this.url) {
                backCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            requireTabContainer()
                .addFragmentToStack(
                    PdfViewerFragment.create(title, parseUri(url)!!)
                )
        }
    }

    /**
     * Removes every appview query parameter, so a URL ending "?id=1&appview=1" is shared ending
     * "?id=1". If OkHttp cannot parse the URL as http or https, the method returns without
     * sharing.
     */
    private fun shareLink() {
        val url = this.url
            .toHttpUrlOrNull()?.newBuilder()
            ?.removeAllQueryParameters("appview")
            ?.toString() ?: return

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, title + "\n" + url)
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Wraps the send intent in a chooser so the user picks the target app each time.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.shareChooserTitle)))
    }

    /**
     * Keys shared by the factories that write the arguments bundle and onCreate that reads it.
     */
    companion object {
        private const val TITLE = "TITLE"
        private const val URL = "URL"
        private const val ALLOW_SHARING = "ALLOW_SHARING"
        private const val ALLOW_PRINTING = "ALLOW_PRINTING"
        private const val USER_AGENT = "USER_AGENT"

        /**
         * Accepts a Uri, converts it to a string and defers to newInstanceWithUrl.
         */
        fun newInstance(
            title: String, url: Uri,
            allowSharing: Boolean = false,
            allowPrinting: Boolean = false,
            userAgent: String? = null
        ): WebViewFragment {
            return newInstanceWithUrl(title, url.toString(), allowSharing, allowPrinting, userAgent)
        }

        /**
         * Puts every option into the arguments bundle, so the values survive when the fragment
         * manager re-creates the fragment. A null user agent is stored as null and leaves the
         * WebView default in place.
         */
        fun newInstanceWithUrl(
            title: String, url: String,
            allowSharing: Boolean = false,
            allowPrinting: Boolean = false,
            userAgent: String? = null
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = bundleOf(
                    TITLE to title,
                    URL to url,
                    ALLOW_SHARING to allowSharing,
                    ALLOW_PRINTING to allowPrinting,
                    USER_AGENT to userAgent,
                )
            }
        }
    }
}
