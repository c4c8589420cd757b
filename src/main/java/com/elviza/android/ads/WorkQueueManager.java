package com.elviza.android.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs the SDK's tracking requests in the order they are queued.
 */
class WorkQueueManager {

    private static final WorkQueueManager instance = new WorkQueueManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WorkQueueManager() {}

    static WorkQueueManager getInstance() {
        return instance;
    }

    void enqueue(Runnable work) {
        executor.execute(work);
    }
}
