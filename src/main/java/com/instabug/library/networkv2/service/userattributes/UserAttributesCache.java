package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeDao;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeStorage;

import java.util.List;

/**
 * Instance wrapper around static attribute storage calls.
 */
class UserAttributesCache {
    public void clearCachedAttributes() {
        UserAttributeDao.delete(1);
    }

    public void saveAttributes(List userAttributes) {
        UserAttributeStorage.insertAll(userAttributes);
    }
}
