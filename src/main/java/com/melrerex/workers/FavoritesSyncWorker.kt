/*
 * Uploads the favorites stored on the device, then clears the uploaded ones locally. The stored
 * list is read once as a snapshot and sent with syncFavorites on the I/O dispatcher. Only after
 * that upload completes is the list read again and rewritten without the snapshot's entries. Any
 * exception in either step is logged and ends the work as failed.
 */
package com.melrerex.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.UserDataService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class FavoritesSyncWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val favoritesRepository: UserDataService
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("FavoritesSyncWorker.doWork()")
        return withContext(ioDispatcher) {
            val favorites = AppHelpers.getFavorites()
            // With nothing stored there is nothing to send, so the run counts as done.
            if (favorites.isEmpty()) return@withContext Result.success()

            try {
                favoritesRepository.syncFavorites(favorites).await()
            } catch (e: Exception) {
                Timber.e(e, "Failed to sync favorites.")
                AppHelpers.logError(e)
                return@withContext Result.failure()
            }

            // Remove the locally stored favorites that reached the server, keeping any added since.
            try {
                // For example, if snapshot [A, B] was synced while C was added meanwhile, the
                // store now holds [A, B, C] and is saved as [C].
                AppHelpers.saveFavorites(ArrayList(AppHelpers.getFavorites().filterNot { it in favorites }))
                Timber.d("Synced favorites successfully.")
                return@withContext Result.success()
            } catch (e: Exception) {
                Timber.e(e, "Failed to sync favorites.")
                AppHelpers.logError(e)
                return@withContext Result.failure()
            }
        }
    }

}
