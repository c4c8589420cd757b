/*
 * Turns scanned QR barcodes into one-shot UI effects and a loading indicator, both exposed as
 * LiveData. onBarcodeDetected sorts a barcode by its raw value and type. onBarcodeWithLocation
 * handles a prefixed code: it may first require a fresh device location near coordinates embedded
 * in the code, then sendQrCode submits the code. parseJsonQr handles JSON text. Location checks
 * and submits each keep one Disposable, so a new request cancels the previous one of the same
 * kind. onCleared disposes both, and reset returns the effect to Idle.
 */
package com.melrerex.ui.qr_detector

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.maps.android.SphericalUtil
import com.google.mlkit.vision.barcode.common.Barcode
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.QrCodeContainer
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.dispose
import com.melrerex.toUri
import com.melrerex.data.LocationRepository
import com.melrerex.data.QrCodeRepository
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import timber.log.Timber

class QRDetectorViewModel @Inject constructor(
    private val qrCodeRepository: QrCodeRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * Asks for high-accuracy updates about every 3 s, and never faster than 1 s apart.
     */
    val locationRequest: LocationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        TimeUnit.SECONDS.toMillis(3)
    )
        .setMinUpdateIntervalMillis(TimeUnit.SECONDS.toMillis(1))
        .build()
    private var qrDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private val gson = Gson()

    private val _effect = MutableLiveData<QrDetectorEffect>(QrDetectorEffect.Idle)
    /**
     * Holds a string resource id for the current loading message; 0 means nothing is loading.
     */
    private val _loading = MutableLiveData(0)

    val effect: LiveData<QrDetectorEffect> get() = _effect
    val loading: LiveData<Int> get() = _loading

    override fun onCleared() {
        dispose(locationDisposable)
        dispose(qrDisposable)
    }

    fun onBarcodeDetected(barcode: Barcode) {
        // setValue dispatches synchronously, so an active observer sees Dismiss before the sorted
        // outcome.
        _effect.value = QrDetectorEffect.Dismiss

        val uri = barcode.rawValue.toUri()

        // The order of the branches matters: the case-insensitive har: prefix is tested before the
        // URL type, so a prefixed code is never opened as a link.
        when {
            barcode.rawValue.orEmpty().lowercase(Locale.US).startsWith("har:") -> {
                if (UserSession.isLoggedIn()) {
                    _effect.value = QrDetectorEffect.HandleBarCode(barcode)
                } else {
                    _effect.value = QrDetectorEffect.ShowResultLayout(
                        false,
                        "You need to sign in to use this feature."
                    )
                }
            }
            barcode.valueType == Barcode.TYPE_URL && uri != null -> {
                _effect.value = QrDetectorEffect.OpenLink(uri)
            }
            // matches must cover the whole raw value, so the text must start with { and end with
            // }. Because . does not match line breaks here, multi-line JSON falls to the else
            // branch.
            barcode.valueType == Barcode.TYPE_TEXT &&
                JSON_REGEX.matches(barcode.rawValue.orEmpty()) -> {
                _effect.value = QrDetectorEffect.HandleJsonQr(barcode.rawValue.orEmpty())
            }
            else -> {
                _effect.value =
                    QrDetectorEffect.ShowResultLayout(false, "This QR code is not accepted.")
            }
        }
    }

    /**
     * For example, har:x?lat=29.76&lng=-95.36 gives the target (29.76, -95.36). A coordinate that
     * is missing or cannot be parsed becomes 0.0.
     */
    @SuppressLint("MissingPermission")
    fun onBarcodeWithLocation(barcode: Barcode) {
        // substring(4) skips the "har:" prefix
        var barcodeLat = LAT_REGEX.find(
            barcode.rawValue.orEmpty().substring(4)
        )?.groupValues?.getOrNull(1)?.toDoubleOrNull() ?: 0.0
        var barcodeLng = LNG_REGEX.find(
            barcode.rawValue.orEmpty().substring(4)
        )?.groupValues?.getOrNull(1)?.toDoubleOrNull() ?: 0.0
        val barcodeLatLng = LatLng(barcodeLat, barcodeLng)

        // When both coordinates are absent or zero, the code carries no location and is submitted
        // without the distance check.
        if (barcodeLatLng == LatLng(0.0, 0.0)) {
            sendQrCode(barcode)
            return
        }

        // Cancels any location check still running, so only one check can report a result.
        dispose(locationDisposable)

        // doOnSubscribe and doFinally sit above subscribeOn and may run off the main thread, which
        // is why they use postValue.
        locationDisposable = locationRepository.observeLocationUpdates(locationRequest)
            .filter {
                // Age of the fix on the elapsed-realtime clock. A 6-minute-old fix exceeds the
                // 5-minute limit and is skipped while later updates keep coming.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos
                Timber.d(
                    "elapsedRealtimeNanos: %s, max: %s", elapsedRealtimeNanos,
                    LOCATION_MAX_AGE_NANOS
                )
                elapsedRealtimeNanos <= LOCATION_MAX_AGE_NANOS
            }
            .timeout(1, TimeUnit.MINUTES)
            .firstOrError()
            .map { LatLng(it.latitude, it.longitude) }
            .doOnSubscribe { _loading.postValue(R.string.getting_your_location) }
            .doFinally { _loading.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Great-circle distance in meters between the device fix and the target: a
                // distance of 500 passes and 900 is rejected.
                val distance = SphericalUtil.computeDistanceBetween(it, barcodeLatLng)
                Timber.d("%s, Distance: %s", it, distance)

                // Maximum distance in meters (about half a mile)
                if (distance < 804.67) {
                    Timber.d("Sending QR code to API.")
                    sendQrCode(barcode)
                } else {
                    Timber.d("Location is out of range.")
                    _effect.value = QrDetectorEffect.ShowResultLayout(
                        false,
                        "Your current location is out of range for this event. " +
                            "Please try again in a few moments."
                    )
                }
            }, {
                // A TimeoutException means no fix fresh enough arrived within one minute; it is
                // expected and not logged. Every error shows the same failure message.
                if (it !is TimeoutException) {
                    Timber.e(it)
                }
                _effect.value =
                    QrDetectorEffect.ShowResultLayout(false, "Checking your location failed.")
            })
    }

    /**
     * A syntax error is logged and handled like a container that is not an invite. Only an invite
     * produces a deep link, built from its member number.
     */
    fun parseJsonQr(jsonText: String) {
        val container: QrCodeContainer? = try {
            gson.fromJson(jsonText, QrCodeContainer::class.java)
        } catch (ex: JsonSyntaxException) {
            Timber.e(ex, "Json parsing failed. %s", jsonText)
            null
        }

        if (container != null && container.isABInvite()) {
            _effect.value = QrDetectorEffect.OpenHarDeepLink(HarDeepLink.AbaInviteRequest(container.memberNumber(), null))
        } else {
            _effect.value = QrDetectorEffect.ShowResultLayout(false, "This QR code is not accepted.")
        }
    }

    fun reset() {
        _effect.value = QrDetectorEffect.Idle
    }

    private fun sendQrCode(barcode: Barcode) {
        // Replaces any submit still in flight, then sends the raw value without its first four
        // characters.
        dispose(qrDisposable)

        qrDisposable = qrCodeRepository.scanQrCode(barcode.rawValue.orEmpty().substring(4))
            .doOnSubscribe { _loading.postValue(R.string.signing_you_in) }
            .doFinally { _loading.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response decides both the success flag and the message shown.
                _effect.value =
                    QrDetectorEffect.ShowResultLayout(it.isSuccessful(), it.message)
            }, {
                // The error is turned into a message by AppHelpers, which is given a default text.
                val message = AppHelpers.getErrorMessage(it, "Signing you in failed.")
                _effect.value = QrDetectorEffect.ShowResultLayout(false, message)
            })
    }

    companion object {
        private val LAT_REGEX = Regex(".*lat=(-?[.0-9]+).*")
        private val LNG_REGEX = Regex(".*lng=(-?[.0-9]+).*")
        private val JSON_REGEX = Regex("\\{.*\\}")
        private val LOCATION_MAX_AGE_NANOS = TimeUnit.MINUTES.toNanos(5)
    }
}
