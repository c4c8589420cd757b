/*
 * Refreshes locally stored user attributes from the server. syncAttributes has the fetcher build
 * and run a request for the given sync token. On success every returned attribute is rebuilt with
 * the user's UUID, marked unsynced and given operation state 1, then the cache is cleared and
 * refilled with that list. Failures are only logged, leaving the cache untouched.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugLogger;

import java.util.ArrayList;
import java.util.List;

class UserAttributesSyncer {

    private final UserAttributesFetcher fetcher;
    private final UserAttributesCache cache;

    UserAttributesSyncer(UserAttributesFetcher fetcher, UserAttributesCache cache) {
        this.fetcher = fetcher;
        this.cache = cache;
    }

    /**
     * Builds a new list of rebuilt attributes; an empty input gives an empty list. The raw List is
     * cast to List<UserAttribute>, so an element of another type fails with ClassCastException.
     */
    List mapAttributes(List userAttributes, String userUuid, boolean synced, int operationState) {
        List mappedAttributed = new ArrayList();
        for (UserAttribute attribute : (List<UserAttribute>) userAttributes) {
            mappedAttributed.add(
                    attribute.toBuilder()
                            .setSynced(synced)
                            .setUuid(userUuid)
                            .setOperationState(operationState)
                            .build()
            );
        }
        return mappedAttributed;
    }

    void syncAttributes(final String userUuid, String syncToken) {
        Request request = fetcher.buildRequest(syncToken);
        fetcher.execute(request, new Request.ResponseCallback() {
            @Override
            public void onFailed(Object o) {
                handleError((Throwable) o);
            }

            @Override
            public void onSucceeded(Object o) {
                handleAttributes((List) o);
            }

            public void handleError(Throwable throwable) {
                InstabugLogger.logException("IBG-Core", "Syncing user attributes got error: " + throwable.getMessage(), throwable);
            }

            public void handleAttributes(List userAttributes) {
                // A null list skips both steps, so existing cached attributes survive; an empty
                // list still clears the cache and saves nothing.
                if (userAttributes != null) {
                    List mappedAttributes = mapAttributes(userAttributes, userUuid, false, 1);
                    // Clearing before saving makes the server's list replace what was stored
                    // instead of merging with it.
                    cache.clearCachedAttributes();
                    cache.saveAttributes(mappedAttributes);
                }
            }
        });
    }
}
