/*
 * Reads and writes the single MeasurementUnit setting as a get/set pair.
 */
package com.melrerex.data

import com.melrerex.API.models.MeasurementUnit

interface MeasurementUnitStore {

    fun getMeasurementUnit(): MeasurementUnit

    fun setMeasurementUnit(value: MeasurementUnit)
}
