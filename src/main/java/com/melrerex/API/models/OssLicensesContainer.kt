package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one license entry in JSON, where any field may be missing. toOssLicenses turns it
 * into the non-null OssLicenses used elsewhere.
 */
data class OssLicensesContainer(
    @field:SerializedName("artifactId") val artifactId: String?,
    @field:SerializedName("groupId") val groupId: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("scm") val scmContainer: ScmContainer?,
    @field:SerializedName("spdxLicenses") val spdxLicensContainers: List<SpdxLicenseContainer>?,
    @field:SerializedName("unknownLicenses") val unknownLicensContainers: List<UnknownLicenseContainer>?,
    @field:SerializedName("version") val version: String?,
) {
    /**
     * Absent strings become "", absent scm becomes Scm(""), and absent lists become empty; for
     * example, JSON with only a name gives blank ids, blank version and no licenses.
     */
    fun toOssLicenses(): OssLicenses {
        return OssLicenses(
            artifactId = artifactId ?: "",
            groupId = groupId ?: "",
            name = name ?: "",
            scm = scmContainer?.toScm() ?: Scm(""),
            spdxLicens = spdxLicensContainers?.map { it.toSpdxLicense() } ?: listOf(),
            unknownLicens = unknownLicensContainers?.map { it.toUnknownLicense() } ?: listOf(),
            version = version ?: ""
        )
    }
}
