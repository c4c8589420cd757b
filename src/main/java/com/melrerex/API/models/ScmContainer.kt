/*
 * Converts a nullable URL into an Scm, using an empty string when the URL is null.
 */
package com.melrerex.API.models

data class ScmContainer(
    val url: String?
) {
    fun toScm() = Scm(url.orEmpty())
}
