package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.diagnostics.event.DiagnosticsEvent

/**
 * Represents an event for diagnostics related to ANR (Application Not Responding) occurrences.
 */
class AnrDiagnosticsEvent : DiagnosticsEvent.Provider {

    override val eventType: String = "anr"

    /**
     * Evaluated on each call, so it follows the current enabled flag.
     */
    override val enabledSupplier: () -> Boolean = {
        AnrDependencies.getAnrConfiguration().isEnabled
    }
}
