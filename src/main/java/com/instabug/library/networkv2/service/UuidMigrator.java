/*
 * Asks the server to migrate an old UUID to a new one. migrateUuid checks its arguments, builds an
 * uncached PUT to /migrate_uuid carrying both UUIDs plus the current user's name and email, and
 * sends it through the shared NetworkManager. A response with a body reaches the caller as a
 * String. Errors are logged with their Throwable and forwarded unchanged.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.CurrentUserInfo;
import com.instabug.library.util.InstabugLogger;

public class UuidMigrator {
    /**
     * Guarded by the synchronized getInstance, so concurrent first calls still yield a single
     * instance.
     */
    private static UuidMigrator instance;
    private NetworkManager networkManager;

    private UuidMigrator() {
        this.networkManager = new NetworkManager();
    }

    /*
     * get the Singleton instance of the UuidMigrator
     */
    public static synchronized UuidMigrator getInstance() {
        if (instance == null) {
            instance = new UuidMigrator();
        }

        return instance;
    }

    /**
     * Name and email are read from CurrentUserInfo each time a request is built, so they reflect
     * the user at call time, not when the instance was created.
     */
    Request buildMigrateRequest(String oldUUID, String newUUID) {
        return new Request.RequestBuilder()
                .setCached(false)
                .path("/migrate_uuid")
                .method("PUT")
                .addParameter(new RequestParameter<>("old_uuid", oldUUID))
                .addParameter(new RequestParameter<>("new_uuid", newUUID))
                .addParameter(new RequestParameter<String>("name", CurrentUserInfo.getUserName()))
                .addParameter(new RequestParameter<String>("email", CurrentUserInfo.getUserEmail())).build();
    }

    /**
     * Sends a request that migrates the old UUID to the new one
     */
    public void migrateUuid(String oldUuid, String newUuid, Request.ResponseCallback callback) {
        // Any null argument returns early, with no request and no callback.
        if (oldUuid == null || newUuid == null || callback == null) {
            return;
        }

        Request request = buildMigrateRequest(oldUuid, newUuid);
        networkManager.doRequest("CORE", 1, request, new Request.ResponseCallback() {
            @Override
            public void onFailed(Object o) {
                handleError((Throwable) o);
            }

            @Override
            public void onSucceeded(Object o) {
                handleResponse((RequestResponse) o);
            }

            public void handleResponse(final RequestResponse requestResponse) {
                // A missing response or a null body produces no callback at all; otherwise the
                // body is cast to String before being passed on.
                if (requestResponse != null && requestResponse.getResponseBody() != null) {
                    InstabugLogger.logDebug("IBG-Core", "migrateUUID request Succeeded, Response code: " + requestResponse.getResponseCode());
                    InstabugLogger.logVerbose("IBG-Core", "Response body: " + requestResponse.getResponseBody());

                    callback.onSucceeded((String) requestResponse.getResponseBody());
                }
            }

            public void handleError(Throwable throwable) {
                // The Throwable itself is passed to the logger along with the message, so its
                // stack trace is kept.
                InstabugLogger.logException("IBG-Core", "migrateUUID request got error: " + throwable.getMessage(), throwable);
                callback.onFailed(throwable);
            }
        });
    }
}
