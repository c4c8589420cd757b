// Stand-in for com.google.firebase.appindexing.FirebaseUserActions (firebase-appindexing, which no
// registry serves). Tracks the actions in progress, in memory: start adds one, end removes it.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static FirebaseUserActions instance;

    private final List<Action> started = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public synchronized Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    /** Ends the started action with the same type and URL. */
    public synchronized Task<Void> end(Action action) {
        for (int i = 0; i < started.size(); i++) {
            Action a = started.get(i);
            if (a.getType().equals(action.getType()) && a.getUrl().equals(action.getUrl())) {
                started.remove(i);
                break;
            }
        }
        return Tasks.forResult(null);
    }
}
