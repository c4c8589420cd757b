/*
 * Wraps an item with its creation time; isExpired turns true only once duration has passed.
 */
package com.melrerex.API.models

import java.util.concurrent.TimeUnit

data class Cached<T>(val item: T) {
    private val timestamp = System.currentTimeMillis()

    fun isExpired(duration: Long, unit: TimeUnit) =
        timestamp + unit.toMillis(duration) < System.currentTimeMillis()
}
