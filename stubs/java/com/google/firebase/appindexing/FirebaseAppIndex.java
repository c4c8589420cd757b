// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (firebase-appindexing, which no
// registry serves). The on-device index is kept in memory for the life of the process, keyed by URL.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            index.put(indexable.getUrl(), indexable);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> remove(String... urls) {
        for (String url : urls) {
            index.remove(url);
        }
        return Tasks.forResult(null);
    }
}
