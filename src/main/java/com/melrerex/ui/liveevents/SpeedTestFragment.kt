/*
 * Shows a web page in a WebView, passes it the event's identifiers as query parameters, and
 * listens for the page's result through a JavaScript bridge. When the page finishes loading, the
 * WebView client injects script that forwards the completion callback to the bridge. The bridge
 * switches to the UI thread, reveals the next button, and shows a blocking dialog when the value
 * is below 1.5. Either the next button or the dialog's positive action pops this screen's back
 * stack entry and opens the live stream screen with the LiveEventDetails given to newInstance.
 */
package com.melrerex.ui.liveevents

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.DashboardNavigation
import com.melrerex.ui.liveevents.streaming.LiveStreamScreen
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SpeedTestBinding

class SpeedTestFragment : BaseFragment(R.layout.speedTest), ActionModeHost {

    private val binding by viewBinding(SpeedTestBinding::bind)

    /**
     * Read once in onCreate from the arguments, so the fragment must be built with newInstance; a
     * missing argument throws at the !! before any view exists.
     */
    private lateinit var liveEventDetails: LiveEventDetails

    /**
     * Goes through the activity's back dispatcher so any registered back callbacks run, as with
     * the system back button.
     */
    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    /**
     * Returning false tells the ActionModeHost contract that action mode is off for this screen.
     */
    override fun isActionModeEnabled(): Boolean = false

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveEventDetails = requireArguments().getParcelable<Parcelable>(
            EXTRA_LIVE_EVENT_DETAILS,
        )!! as LiveEventDetails
    }

    /**
     * Pausing the WebView stops its page work while hidden; navigation is locked while paused and
     * unlocked again in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        DashboardNavigation.setNavigationLocked(this, true)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        DashboardNavigation.setNavigationLocked(this, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin takes the status bar inset and the WebView's bottom padding
        // takes the bottom system bar inset; the insets are returned unconsumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val toolbarLP = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            toolbarLP.setMargins(
                toolbarLP.leftMargin,
                insets.top,
                toolbarLP.rightMargin,
                toolbarLP.bottomMargin,
            )
            binding.toolbar.layoutParams = toolbarLP
            binding.webView.updatePadding(
                bottom = insets.bottom,
            )
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            goBack()
        }

        binding.nextButton.setOnClickListener {
            returnToEventDetails()
        }
        // Hidden until the bridge reports a result, so the user cannot move on before the test
        // completes.
        binding.nextButton.setVisible(false)

        // Tied to the view lifecycle, not the fragment's, so the WebView is destroyed each time
        // the view is torn down.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding.webView.destroy()
                }
            },
        )

        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.settings.apply {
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

        binding.webView.webViewClient = SpeedTestWebViewClient()
        // The name "Android" must match the identifier that the injected script calls.
        binding.webView.addJavascriptInterface(SpeedTestJsBridge(this@SpeedTestFragment), "Android")

        // HttpUrl's builder percent-encodes each parameter value; testmode is always sent as 0.
        val speedTestUrl = SPEED_TEST_BASE_URL.toHttpUrl().newBuilder()
            .addQueryParameter("event_id", liveEventDetails.eventId.toString())
            .addQueryParameter("live_event_id", liveEventDetails.liveEventId)
            .addQueryParameter("api_key", SPEED_TEST_API_KEY)
            .addQueryParameter("testmode", "0")
            .build()

        binding.webView
            .loadUrl(speedTestUrl.toString())
    }

    // Exposed to the page's JavaScript as "Android"
    class SpeedTestJsBridge(private val fragment: SpeedTestFragment) {

        /**
         * WebView invokes bridge methods off the main thread, hence the runOnUiThread hop before
         * any view is touched.
         */
        @JavascriptInterface
        fun onSpeedTestCompleted(speed: Float) {
            fragment.requireActivity().runOnUiThread {
                fragment.showSlowSpeedDialog(speed)
            }
        }
    }

    /**
     * Pops inclusively to the entry named BACK_STACK_NAME, removing that entry and everything
     * above it, then shows the stream screen.
     */
    private fun returnToEventDetails() {
        DashboardNavigation.navigator(this)
            .childFragmentManager
            .popBackStack(
                BACK_STACK_NAME,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        DashboardNavigation.navigator(this)
            .showScreen(LiveStreamScreen.create(liveEventDetails))
    }

    private class SpeedTestWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Only pages whose URL starts with the base URL get the script, so other pages loaded
            // in the WebView are left alone.
            if (url?.startsWith(SPEED_TEST_BASE_URL) == true) {
                // Acts only if at least one .btn--prominent element exists; it replaces
                // SomApi.onTestCompleted with a wrapper that passes e.upload to the bridge, logs
                // the event, then calls the page's own onTestCompleted.
                view?.evaluateJavascript(
                    """
                        if ($('.btn--prominent').length > 0) {
                            var newTestCompleted = function(e) {
                                Android.onSpeedTestCompleted(e.upload)
                                console.log(e)
                                onTestCompleted(e)
                            }
                            SomApi.onTestCompleted = newTestCompleted
                        }
                    """,
                    null,
                )
            }
        }
    }

    private fun showSlowSpeedDialog(speed: Float) {

        binding.nextButton.setVisible(true)

        // For example, 1.2 shows the dialog, while 1.5 or more only reveals the next button.
        // Because the dialog is not cancelable, the user must choose between continuing to the
        // stream and going back.
        if (speed < 1.5f) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.speedTestSlowTitle)
                .setMessage(getString(R.string.speedTestSlowMessage, speed.toString()))
                .setPositiveButton(R.string.speedTestSlowContinue) { _: DialogInterface?, _: Int ->
                    returnToEventDetails()
                }
                .setNegativeButton(R.string.speedTestSlowCancel) { _: DialogInterface?, _: Int ->
                    goBack()
                }
                .setCancelable(false)
                .show()
        }
    }

    companion object {

        private const val EXTRA_LIVE_EVENT_DETAILS = "LIVE_EVENT_DETAILS"
        /**
         * Public; returnToEventDetails pops inclusively to the back stack entry with this name.
         */
        const val BACK_STACK_NAME = "LIVE_EVENTS_SPEED_TEST_BACK_STACK_NAME"
        private const val SPEED_TEST_BASE_URL = "https://speedtest-host.example/v1/speedtest"
        private const val SPEED_TEST_API_KEY = "YOUR_API_KEY"

        /**
         * Stores the details in the arguments bundle under the private key, which onCreate reads
         * back.
         */
        fun newInstance(liveEventDetails: LiveEventDetails): SpeedTestFragment {
            return SpeedTestFragment().apply {
                arguments = bundleOf(
                    EXTRA_LIVE_EVENT_DETAILS to liveEventDetails,
                )
            }
        }
    }
}
