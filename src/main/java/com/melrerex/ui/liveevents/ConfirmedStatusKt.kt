/*
 * Finds a ConfirmedStatus by id; a null or unmatched id, such as 2, gives null.
 */
package com.melrerex.ui.liveevents

fun Int?.toConfirmedStatus(): ConfirmedStatus? {
    return ConfirmedStatus.entries.firstOrNull { it.id == this }
}
