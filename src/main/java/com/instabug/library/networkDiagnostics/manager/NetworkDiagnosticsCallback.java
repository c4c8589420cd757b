/*
 * Receives lifecycle notifications of a network diagnostics run: start, each DiagnosticsResult,
 * stop, error and cancellation.
 */
package com.instabug.library.networkDiagnostics.manager;

import netdiagnostics.DiagnosticsResult;

public interface NetworkDiagnosticsCallback {
    void onStart();

    void onResult(DiagnosticsResult pingResult);

    void onStop();

    void onError();

    void onCancel();
}
