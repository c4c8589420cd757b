/*
 * Stores the measurement unit preference through PreferenceHelper. A read translates the stored
 * integer into a MeasurementUnit, and a write stores unit.value.
 */
package com.melrerex.data

import com.melrerex.API.models.MeasurementUnit
import com.melrerex.data.local.PreferenceHelper
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [MeasurementUnitStore] implementation that persists the user's
 * measurement unit preference in [PreferenceHelper].
 */
@Singleton
class PreferenceMeasurementUnitRepository @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : MeasurementUnitStore {

    override fun getMeasurementUnit(): MeasurementUnit {
        // Only 0 and 1 are recognised. Any other stored integer is logged through Timber as an
        // error and read as Imperial, so callers get a unit rather than an exception. For example,
        // a stored 2 returns Imperial.
        return when (preferenceHelper.getMeasurementUnit()) {
            0 -> MeasurementUnit.Imperial
            1 -> MeasurementUnit.Metric
            else -> {
                Timber.e(RuntimeException("Invalid Measurement Unit value."))
                MeasurementUnit.Imperial
            }
        }
    }

    override fun setMeasurementUnit(unit: MeasurementUnit) {
        preferenceHelper.setMeasurementUnit(unit.value)
    }
}
