/*
 * Checks the device's location settings against the LocationRequest carried in its intent and,
 * when they fall short, shows the system dialog that lets the user change them. onCreate passes
 * the launching intent to onNewIntent, which builds a settings request, runs the repository check
 * on the io scheduler and handles the outcome on the main thread. Success finishes with RESULT_OK
 * at once. A resolvable failure starts the resolution dialog, and its answer comes back through
 * onActivityResult. Every other outcome finishes without setting a result, so the caller gets the
 * default RESULT_CANCELED.
 */
package com.melrerex.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.WindowManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.melrerex.API.models.GoogleLocationSettingsResult
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.LocationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Activity that is responsible for requesting updates to important location settings to ensure that
 * the device can be located.
 */
class LocationSettingsRequestActivity : LocationSettingsBaseActivity() {
    companion object {

        /**
         * Callers must build the intent here, because onNewIntent reads EXTRA_LOCATION_REQUEST
         * with !! and throws if the extra is missing.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            locationRequest: LocationRequest
        ): Intent = Intent(context, LocationSettingsRequestActivity::class.java)
            .putExtra(EXTRA_LOCATION_REQUEST, locationRequest)

        /**
         * Links the startResolutionForResult call in onNewIntent to the matching branch in
         * onActivityResult.
         */
        private const val LOCATION_SETTINGS_REQUEST_CODE = 1001

        private const val EXTRA_LOCATION_REQUEST = "LOCATION_REQUEST"
    }

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Holds the running settings check. It is disposed before a new one replaces it and again in
     * onDestroy, so its callbacks stop calling finish or setResult.
     */
    private var resolutionSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches pass through this window, so the user can only interact with the resolution
        // dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The first launch and any later intent follow the same path through onNewIntent.
        onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            // Any result code other than OK or CANCELED leaves the activity open. The return below
            // still keeps it from reaching super.
            when (resultCode) {
                RESULT_OK -> {
                    Timber.i("User agreed to make required location settings changes.")
                    setResult(RESULT_OK)
                    finish()
                }
                RESULT_CANCELED -> {
                    Timber.i("User chose not to make required location settings changes.")
                    finish()
                }
            }
            return
        }
        // Results with other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingPermission")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val locationRequest =
            intent.getParcelableExtra<LocationRequest>(EXTRA_LOCATION_REQUEST)!!
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        // Stops any earlier check, so two checks never both call finish.
        ViewUtils.disposeSafely(resolutionSubscription)
        resolutionSubscription =
            locationRepository.checkLocationSettings(locationSettingsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result has three possible outcomes: settings satisfied, fixable by the
                    // user, or not fixable here.
                    when (it) {
                        is GoogleLocationSettingsResult.Success -> {
                            Timber.i("All location settings are satisfied.")
                            setResult(RESULT_OK)
                            finish()
                        }
                        is GoogleLocationSettingsResult.ResolutionRequired -> {
                            Timber.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                            // Only a ResolvableApiException carries the intent for the dialog. Any
                            // other exception is logged and the activity finishes with the default
                            // result.
                            if (it.apiException is ResolvableApiException) {
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the result
                                    // in onActivityResult().
                                    (it.apiException as ResolvableApiException).startResolutionForResult(
                                        this,
                                        LOCATION_SETTINGS_REQUEST_CODE
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    Timber.i("PendingIntent unable to execute request.")
                                    finish()
                                }
                            } else {
                                Timber.e(it.apiException)
                                finish()
                            }
                        }
                        is GoogleLocationSettingsResult.SettingsChangeUnavailable -> {
                            Timber.i("Location settings are inadequate, and cannot be fixed here. Dialog not created.")
                            finish()
                        }
                    }
                }, {
                    // Errors in the stream end the activity without a result, which the caller
                    // sees as RESULT_CANCELED.
                    AppHelpers.logError(it)
                    finish()
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.disposeSafely(resolutionSubscription)
    }
}
