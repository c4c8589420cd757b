/*
 * A sealed set of effects for the QR detector screen: Idle and Dismiss carry nothing, and each
 * data case carries a Barcode, a link Uri, a HarDeepLink, JSON text, a result to show or an error.
 */
package com.melrerex.ui.qr_detector

import android.net.Uri
import androidx.annotation.StringRes
import com.google.mlkit.vision.barcode.common.Barcode
import com.melrerex.API.models.HarDeepLink

sealed class QrDetectorEffect {
    object Idle : QrDetectorEffect()

    object Dismiss : QrDetectorEffect()

    data class HandleBarCode(val barcode: Barcode) : QrDetectorEffect()

    data class OpenLink(val url: Uri) : QrDetectorEffect()

    data class OpenHarDeepLink(val harDeepLink: HarDeepLink) : QrDetectorEffect()

    data class HandleJsonQr(val jsonText: String) : QrDetectorEffect()

    data class ShowResultLayout(
        val isSuccessful: Boolean,
        val text: String,
    ) : QrDetectorEffect()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int,
    ) : QrDetectorEffect()
}
