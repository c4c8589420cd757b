/*
 * Fetches a share code and offers it through the system share chooser as a text message naming the
 * signed-in user. share registers application-wide lifecycle callbacks before subscribing, so
 * destroying the given activity disposes the request. The request's doFinally removes those
 * callbacks and then runs onFinish. The code is fetched on the IO scheduler and handled on the
 * main thread behind a loader dialog.
 */
package com.melrerex.ui.agent_branded

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.disposeSafely
import com.melrerex.ui.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils

object BrandedAppSharer {

    /**
     * These annotations let Java call share as a static method, with or without onFinish.
     */
    @JvmStatic
    @JvmOverloads
    fun share(activity: BaseActivity, onFinish: () -> Unit = {}) {
        // This is a nullable var because the callback object below is built before the
        // subscription exists; the callback reads the variable only when an activity is destroyed.
        var disposable: Disposable? = null

        // Disposes the pending share request once the calling activity is destroyed.
        val callbacks =
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(callbackActivity: Activity, bundle: Bundle?) = Unit
                override fun onActivityStarted(callbackActivity: Activity) = Unit
                override fun onActivityResumed(callbackActivity: Activity) = Unit
                override fun onActivityPaused(callbackActivity: Activity) = Unit
                override fun onActivityStopped(callbackActivity: Activity) = Unit
                override fun onActivitySaveInstanceState(callbackActivity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(callbackActivity: Activity) {
                    // Callbacks fire for every activity in the app, so only the destruction of the
                    // sharing activity disposes the request.
                    if (callbackActivity != activity) return
                    disposable.disposeSafely()
                }
            }
        (activity.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)

        // doFinally calls onFinish once on success, error or disposal.
        disposable = activity.abaRepository.getShareCode()
            .doFinally {
                (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(callbacks)
                onFinish()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.applyLoaderDialogToSingle("Preparing sharing content\u2026"))
            .subscribe({
                // A null, empty or whitespace-only code shows a failure toast and opens no
                // chooser.
                if (StringUtils.isBlank(it)) {
                    Toast.makeText(activity, "Preparing sharing content failed.", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Both texts put the display name in the first %s, and the message adds the
                    // share code after a blank line.
                    val subject =
                        "%s invites you to view Premium Content on realty.example".format(UserSession.getDisplayName())

                    val text =
                        "%s invites you to view premium content not publicly accessible on realty.example app.\n\n%s"
                            .format(UserSession.getDisplayName(), it)

                    // The send intent is wrapped in a chooser titled Share My Branded App and
                    // started from the sharing activity.
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, text)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .let { Intent.createChooser(it, "Share My Branded App") }
                        .let { activity.startActivity(it) }
                }
            }, {
                // Errors show a toast whose text AppHelpers.getErrorMessage builds from the error
                // and the fallback text.
                Toast.makeText(
                    activity,
                    AppHelpers.getErrorMessage(it, "Preparing sharing content failed."),
                    Toast.LENGTH_SHORT
                ).show()
            })
    }
}
