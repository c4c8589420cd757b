/*
 * Downloads a file described by a DownloadTarget through one shared NetworkManager. downloadFile
 * builds an uncached, retryable GET request from the target's URL and destination file, runs it
 * with doRequestOnSameThread, and relays the outcome to the caller's callback. On success the
 * caller receives the original target rather than the response; on failure the Throwable is logged
 * and forwarded.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.model.DownloadTarget;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugLogger;

import java.io.File;

public class FileDownloader {

    private final NetworkManager networkManager;
    /**
     * Created lazily by the first getInstance call; later calls return the same object and
     * therefore the same NetworkManager.
     */
    private static FileDownloader instance;

    private FileDownloader() {
        this.networkManager = new NetworkManager();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Builds the request apart from sending it; the target's file is attached to the request and
     * caching is turned off.
     */
    Request buildRequest(DownloadTarget target) {
        String BaseUrl = target.getUrl();
        File file = target.getFile();
        return new Request.RequestBuilder()
                .url(BaseUrl)
                .method("GET")
                .file(file)
                .setCached(false)
                .setRetryable(true)
                .build();
    }

    public void downloadFile(DownloadTarget target, Request.ResponseCallback callback) {

        // A null target or callback ends the call silently: no request is made and nothing is
        // reported back.
        if (target == null || callback == null) {
            return;
        }

        InstabugLogger.logDebug("IBG-Core", "Downloading file request");
        Request request = buildRequest(target);
        // The number 3 is passed through as doRequestOnSameThread's first argument; the anonymous
        // callback casts the raw result objects before handing them on.
        networkManager.doRequestOnSameThread(3, request, new Request.ResponseCallback() {
            @Override
            public void onFailed(Object o) {
                handleError((Throwable) o);
            }

            @Override
            public void onSucceeded(Object o) {
                handleResponse((RequestResponse) o);
            }

            public void handleResponse(final RequestResponse requestResponse) {
                // A null response is dropped without calling the caller's callback, so the caller
                // hears neither success nor failure.
                if (requestResponse != null) {

                    InstabugLogger.logDebug("IBG-Core", "downloadFile request onNext, Response code: " + requestResponse.getResponseCode());
                    InstabugLogger.logVerbose("IBG-Core", "Response body: " + requestResponse.getResponseBody());

                    // The caller gets back the target it passed in, not the response; the response
                    // is only logged.
                    callback.onSucceeded(target);
                }
            }

            public void handleError(Throwable throwable) {
                InstabugLogger.logError("IBG-Core", "downloadFile request got error: " + throwable.getMessage());
                callback.onFailed(throwable);
            }
        });
    }
}
