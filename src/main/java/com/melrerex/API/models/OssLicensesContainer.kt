package com.melrerex.API.models

import S5.c_2

data class OssLicensesContainer(
    @field:c_2("artifactId") val artifactId: String?,
    @field:c_2("groupId") val groupId: String?,
    @field:c_2("name") val name: String?,
    @field:c_2("scm") val scmContainer: ScmContainer?,
    @field:c_2("spdxLicenses") val spdxLicensContainers: List<SpdxLicenseContainer>?,
    @field:c_2("unknownLicenses") val unknownLicensContainers: List<UnknownLicenseContainer>?,
    @field:c_2("version") val version: String?,
) {
    fun toOssLicenses(): OssLicenses {
        // Missing JSON fields turn into empty strings, an empty-url Scm or empty lists, so
        // OssLicenses never holds nulls.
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
