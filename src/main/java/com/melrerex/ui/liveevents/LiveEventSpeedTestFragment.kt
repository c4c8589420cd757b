/*
 * Runs a web-based connection speed test for a live event and sends the user onward based on the
 * result. On view creation the fragment sets up a WebView, registers a JavaScript bridge under the
 * name "Android", and loads the test page with the event's ids as query parameters. When the page
 * finishes loading, SpeedTestWebViewClient injects a script that passes the measured upload speed
 * to SpeedTestJsInterface. The interface switches to the UI thread and calls showSpeedTestResult.
 * That method shows the next button and, for slow results, a dialog whose buttons either open the
 * event details or go back.
 */
package com.melrerex.ui.liveevents

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveOpenHouseFragmentSpeedTestBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import com.melrerex.ui.liveevents.streaming.HomeValuesDialogComponent
import okhttp3.HttpUrl

class LiveEventSpeedTestFragment : BaseFragment2(R.layout.live_open_house_fragment_speed_test), ActionModeListener {

    private val binding by fragmentViewBinding(LiveOpenHouseFragmentSpeedTestBinding::bind)

    private lateinit var liveEventDetails: LiveEventDetails

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without newInstance, because only that path
        // puts LiveEventDetails into the arguments.
        liveEventDetails = requireArguments().getParcelable<LiveEventDetails>(ARG_LIVE_EVENT_DETAILS)!!
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView stops its page work while the screen is hidden. The status bar flag
        // is false while this screen is visible and goes back to true when it pauses.
        binding.webView.onPause()
        setLightStatusBar(true)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        setLightStatusBar(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener keeps the toolbar and WebView clear of the system bars; onApplyWindowInsets
        // does the measuring.
        view.setOnApplyWindowInsetsListener { view, windowInsets -> onApplyWindowInsets(view, windowInsets) }
        with (binding) {
            toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
            nextButton.setOnClickListener { view -> onNextClick(view) }
        }
        // The next button stays hidden until showSpeedTestResult receives a speed from the page.
        ViewUtils.setVisible(binding.nextButton, false)
        // The WebView is destroyed when the view lifecycle ends, so a recreated view never reuses
        // a destroyed WebView.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.webView.destroy()
            }
        })
        with (binding.webView) {
            webChromeClient = WebChromeClient()
            with (settings) {
                saveFormData = false
                displayZoomControls = false
                javaScriptEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                allowFileAccess = true
                loadWithOverviewMode = true
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webViewClient = SpeedTestWebViewClient()
            // The "Android" name must match the object the injected script calls, or the result
            // never reaches the fragment.
            addJavascriptInterface(SpeedTestJsInterface(this@LiveEventSpeedTestFragment), "Android")
        }

        // The query carries both event ids and sets testmode to "0". The numeric id becomes text
        // through the string template.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("events.example")
            .addPathSegment("v1")
            .addPathSegment("speedtest")
            .addQueryParameter("event_id", "${liveEventDetails.id}")
            .addQueryParameter("live_event_id", liveEventDetails.liveEventId)
            .addQueryParameter("api_key", "YOUR_API_KEY")
            .addQueryParameter("testmode", "0")
            .build()

        binding.webView.loadUrl(url.toString())
    }

    private fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openLiveEventDetails() {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named BACK_STACK_NAME and everything
        // above it are popped before the details component is pushed, which takes the speed test
        // off the stack.
        requireTabContainer().childFragmentManager.popBackStack(BACK_STACK_NAME, 1)
        requireTabContainer().addFragmentToStack(HomeValuesDialogComponent.newInstance(liveEventDetails))
    }

    private fun showSpeedTestResult(mbps: Float) {
        ViewUtils.setVisible(binding.nextButton, true)
        // The threshold is in Mbps. For example, 0.9 shows the slow-connection dialog, while 3.2
        // only shows the next button.
        if (mbps < 1.5) {
            MaterialAlertDialogBuilder(requireActivity()).run {
                setTitle(R.string.live_events_speed_test_slow_title)
                val message = getString(R.string.live_events_speed_test_slow_message, mbps.toString())
                setMessage(message)
                setPositiveButton(R.string.live_events_speed_test_slow_continue, ::onRetryConfirmed)
                setNegativeButton(R.string.live_events_speed_test_slow_back, ::onRetryCancelled)
                // The dialog cannot be cancelled, so the user must pick a button: positive opens
                // the details, negative goes back.
                setCancelable(false)
            }.show()
        }
    }

    private fun onRetryConfirmed(di: DialogInterface, i: Int) {
        openLiveEventDetails()
    }

    private fun onRetryCancelled(di: DialogInterface, i: Int) {
        navigateBack()
    }

    /**
     * Example: with a 24px status bar and a 48px navigation bar, the toolbar's top margin becomes
     * 24 and the WebView's bottom padding becomes 48, and the other sides keep their values. The
     * insets are returned unchanged, so they are not consumed.
     */
    private fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        with (binding.toolbar) {
            updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, systemBarsInsets.top, rightMargin, bottomMargin)
            }
        }
        with (binding.webView) {
            setPadding(paddingLeft, paddingTop, paddingRight, systemBarsInsets.bottom)
        }

        return insets
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun onNextClick(view: View) {
        openLiveEventDetails()
    }

    companion object {
        const val BACK_STACK_NAME = "LIVE_EVENTS_SPEED_TEST_BACK_STACK_NAME"
        private const val ARG_LIVE_EVENT_DETAILS = "LIVE_EVENT_DETAILS"

        fun newInstance(liveEventDetails: LiveEventDetails): LiveEventSpeedTestFragment {
            return LiveEventSpeedTestFragment().apply {
                val args = bundleOf(ARG_LIVE_EVENT_DETAILS to liveEventDetails)
                arguments = args
            }
        }
    }

    class SpeedTestWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Only the speed-test page with a non-null view gets the script. Other navigations are
            // left alone.
            if (url != null && url.startsWith("https://events.example/v1/speedtest") && view != null) {
                // Hooks the page's completion callback so the measured upload speed reaches the app
                val script = """
                        if ($('.btn--prominent').length > 0) {
                            var newTestCompleted = function(e) {
                                Android.onSpeedTestCompleted(e.upload)
                                console.log(e)
                                onTestCompleted(e)
                            }
                            SomApi.onTestCompleted = newTestCompleted
                        }
                    """
                // The script runs again on every finished load of the matching page. Passing null
                // as the callback discards the script's result.
                view.evaluateJavascript(script, null)
            }
        }
    }

    class SpeedTestJsInterface(private val fragment: LiveEventSpeedTestFragment) {
        @JavascriptInterface
        fun onSpeedTestCompleted(speed: Float) {
            // JavascriptInterface methods are called on a WebView background thread, so the speed
            // is posted to the UI thread before any view is touched. requireActivity throws if the
            // fragment has been detached by then.
            fragment.requireActivity().runOnUiThread {
                updateSpeedOnUiThread(speed)
            }
        }

        private fun updateSpeedOnUiThread(speed: Float) {
            fragment.showSpeedTestResult(speed)
        }
    }
}
