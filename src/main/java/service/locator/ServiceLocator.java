/*
 * Hands out shared services from static getters. Cache storage and storage provider are kept per
 * interface name as weak references, so a getter returns the live instance or builds and records a
 * new one after it has been collected. getDatabase returns a_2.c(), and getCacheLimit returns v()
 * of the settings a_2 instance, or 200 when that is null.
 */
package service.locator;

import storage.StorageProvider;
import storage.StorageProviderImpl;

import cache.CacheStorage;
import cache.CacheStorageImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class ServiceLocator {

    /**
     * Read and written only from synchronized static methods, so access is serialized on the class
     * lock.
     */
    private static final Map<String, WeakReference<Object>> instances = new HashMap<>();

    /**
     * Returns the instance cached under the given class name, or null if there is none.
     */
    private static Object getWeakInstance(String className) {
        if (instances.containsKey(className)) {
            WeakReference<Object> weakReference = instances.get(className);
            // A cleared reference yields null here, which makes the caller create and store a
            // replacement.
            return weakReference.get();
        }
        return null;
    }

    public synchronized static com.instabug.library.internal.storage.cache.db.a_2 getDatabase() {
        return com.instabug.library.internal.storage.cache.db.a_2.c();
    }

    public synchronized static CacheStorage getCacheStorage() {
        Object obj = getWeakInstance(CacheStorage.class.getName());

        if (obj == null) {
            CacheStorage storage = new CacheStorageImpl();
            instances.put(CacheStorage.class.getName(), new WeakReference<>(storage));
            return storage;
        }
        return (CacheStorage) obj;
    }

    public synchronized static StorageProvider getStorageProvider() {
        Object object = getWeakInstance(StorageProvider.class.getName());
        if (object == null) {
            StorageProvider storage = new StorageProviderImpl();
            instances.put(StorageProvider.class.getName(), new WeakReference<>(storage));
            return storage;
        }
        return (StorageProvider) object;
    }

    public static int getCacheLimit() {
        com.instabug.library.settings.a_2 settingsManager = com.instabug.library.settings.a_2.I();
        if (settingsManager != null) {
            return settingsManager.v();
        } else {
            return 200;
        }
    }
}
