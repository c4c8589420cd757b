/*
 * Moves chat data from a temporary chat user id to the current user through migrateChatUser on the
 * I/O dispatcher. The temporary id is cleared only when the server answers with status ok, so
 * later runs return early. Exceptions end the run as failed. Any other status is logged and still
 * reported as success, and the id stays in place.
 */
package com.melrerex.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.ChatUtils
import com.melrerex.data.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class MigrateChatWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val chatRepository: ChatRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("MigrateChatWorker.doWork()")
        return withContext(ioDispatcher) {
            // Without a temporary id there is nothing to migrate.
            if (ChatUtils.getTmpUserId() == null) return@withContext Result.success()

            val response: HARResponse
            try {
                response = chatRepository.migrateChatUser(ChatUtils.getTmpUserId()!!).await()
            } catch (e: Exception) {
                Timber.e(e, "Failed to migrate chat.")
                AppHelpers.logError(e)
                return@withContext Result.failure()
            }

            if (response.status == "ok") {
                Timber.i("Chat migrated successfully.")
                ChatUtils.setTmpUserId(null)
            } else {
                Timber.w("Merging chat failed: %s", response.status)
            }

            Result.success()
        }
    }

}
