/*
 * Converts the raw session response into the cached session data whose candy and user id feed
 * later requests.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamSession
import com.melrerex.API.models.ParcelStreamSessionData
import io.reactivex.rxjava3.functions.Function

class SessionDataMapper : Function<ParcelStreamSession, ParcelStreamSessionData> {
  override fun apply(data: ParcelStreamSession) = ParcelStreamSessionData.fromParcelStreamSession(data)
}
