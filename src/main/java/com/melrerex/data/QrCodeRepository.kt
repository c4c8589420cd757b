/*
 * Declares a single QR scan lookup that takes the decoded content and returns one result or an
 * error.
 */
package com.melrerex.data

import com.melrerex.API.models.QrCodeResult
import io.reactivex.rxjava3.core.Single

interface QrCodeRepository {
  fun scanQrCode(content: String): Single<QrCodeResult>
}
