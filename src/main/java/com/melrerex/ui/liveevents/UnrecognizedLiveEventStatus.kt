/*
 * Unchecked error for a status value that maps to no entry.
 */
package com.melrerex.ui.liveevents

class UnrecognizedLiveEventStatus(
    value: String?
) : RuntimeException("Live event status (${value}) is not recognized")
