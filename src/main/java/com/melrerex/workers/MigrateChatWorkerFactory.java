package com.melrerex.workers;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

/**
 * Assisted worker factory that overrides create only to declare ListenableWorker as its return type.
 */
public interface MigrateChatWorkerFactory extends WorkerAssistedFactory {
    @Override
    ListenableWorker create(Context context, WorkerParameters workerParameters);
}
