/*
 * Checks whether the logged-in user's token has expired and, if so, refreshes it with a blocking
 * POST, serving as a ResponseSupplier. fetchResponse submits the check to the executor and waits,
 * so with the default single-thread executor concurrent callers run the check one at a time. A
 * successful refresh replaces the stored user; a 400 logs the user out and sends them to the login
 * screen from the main thread; other failures are only logged. The response is returned in every
 * refresh case, and null when no refresh was needed.
 */
package com.melrerex.Utils

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.NetworkException
import com.melrerex.API.models.UserContainer
import com.melrerex.HARApplication
import com.melrerex.data.remote.ApiHost
import com.melrerex.ui.dashboard.DashboardActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TokenRefresher(
  private val okHttpClient: OkHttpClient,
  private val executors: ExecutorService = Executors.newSingleThreadExecutor()
) : ResponseSupplier {

  private val gson = GsonBuilder().create()

  // Runs the refresh check on the executor and blocks until it completes.
  @Throws(
    CancellationException::class,
    InterruptedException::class,
    ExecutionException::class,
    NetworkException.RequestFailed::class
  )
  override fun fetchResponse(): Response? {
    return executors.submit(Callable { refreshIfOutdated() }).get()
  }

  private fun refreshIfOutdated(): Response? = if (isTokenOutdated()) {
    Timber.d("Token is outdated.")
    requestTokenRefresh()
  } else null

  private fun isTokenOutdated(): Boolean {
    if (!UserSession.isLoggedIn()) return false
    // ets is compared in whole seconds and must be strictly less: at 1000999 ms the current second
    // is 1000, so an ets of 1000 is not yet outdated.
    return UserSession.getUser().ets < System.currentTimeMillis() / 1000
  }

  private fun requestTokenRefresh(): Response {
    val ukey = UserSession.getUser().userKey
    val body = FormBody.Builder().add("ukey", ukey).build()
    val request = Request.Builder().url(ApiHost.url("https://api.backend.example/user/refreshkey")).post(body).build()
    return okHttpClient.newCall(request).execute().apply {
      when {
        isSuccessful -> {
          Timber.d("Token refresh is successful.")
          UserSession.setUser(gson.fromJson(this.body!!.string(), UserContainer::class.java).toUser())
        }
        code == 400 -> {
          Timber.d("Token is invalid, logging user out.")
          UserSession.logout()
          // This runs on the executor thread, so the toast and activity start are posted to the
          // main looper.
          Handler(Looper.getMainLooper()).post { redirectToLogin() }
        }
        else -> Timber.d("Token refresh has failed.")
      }
    }
  }

  private fun redirectToLogin() {
    val context = HARApplication.instance
    Toast.makeText(context, "You have been logged out.", Toast.LENGTH_LONG).show()
    // NEW_TASK is needed because the activity is started from the application context rather than
    // from an activity.
    context.startActivity(
      Intent(context, DashboardActivity::class.java)
        .putExtra("DEEP_LINK", HarDeepLink.LoginScreen)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
  }
}
