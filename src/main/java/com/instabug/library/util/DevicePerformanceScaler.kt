package com.instabug.library.util

import com.instabug.library.performanceclassification.DevicePerformanceClassHelper

/**
 * A [ExecutorFactory] that scales values based on the device performance class.
 * @param devicePerformanceClassHelper The device performance class helper
 */
class DevicePerformanceScaler(
    private val devicePerformanceClassHelper: DevicePerformanceClassHelper
) : ExecutorFactory {

    private fun scaleByPerformance(value: Long): Long {
        // Any fractional product is truncated toward zero, e.g. 3 with multiplier 0.5 gives 1, and
        // 1000 with 1.5 gives 1500.
        return (value * devicePerformanceClassHelper.getPerformanceMultiplier()).toLong()
    }

    override fun scaleLong(value: Long): Long {
        return scaleByPerformance(value)
    }

    override fun scale(value: Int): Int {
        // The scaled Long is narrowed to Int, so results beyond Int range wrap.
        return scaleByPerformance(value.toLong()).toInt()
    }
}
