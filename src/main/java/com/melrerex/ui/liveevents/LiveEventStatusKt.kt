/*
 * Look up a LiveEventStatus by exact id or value; "Live" matches no entry, and null or unknown
 * input gives null.
 */
package com.melrerex.ui.liveevents

fun Int?.fromId(): LiveEventStatus? {
    return LiveEventStatus.entries.firstOrNull { it.id == this }
}

fun String?.fromValue(): LiveEventStatus? {
    return LiveEventStatus.entries.firstOrNull { it.value == this }
}
