/*
 * Finds a LiveEventType by exact code; null or unmatched codes give null.
 */
package com.melrerex.ui.liveevents

fun String?.toLiveEventType(): LiveEventType? {
    return LiveEventType.entries.firstOrNull { it.value == this }
}
