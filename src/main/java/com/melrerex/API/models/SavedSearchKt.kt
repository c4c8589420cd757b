/*
 * Holds the date format that SavedSearchContainer parses with and flattens criteria into a
 * name-to-value map.
 */
@file:JvmName("SavedSearchKt")

package com.melrerex.API.models

import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal val dateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

/**
 * When names repeat, the later value wins.
 */
fun List<SavedSearchCriteria>.toFiltersMap(): Map<String, String> =
    this.associate { it.name to it.value }
