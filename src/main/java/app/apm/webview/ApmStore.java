/*
 * Declares span loading, updating and clearing over WebViewCacheModel records plus status and name
 * lookups, with long session keys in some methods and int in others.
 */
package app.apm.webview;

import java.util.List;

import webview.cache.WebViewCacheModel;

public interface ApmStore {
    List loadSpans(long sessionArg);

    void clear();

    int saveStatus(String statusArg, int sessionIdArg);

    long updateSpan(WebViewCacheModel spanArg, long sessionIdArg);

    int getStatus(int sessionArg);

    String getName(long sessionIdArg);
}
