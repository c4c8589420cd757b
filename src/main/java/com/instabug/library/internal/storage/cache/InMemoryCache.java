/*
 * Keeps entries in an insertion-ordered map wrapped by Collections.synchronizedMap, and takes that
 * map's own lock for each read or write. The mutating methods then call the inherited onAdd,
 * onReplace, onRemove or onClear hooks after the lock is released, so no hook runs while the map
 * is held.
 */
package com.instabug.library.internal.storage.cache;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InMemoryCache<K, V> extends CdnFormat<K, V> {

    /**
     * The synchronized wrapper locks on itself, so the explicit blocks below share one lock with
     * it. Iterating keySet without holding that lock would not be guarded.
     */
    private final Map<K, V> synchronizedMap = Collections.synchronizedMap(new LinkedHashMap<K, V>());

    public InMemoryCache(String name) {
        // The capacity of 1 is only handed to the superclass; the map here is not sized by it.
        this(name, 1);
    }

    public InMemoryCache(String name, int initialCapacity) {
        super(name, initialCapacity);
    }

    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public V remove(K id) {
        V file;
        synchronized (synchronizedMap) {
            file = synchronizedMap.remove(id);
        }
        if (file != null) {
            // Runs only when an entry existed, so removing an absent key calls no hook.
            onRemove(file);
        }
        return file;
    }

    @Override
    public V get(K id) {
        synchronized (synchronizedMap) {
            return synchronizedMap.get(id);
        }
    }

    @Override
    public List<V> getValues() {
        List<V> targets = new ArrayList<V>();
        synchronized (synchronizedMap) {
            for (K key : synchronizedMap.keySet()) {
                // Calling get here enters the same monitor again, which Java allows.
                V value = this.get(key);
                if (value != null) {
                    targets.add(value);
                }
            }
        }
        return targets;
    }

    @Override
    public void clear() {
        synchronized (synchronizedMap) {
            synchronizedMap.clear();
        }
        // Runs even if the map was already empty.
        onClear();
    }


    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public V put(K id, V value) {
        V oldValue;
        // A null key or value is ignored: nothing is stored, no hook runs, and null is returned.
        if (value == null || id == null) return null;
        synchronized (synchronizedMap) {
            oldValue = synchronizedMap.put(id, value);
        }
        if (oldValue == null) {
            onAdd(value);
        } else {
            onReplace(oldValue, value);
        }
        // Example: on an empty cache, put("a", x) calls onAdd(x) and returns x; a later put("a",
        // y) calls onReplace(x, y) and returns x.
        return oldValue == null ? value : oldValue;
    }

    @Override
    public long size() {
        synchronized (synchronizedMap) {
            return synchronizedMap.size();
        }
    }

}
