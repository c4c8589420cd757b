/*
 * Singleton that forwards QR scans to the injected remote service.
 */
package com.melrerex.data

import com.melrerex.API.models.QrCodeResult
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QrCodeRepositoryImpl @Inject constructor(private val harService: HarApi) : QrCodeRepository {

  /**
   * The content is passed on with no caching or mapping, so errors surface unchanged.
   */
  override fun scanQrCode(content: String): Single<QrCodeResult> = harService.scanQrCode(content)

}
