/*
 * Opens the live events screen and fills fragment_layout with either one event's details or the
 * events list, chosen by an EVENT_ID int extra. The companion's factories put that extra only for
 * a non-null id, and onCreate reads it back with -1 meaning absent.
 */
package com.melrerex.ui.liveevents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrerex.API.models.UserAcl
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.liveevents.details.LiveEventDetailsFragment
import com.melrerex.ui.liveevents.list.LiveEventsFragment
import com.melrerex.Utils.UserSession

class LiveEventsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_events_activity)
        // When UserSession.hasAcl is false for UserAcl.LiveEvents, onCreate stops here with the layout set but
        // no fragment added. onResume then passes the same ACL to UserSession.showAclDialogThen with finish() as its
        // callback.
        if (!UserSession.hasAcl(UserAcl.LiveEvents)) return

        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores the one already shown.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().also {
                // -1 is the default when no extra was put. For example, id 42 opens
                // LiveEventDetailsFragment.newInstance(42), while a missing or negative id shows
                // the list.
                val eventId = intent.getIntExtra(EXTRA_EVENT_ID, -1)
                if (eventId > -1) {
                    it.replace(R.id.fragment_layout, LiveEventDetailsFragment.newInstance(eventId))
                } else {
                    it.replace(R.id.fragment_layout, LiveEventsFragment.newInstance())
                }
            }.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Check access to Live Events
        if (!UserSession.hasAcl(UserAcl.LiveEvents)) {
            UserSession.showAclDialogThen(this, UserAcl.LiveEvents) { finish() }
        }
    }

    companion object {
        /**
         * onCreate reads this key, so it must match what createIntentWithEventId writes.
         */
        private const val EXTRA_EVENT_ID = "EVENT_ID"

        @JvmStatic
        fun createIntent(context: Context) =
            createIntentWithEventId(context, null)

        @JvmStatic
        fun createIntentWithEventId(context: Context, eventId: Int? = null) =
            Intent(context, LiveEventsActivity::class.java).also {
                // Skipping putExtra for null leaves getIntExtra to return its -1 default.
                if (eventId != null) {
                    it.putExtra(EXTRA_EVENT_ID, eventId)
                }
            }
    }
}
