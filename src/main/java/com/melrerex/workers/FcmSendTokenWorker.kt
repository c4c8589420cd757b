/*
 * Sends this device's push token to the server until one upload succeeds. A preference flag
 * records that success, and the worker returns early when no user is logged in or the flag is
 * already set. The token is fetched and saved on the I/O dispatcher. The flag is then set on
 * success or removed on any exception.
 */
package com.melrerex.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.data.ValueSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class FcmSendTokenWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val userRepository: AccountService,
    private val fcmRepository: ValueSource,
    private val sharedPreferences: SharedPreferences,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("FcmSendTokenWorker.doWork()")
        // Returning success here leaves the flag unset, so a run after login still sends the
        // token.
        if (!UserSession.isLoggedIn()) return Result.success()

        // Skip when the token has already been sent to the server.
        val tokenUpdated =
            sharedPreferences.getBoolean("SERVER_TOKEN_UPDATED_2", false)

        if (tokenUpdated) return Result.success()

        val editor = sharedPreferences.edit()

        return try {
            withContext(ioDispatcher) {
                val token = fcmRepository.fetchValueSuspend()
                userRepository.savePushToken(token).await()
            }
            Timber.i("Token added to API successfully.")
            editor.putBoolean("SERVER_TOKEN_UPDATED_2", true).apply()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to add token to API.")
            AppHelpers.logError(e)
            // Removing the flag makes the getBoolean check fall back to false, so the next run
            // attempts the upload again.
            editor.remove("SERVER_TOKEN_UPDATED_2").apply()
            Result.failure()
        }
    }

}
