/*
 * Opens the live showings screen and places either a single showing's details or the showings list
 * in fragment_layout, depending on an EVENT_ID int extra. The companion's factories write that
 * extra only when an id is given, and onCreate reads it with -1 standing for none.
 */
package com.melrerex.ui.liveevents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrerex.API.models.UserAcl
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment
import com.melrerex.ui.liveevents.showings_list.LiveShowingsFragment
import com.melrerex.Utils.UserSession

class LiveShowingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_showings_activity)
        // If UserSession.hasAcl is false for UserAcl.LiveShowings, nothing is added to fragment_layout.
        // onResume hands the same ACL to UserSession.showAclDialogThen, whose callback finishes the activity.
        if (!UserSession.hasAcl(UserAcl.LiveShowings)) return

        // Only the first creation adds a fragment, because a recreated activity gets its earlier
        // fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().also {
                // With no extra, getIntExtra yields -1. For example, an id of 7 opens
                // LiveShowingDetailsFragment.newInstance(7), while a missing or negative id opens
                // LiveShowingsFragment.
                val eventId = intent.getIntExtra(EXTRA_EVENT_ID, -1)
                if (eventId > -1) {
                    it.replace(R.id.fragment_layout, LiveShowingDetailsFragment.newInstance(eventId))
                } else {
                    it.replace(R.id.fragment_layout, LiveShowingsFragment.newInstance())
                }
            }.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Check access to Live Showings
        if (!UserSession.hasAcl(UserAcl.LiveShowings)) {
            UserSession.showAclDialogThen(this, UserAcl.LiveShowings) { finish() }
        }
    }

    companion object {
        /**
         * This key must match between the intent factory and onCreate.
         */
        private const val EXTRA_EVENT_ID = "EVENT_ID"

        @JvmStatic
        fun createIntent(context: Context) =
            createIntentWithEventId(context, null)

        @JvmStatic
        fun createIntentWithEventId(context: Context, eventId: Int? = null) =
            Intent(context, LiveShowingsActivity::class.java).also {
                // A null id writes no extra, which onCreate then treats as -1.
                if (eventId != null) {
                    it.putExtra(EXTRA_EVENT_ID, eventId)
                }
            }
    }
}
