package com.melrerex.API.models

/**
 * SPDX License container
 */
data class SpdxLicenseContainer(
        val identifier: String?,
        val name: String?,
        val url: String?
) {
    /**
     * convert container to normal object
     */
    fun toSpdxLicense() = SpdxLicense(
            identifier = identifier ?: "",
            name = name ?: "",
            url = url ?: ""
    )
}
