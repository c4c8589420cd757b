/*
 * Callback invoked when a trace times out, given that trace's start time.
 */
package com.instabug.apm.handler.milatia;

public interface TraceTimeoutListener{
    void onTimeout(long startTime);
}
