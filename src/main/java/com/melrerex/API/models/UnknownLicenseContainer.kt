/*
 * Nullable license fields, turned into an UnknownLicense with nulls replaced by empty strings.
 */
package com.melrerex.API.models

data class UnknownLicenseContainer(
    val name: String?,
    val url: String?,
) {
    fun toUnknownLicense(): UnknownLicense {
        return UnknownLicense(name.orEmpty(), url.orEmpty())
    }
}
