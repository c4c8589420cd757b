/*
 * Unchecked error for a confirmation value that maps to no status.
 */
package com.melrerex.ui.liveevents

class UnrecognizedLiveEventConfirmedStatus(
    value: String?
) : RuntimeException("Live showing confirmed status (${value}) is not recognized")
