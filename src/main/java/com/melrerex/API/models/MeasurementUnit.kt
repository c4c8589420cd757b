/*
 * Two unit systems, each pairing an integer value with a label string resource.
 */
package com.melrerex.API.models

import com.melrerex.androidapp.R

enum class MeasurementUnit(val value: Int, val labelResId: Int) {
    Imperial(value = 0, labelResId = R.string.imperial_label),
    Metric(value = 1, labelResId = R.string.metric_label);
}
