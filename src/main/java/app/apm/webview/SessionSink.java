/*
 * Declares onSpanEnded, which takes a WebViewCacheModel and an end time in milliseconds, plus
 * clear().
 */
package app.apm.webview;

import webview.cache.WebViewCacheModel;

public interface SessionSink {
    void onSpanEnded(WebViewCacheModel spanArg, long endTimeMillis);

    void clear();
}
