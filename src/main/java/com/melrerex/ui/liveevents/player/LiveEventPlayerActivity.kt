/*
 * Builds intents that open the event player and shows the matching fragment. Both factory methods
 * turn their source data into a LiveEventPlayerModel and put it in the intent under
 * PLAYER_MODEL_KEY; onCreate reads it back and picks the live or recorded fragment from isLive.
 * While the activity is resumed, the volume keys are routed to the music stream.
 */
package com.melrerex.ui.liveevents.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.melrerex.API.models.ListingDetails
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.listing_details.OpenHouse
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import app.ui.binding.FragmentContainerBinding6
import com.melrerex.androidapp.R

/**
 * Hosts the player fragment for a live or a recorded event.
 */
class LiveEventPlayerActivity : BaseActivity() {

    /**
     * Created on first use in onCreate; NONE skips locking, as only the activity's own lifecycle
     * code reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding6.inflate(layoutInflater)
    }

    companion object {
        /**
         * Holds the same string as ChatFormViewModel.EXTRA_PLAYER_MODEL.
         */
        private const val PLAYER_MODEL_KEY = "LIVE_EVENT_PLAYER_MODEL"

        const val EXTRA_STATUS_ID = "LIVE_EVENT_STATUS_ID"

        fun createIntentFromOpenHouse(
            context: Context,
            listingDetails: ListingDetails,
            openHouse: OpenHouse
        ): Intent {
            // Requires the open house to carry event details; a null here throws.
            val eventDetails = openHouse.eventDetails!!
            // isLive is true for every status except Ended. The subtitle joins city, state and
            // zip, so Austin, TX and 78701 give Austin, TX 78701; the title falls back to an empty
            // string with no address, and photoUrl is null when there are no photos.
            val model = LiveEventPlayerModel(
                id = eventDetails.eventId,
                isLive = eventDetails.status != LiveEventStatus.Ended,
                title = listingDetails.address ?: "",
                subtitle = "%s, %s %s".format(listingDetails.city, listingDetails.state, listingDetails.zipCode),
                photoUrl = listingDetails.photos.getOrNull(0)?.url,
                status = eventDetails.status,
                shareUrl = openHouse.shareUrl,
                videoAssets = emptyList(),
                agentName = eventDetails.agentName,
                agentPhoto = eventDetails.agentPhoto,
                agentBrokerName = eventDetails.agentBrokerName
            )
            val intent = Intent(context, LiveEventPlayerActivity::class.java)
            intent.putExtra(PLAYER_MODEL_KEY, model)
            return intent
        }

        fun createIntentFromLiveEvent(
            context: Context,
            liveEventDetails: LiveEventDetails
        ): Intent {
            // The title keeps the part of the name before the first " - ", so Open House - 5 Elm
            // St becomes Open House, and a name with no separator is kept whole; unlike the
            // open-house path there is no subtitle or agent data, but the event's video assets are
            // passed on.
            val model = LiveEventPlayerModel(
                id = liveEventDetails.id,
                isLive = liveEventDetails.status != LiveEventStatus.Ended,
                title = liveEventDetails.name.substringBefore(" - "),
                subtitle = "",
                photoUrl = liveEventDetails.photoUrl,
                status = liveEventDetails.status,
                shareUrl = liveEventDetails.shareUrl,
                videoAssets = liveEventDetails.videoAssets,
                agentName = null,
                agentPhoto = null,
                agentBrokerName = null
            )
            val intent = Intent(context, LiveEventPlayerActivity::class.java)
            intent.putExtra(PLAYER_MODEL_KEY, model)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(binding.root)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // On recreation the fragment manager restores the existing fragment, so the player is only
        // added on first creation; adding it again would put a second fragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .also {
                    // The model must be in the intent; both factory methods put it there.
                    val model = intent.getParcelableExtra<LiveEventPlayerModel>(PLAYER_MODEL_KEY)!!
                    val id = R.id.player_container
                    val fragment = if (model.isLive) {
                        LiveEventPlayerScreen.newInstance(model)
                    } else {
                        LiveEventPlayerRecordedFragment.newInstance(model)
                    }
                    it.add(id, fragment)
                }
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // Returns the volume keys to the default stream once the player leaves the foreground;
        // onResume points them back at music.
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE)
    }

    override fun onResume() {
        super.onResume()
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
    }
}
