/*
 * Builds versioned file names for each filter type and registers the periodic FiltersSyncWorker
 * job with WorkManager.
 */
package com.melrerex.helpers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.melrerex.workers.FiltersSyncWorker
import java.util.concurrent.TimeUnit

object FiltersSyncScheduler {

    private const val VERSION = 1

    /**
     * For type sale this gives filters_v1_sale.json. Raising VERSION renames every file, so files
     * written under the old number no longer match these names.
     */
    fun fileNameForType(type: String): String = "${"filters_v"}${VERSION}${"_"}$type${".json"}"

    // runs FiltersSyncWorker once a day while connected, keeping an already scheduled run
    fun scheduleSync(context: Context) {
        val request = PeriodicWorkRequestBuilder<FiltersSyncWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "filters-sync",
                ExistingPeriodicWorkPolicy.KEEP,
                request)
    }
}
