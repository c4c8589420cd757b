package com.elviza.android.ads.prebid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elviza.android.ads.ChocolateLogger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a native ad's image off the main thread and sets it on the view when it arrives. */
class DownloadBitmapTask {

    private static final String TAG = "DownloadBitmapTask";

    /** An empty url leaves the view as it is; a failed download is only logged. */
    static void load(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        imageView.post(() -> imageView.setImageBitmap(bitmap));
                    }
                }
            } catch (Exception e) {
                ChocolateLogger.w(TAG, "download failed: " + url + " " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, TAG).start();
    }
}
