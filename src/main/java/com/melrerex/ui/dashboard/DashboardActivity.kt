package com.melrerex.ui.dashboard

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.view.ActionMode
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.dynamicLinks
import com.melrerex.API.models.HarDeepLink
import com.melrerex.helpers.HarDeepLinkHelper
import com.melrerex.ui.base.BaseActivity
import com.melrerex.androidapp.databinding.DashboardContainerBinding
import kotlin.LazyThreadSafetyMode.NONE
import com.melrerex.androidapp.R
import timber.log.Timber

class DashboardActivity : BaseActivity() {

    companion object {
        const val EXTRA_DEEP_LINK = "DEEP_LINK"
    }

    private val binding by lazy(NONE) { DashboardContainerBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches the STARTED state.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onNotificationPermissionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Install the splash screen before we call setContentView().
        installSplashScreen()

        // Inflate the root layout.
        setContentView(binding.root)

        // Enable edge-to-edge mode.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // If this is the first time this activity is being created add the dashboard fragment to
        // the container.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the existing fragment, so replacing
            // it again would build a second DashboardFragment.
            supportFragmentManager.commit {
                replace(R.id.dashboard_container_fragment_container, DashboardFragment())
            }
        }

        handleDeepLinkIntent(intent)

        // Check to see if POST_NOTIFICATIONS has been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PERMISSION_GRANTED) {
                notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLinkIntent(intent)
    }

    override fun onSupportActionModeStarted(mode: ActionMode) {
        super.onSupportActionModeStarted(mode)
        getDeepLinkFragment()?.onActionModeStarted(mode)
    }

    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        getDeepLinkFragment()?.onActionModeFinished(mode)
    }

    /**
     * Handles intents containing deep link data.
     */
    private fun handleDeepLinkIntent(intent: Intent?) {
        // Remove the intent from the activity so we don't reprocess this intent again if the device
        // rotates or this activity is re-created.
        setIntent(null)

        // A parcelled HarDeepLink extra takes precedence over the intent's data URI.
        val deepLink = intent?.getParcelableExtra<HarDeepLink>(EXTRA_DEEP_LINK)
            ?: intent?.data?.let(HarDeepLinkHelper::parse)
        if (deepLink != null) {
            // Post the deep link data to the deep link relay.
            DeepLinkRelay.post(deepLink)
            // Returning here skips the Firebase dynamic link lookup for intents already resolved.
            return
        }

        // If the intent doesn't contain a deep link or URI, check if there is dynamic
        // link data.
        intent?.let {
            // The listeners are bound to this activity, so they are removed when it stops and
            // never call back into a stopped activity.
            Firebase.dynamicLinks.getDynamicLink(it)
                .addOnSuccessListener(this, OnSuccessListener(::onDynamicLinkReceived))
                .addOnFailureListener(this, OnFailureListener(::logDynamicLinkFailure))
        }
    }

    /**
     * Called when dynamic link data is received via Firebase and dispatches the link.
     */
    private fun onDynamicLinkReceived(data: PendingDynamicLinkData?) {
        // Find the deep link in the dynamic link data.
        val deepLink = data?.link ?: return

        // Branch order matters. The app download path must be tested before the catch-all for the
        // same host.
        when {
            deepLink.path == "/dynamiclink" &&
                deepLink.getQueryParameter("action") == "connect_ab_link" -> {
                // Re-enters handleDeepLinkIntent with the link as the intent data, so
                // HarDeepLinkHelper parses it like any incoming URI.
                handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, deepLink))
            }
            deepLink.host == "www.listings.example" && deepLink.path == "/content/mobileapp" -> {
                // Link to the app download page.
                Timber.d("Dynamic Link for app download.")
            }
            deepLink.host == "www.listings.example" -> {
                // Open any other link from the site with a view intent.
                startActivity(Intent(Intent.ACTION_VIEW, deepLink))
            }
            else -> {
                // Log links we aren't expecting.
                Timber.e(InvalidDynamicLink(deepLink.toString()))
            }
        }
    }

    /**
     * Logged as a distinct exception type, so unexpected links are reported with their full URI as
     * the message.
     */
    @Keep
    private class InvalidDynamicLink(detailMessage: String) : Exception(detailMessage)

    /**
     * Called when retrieving the dynamic link data fails and logs the failure.
     */
    private fun logDynamicLinkFailure(e: Exception) {
        Timber.w(e, "getDynamicLink:onFailure")
    }

    /**
     * Returns the deep link fragment so we can notify it of action mode started/finished events.
     */
    private fun getDeepLinkFragment(): DashboardFragment? {
        // Null when the container holds no fragment or a fragment of another type, in which case
        // action mode events are not forwarded.
        return supportFragmentManager.findFragmentById(R.id.dashboard_container_fragment_container)
            as? DashboardFragment
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Timber.i("POST_NOTIFICATIONS: granted")
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, POST_NOTIFICATIONS)) {
            Timber.i("POST_NOTIFICATIONS: denied-show-rationale")
            // The dialog only explains the denial. Its button has no listener and the dialog
            // cannot be cancelled, so the user must tap the button to close it.
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.dashboardActivity_postNotifications_deniedRationaleMessage)
                .setPositiveButton(R.string.dashboardActivity_postNotifications_deniedRationalePositiveButton, null)
                .setCancelable(false)
                .show()
        } else {
            Timber.i("POST_NOTIFICATIONS: denied")
        }
    }
}
