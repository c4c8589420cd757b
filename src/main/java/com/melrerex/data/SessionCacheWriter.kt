/*
 * Side-effect step in loadSessionData's refresh path that stores each newly fetched session in
 * preferences so later calls can reuse it.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamSessionData
import com.melrerex.data.local.PreferenceHelper
import io.reactivex.rxjava3.functions.Consumer

class SessionCacheWriter(private val preferenceHelper: PreferenceHelper) : Consumer<ParcelStreamSessionData> {
  override fun accept(t: ParcelStreamSessionData) {
    preferenceHelper.setParcelStreamSessionData(t)
  }
}
