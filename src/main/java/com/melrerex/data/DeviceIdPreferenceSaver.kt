/*
 * Success consumer that stores each received device id in the PreferenceHelper's harBeacon field,
 * overwriting the previous value.
 */
package com.melrerex.data

import com.melrerex.data.local.PreferenceHelper
import io.reactivex.rxjava3.functions.Consumer

class DeviceIdPreferenceSaver(
    private val helper: PreferenceHelper
) : Consumer<String> {

    fun saveDeviceId(it: String) {
        helper.harBeacon = it
    }

    override fun accept(t: String) {
        saveDeviceId(t)
    }
}
