package com.melrerex.workers;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;
import androidx.work.s_2;

/**
 * Assisted worker factory that overrides create only to declare s_2 as its return type.
 */
public interface WorkerFactoryFour extends WorkerAssistedFactory {
    @Override
    s_2 create(Context context, WorkerParameters workerParameters);
}
