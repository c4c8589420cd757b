/*
 * Sends events to Firebase Analytics. logEvent2 forwards a name and an optional bundle unchanged,
 * while logScreenView reports a screen_view event.
 */
package com.melrerex.helpers

import android.app.Activity
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object AnalyticsHelper {

    @JvmStatic
    fun logEvent2(name: String, bundle: Bundle?) {
        Firebase.analytics.logEvent(name, bundle)
    }

    @JvmStatic
    fun logScreenView(activity: Activity, screenName: String) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is the activity's Kotlin simple name, for example MainActivity; an
        // anonymous class gives null.
        parameters.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.simpleName)

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, parameters)
    }
}
