/*
 * Declares attaching a span id to a parent TraceEvent, detaching it, and two boolean queries per
 * id.
 */
package app.apm.webview;

import trace.TraceEvent;

public interface SpanTracker {
    void attach(long spanIdArg, TraceEvent parentArg);

    void detach(long spanIdArg);

    boolean isTracked(long spanIdArg);

    boolean isActive(long spanArg);
}
