package com.melrerex.API.models

import resources.ResourceIds

/**
 * value is fixed per constant, so reordering constants leaves stored codes unchanged.
 */
enum class MeasurementUnit(val value: Int, val labelResId: Int) {
    Imperial(value = 0, labelResId = ResourceIds.imperial_label),
    Metric(value = 1, labelResId = ResourceIds.metric_label);
}
