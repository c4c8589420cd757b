/*
 * Refreshes the logged-in user's stored profile from the server in the background. doWork returns
 * success at once when nobody is logged in, and otherwise delegates to doRefresh. doRefresh
 * fetches by the session's userKey on ioDispatcher and maps the HTTP outcome: a 2xx response
 * replaces the session user, a 400 logs out and redirects to login, and other codes fail. Any
 * exception thrown along the way is caught in doWork and becomes Result.retry(), so WorkManager
 * reschedules the work.
 */
package com.melrerex.workers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.melrerex.API.models.HarDeepLink
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.AccountService
import com.melrerex.ui.dashboard.DashboardActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class RefreshUserWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val userRepository: AccountService,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        Timber.d("RefreshUserWorker.doWork()")
        // Success rather than failure here keeps WorkManager from retrying or reporting an error
        // for a logged-out session.
        if (!UserSession.isLoggedIn()) return Result.success()

        return try {
            doRefresh()
        } catch (error: Exception) {
            Timber.e(error, "Failed to refresh user.")
            AppHelpers.logError(error)
            // Only thrown exceptions are retried; non-400 error responses return failure from
            // doRefresh instead.
            Result.retry()
        }
    }

    private suspend fun doRefresh(): Result {
        return withContext(ioDispatcher) {
            val currentUser = UserSession.getUser()
            val response = userRepository.fetchUser(currentUser.userKey).await()

            when {
                response.isSuccessful -> {
                    Timber.i("Token refresh is successful.")
                    val user = response.body()!!.toUser()
                    UserSession.setUser(user)
                    Result.success()
                }
                response.code() == 400 -> {
                    Timber.i("Token is invalid, logging user out.")
                    UserSession.logout()
                    // The Toast and activity start are posted to the main looper because this
                    // block runs on an ioDispatcher thread; the user still gets success, since
                    // logout already handled the invalid token.
                    Handler(Looper.getMainLooper()).post { redirectToLogin(this@RefreshUserWorker) }
                    Result.success()
                }
                else -> {
                    Timber.i("Token refresh has failed.")
                    Result.failure()
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context.
     * CLEAR_TOP removes activities above an existing DashboardActivity, and the DEEP_LINK extra
     * carries the LoginScreen link.
     */
    private fun redirectToLogin(worker: RefreshUserWorker) {
        Toast.makeText(worker.appContext, "You have been logged out.", Toast.LENGTH_LONG).show()
        worker.appContext.startActivity(
            Intent(worker.appContext, DashboardActivity::class.java)
                .putExtra("DEEP_LINK", HarDeepLink.LoginScreen)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
