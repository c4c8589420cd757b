/*
 * Callback that receives a finished trace's data along with its start time.
 */
package com.instabug.apm.handler.milatia;

import app.apm.webview.ScreenTraceData;

public interface MilaTiaListener {
    void onTraceEnded(long startTime, ScreenTraceData traceData);
}
