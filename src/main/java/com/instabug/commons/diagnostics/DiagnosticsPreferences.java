/*
 * Holds the preference keys for crash diagnostics, each paired with its default value and reached
 * through one shared instance: an availability flag that defaults to true and an exit-info time
 * baseline that defaults to -1L.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Preference keys related to diagnostics
 */
public final class DiagnosticsPreferences {

    private DiagnosticsPreferences() {
    }

    public static final DiagnosticsPreferences instance = new DiagnosticsPreferences();

    private static final Pair crashDiagnosticsAvailable = TuplesKt.to("is_crash_diagnostics_available", true);
    private static final Pair osExitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", -1L);

    public Pair getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public Pair getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }
}
