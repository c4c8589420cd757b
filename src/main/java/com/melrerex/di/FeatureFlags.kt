/*
 * Offers one flag check, and it always returns false.
 */
package com.melrerex.di

object FeatureFlags {
    fun isEnabled(): Boolean {
        return false
    }
}
