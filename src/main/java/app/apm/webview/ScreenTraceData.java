/*
 * Redeclares the eleven callbacks of b_2 with fixed signatures and adds clear(). Every callback
 * takes a long session value first, the WebView second and a c_2 last. Between them come request,
 * error, response, Bitmap, byte array, String or Map arguments, as each signature lists. An
 * implementation must provide all eleven callbacks and clear().
 */
package app.apm.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

import com.instabug.apm.model.c_2;
import com.instabug.apm.webview.dispatch.b_2;

public interface ScreenTraceData extends b_2 {
    void clear();

    @Override
    void a(long sessionArg, WebView webviewArg, WebResourceRequest webresourcerequestArg, c_2 timepointArg);

    @Override
    void b(long sessionArg, WebView webviewArg, WebResourceRequest webresourcerequestArg, boolean booleanArg, c_2 timepointArg);

    @Override
    void c(long sessionArg, WebView webviewArg, WebResourceRequest webresourcerequestArg, WebResourceError webresourceerrorArg, c_2 timepointArg);

    @Override
    void d(long sessionArg, WebView webviewArg, String stringArg, byte[] bArg, c_2 timepointArg);

    @Override
    void e(long sessionArg, WebView webviewArg, String stringArg, Bitmap bitmapArg, c_2 timepointArg);

    /**
     * The Map parameter is raw, so callers can pass any key and value types without compile-time
     * checks.
     */
    @Override
    void f(long sessionArg, WebView webviewArg, String stringArg, Map map, c_2 timepointArg);

    @Override
    void g(long sessionArg, WebView webviewArg, WebResourceRequest webresourcerequestArg, WebResourceResponse webresourceresponseArg, c_2 timepointArg);

    @Override
    void h(long sessionArg, WebView webviewArg, String stringArg, c_2 timepointArg);

    @Override
    void i(long sessionArg, WebView webviewArg, c_2 timepointArg);

    @Override
    void j(long sessionArg, WebView webviewArg, String stringArg, c_2 timepointArg);

    @Override
    void k(long sessionArg, WebView webviewArg, c_2 timepointArg);
}
