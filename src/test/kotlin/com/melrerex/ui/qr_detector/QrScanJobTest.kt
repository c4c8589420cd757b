package com.melrerex.ui.qr_detector

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** QR scanner: a signed-in user opens it and scans an open house's sign-in code; the server signs them in and the scanner says so. */
@RunWith(ProcessStartRunner::class)
class QrScanJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun scanningAnOpenHouseCodeSignsInToTheOpenHouse() {
        FromTheStart.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = FromTheStart.launch()
        // no list a user sees offers the scanner (the navigator's item for it has no row): opened as the navigator does
        FromTheStart.openMenuItem(activity, R.string.qrName)
        FromTheStart.idle { activity.shown<QrDetectorFragment>()?.isResumed == true }
        val scanner = activity.shown<QrDetectorFragment>()!!

        // ML Kit's detector needs its native library and CameraX gives no frames here: the code is handed on
        // as the detector's success listener (scanBarcodes) hands it on.
        ViewModelProvider(scanner)[QRDetectorViewModel::class.java].onBarcodeDetected(qrCode("har:openhouse=501"))

        val signedIn = "You are signed in to the open house at 2300 Travis Street #1204."
        FromTheStart.idle { signedIn in FromTheStart.texts(scanner.requireView()) }
        assertTrue("Success" in FromTheStart.texts(scanner.requireView()))
    }

    @Test
    fun deniedPermissionsAreNotAskedForAgainWhenTheScreenResumes() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        FromTheStart.openMenuItem(activity, R.string.qrName)
        FromTheStart.idle { activity.shown<QrDetectorFragment>()?.isResumed == true }
        val asked = shadowOf(activity).lastRequestedPermission

        // the system's prompt covers the screen; the user denies both, and the scanner shows why it needs them
        FromTheStart.awayAndBack {
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
            val denied = PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(denied, denied))
        }

        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    /** A QR code as ML Kit's detector reports it: text, with this raw value. */
    private fun qrCode(value: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getFormat" -> Barcode.FORMAT_QR_CODE
            "getValueType" -> Barcode.TYPE_TEXT
            "getRawValue", "getDisplayValue" -> value
            "getRawBytes" -> value.toByteArray()
            else -> null
        }
    } as BarcodeSource)
}
