/*
 * Sends one GET to a tracking URL when run. It reads and discards the body, taking the error
 * stream for status 400 and above, and logs the status. Every Throwable is caught and logged,
 * including a malformed URL, so run never throws to its caller.
 */
package com.elviza.android.ads;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fires one tracking GET from the work queue; the answer is read and dropped, and a failure is only
 * logged.
 */
class HttpGetRunnable implements Runnable {

    private static final String TAG = "HttpGetRunnable";
    private static final int TIMEOUT_MS = 10 * 1000;

    private final String url;

    HttpGetRunnable(WorkQueueManager workQueueManager, String url, String connectionType) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int status = connection.getResponseCode();
                // getErrorStream can return null when there is no body, hence the null check
                // below.
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    while (in.read(buffer) != -1) {
                        // drained so the connection can be reused
                    }
                    in.close();
                }
                ChocolateLogger.d(TAG, "status " + status + " for " + url);
            } finally {
                // Runs even when reading fails; the outer catch then logs the failure.
                connection.disconnect();
            }
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "GET failed: " + url, t);
        }
    }
}
