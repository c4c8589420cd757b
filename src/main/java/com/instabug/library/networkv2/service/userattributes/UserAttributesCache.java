/*
 * Thin wrapper over the user attribute database helpers: one call wipes stored attributes through
 * UserAttributeCacheManager.deleteAll with argument 1, the other bulk inserts a list.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;

import java.util.List;

class UserAttributesCache {
    public void clearCachedAttributes() {
        UserAttributeCacheManager.deleteAll(1);
    }

    public void saveAttributes(List userAttributes) {
        UserAttributesDbHelper.insertBulk(userAttributes);
    }
}
