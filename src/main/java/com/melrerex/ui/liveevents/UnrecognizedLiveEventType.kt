/*
 * Unchecked error for a type code matching no LiveEventType entry.
 */
package com.melrerex.ui.liveevents

class UnrecognizedLiveEventType(
    value: String?
) : RuntimeException("Live event type (${value}) is not recognized")
