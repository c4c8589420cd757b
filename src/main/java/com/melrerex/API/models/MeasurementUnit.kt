package com.melrerex.API.models

import com.melrerex.androidapp.R
/**
 * value is fixed per constant, so reordering constants leaves stored codes unchanged.
 */
enum class MeasurementUnit(val value: Int, val labelResId: Int) {
    Imperial(value = 0, labelResId = R.id.imperial_label),
    Metric(value = 1, labelResId = R.id.metric_label);
}
