package app.lorvemex.sdk

import kotlinx.serialization.Serializable

/**
 * The Android part of a distribution entry filter: each field that is set must equal the device's
 * value (see Runtime.Environment.matchesFilters); an absent field matches any device.
 */
@Serializable
class AndroidFilter(
    val manufacturer: String? = null,
    val model: String? = null,
    val versionCodename: String? = null,
    val versionIncremental: String? = null,
    val versionSDKInt: Int? = null,
    val versionRelease: String? = null,
    val utsSysname: String? = null,
    val utsMachine: String? = null,
    val utsRelease: String? = null,
    val utsVersion: String? = null,
)
