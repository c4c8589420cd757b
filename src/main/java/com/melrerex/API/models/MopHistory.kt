/*
 * Holds a key with its pages, built by MopHistoryContainer.toMopHistory.
 */
package com.melrerex.API.models

data class MopHistory(
    val key: String,

    val pages: List<MopPage>,
)
