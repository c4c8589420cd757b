package com.melrerex.API.models

import S5.c_2

data class HeadingContainer(
    @c_2("title")
    val title: String?,
    @c_2("subtitle")
    val subtitle: String?,
    @c_2("key")
    val key: String?
) {
    /**
     * A missing title, subtitle or key becomes an empty string, never null.
     */
    fun toHeading(): Heading =
        Heading(title ?: "", subtitle ?: "", key ?: "")
}
