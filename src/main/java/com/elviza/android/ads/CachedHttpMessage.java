package com.elviza.android.ads;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET of an ad server document for the app's API key. getString returns the body of a 2xx
 * answer; any other status, or no answer at all, is an IOException, which init retries.
 */
class CachedHttpMessage {

    private static final int TIMEOUT_MS = 10 * 1000;

    private final Context context;
    private final String apiKey;
    private final String url;

    CachedHttpMessage(Context context, String apiKey, String url) {
        this.context = context;
        this.apiKey = apiKey;
        this.url = url;
    }

    String getString() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
