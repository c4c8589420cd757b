/*
 * Shows the listing's audio tour, taken from the parent fragment's shared view model, as a
 * one-item list and plays it with an ExoPlayer that is built only on the first play tap. State
 * flows both ways: the view model's state fills the list, and pushPlaybackState writes the
 * player's duration, position, buffering and playing flags back into it. It does so on a polling
 * timer while playing, and on pause, on stop and when the view is torn down. The player and the
 * timer subscription are shared fields, so each must be disposed or released before it is
 * replaced. Changing the language releases the player so that the next play builds a new one for
 * the new URL.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingAudioTourBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.safeDispose
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AudioTourFragment : ListingInfoFragmentBase(R.layout.details_fragment_listing_audio_tour),
    ActionModeListener, DetailsAdapter.DetailsListener {
    companion object {
        fun create(): AudioTourFragment {
            return AudioTourFragment()
        }
    }

    private val binding by fragmentViewBinding(DetailsFragmentListingAudioTourBinding::bind)
    /**
     * Scoped to the parent fragment so this screen and its host share one state;
     * requireParentFragment throws if this fragment is not hosted as a child.
     */
    private val viewModel: ListingDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    @Inject
    lateinit var analyticsRepository: TrackingRepository

    private var adapter: DetailsAdapter? = null

    /**
     * Null until the first play tap and again after release; onAudioPlayClick uses null to decide
     * whether to build a new player.
     */
    private var player: ExoPlayer? = null
    /**
     * Disposed before every reassignment so at most one position timer drives pushPlaybackState.
     */
    private var positionDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply top insets to status bar/toolbar
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = insets.top)
            }

            // Apply bottom insets to navigation bar/bottom list
            binding.recyclerView.updatePadding(bottom = insets.bottom)

            // Returned unconsumed so other views still receive the insets.
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        adapter = DetailsAdapter(this, null, this)
        binding.recyclerView.adapter = adapter

        // Without Content state or a ListingAudio item there is nothing to show, so the screen
        // pops itself; only the first such item is listed.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            val audioTour = (it as? ListingDetailsState.Content)?.adapterItems
                ?.filterIsInstance(DetailItems.ListingAudio::class.java)
                ?.firstOrNull()
            if (audioTour == null) {
                parentFragmentManager.popBackStack()
            } else {
                adapter?.submitList(listOf(audioTour))
            }
        }
    }

    /**
     * Playback and the timer are stopped first so no tick fires mid-teardown, and the final state
     * is pushed before release because pushPlaybackState reads the player and returns early once
     * it is null.
     */
    override fun onDestroyView() {
        player?.stop()
        positionDisposable.safeDispose()

        pushPlaybackState()

        player?.release()
        player = null

        adapter = null

        super.onDestroyView()
    }

    /**
     * stop() rather than pause() moves the player to the idle state but keeps the player, so a
     * later play tap calls prepare() again.
     */
    override fun onPause() {
        super.onPause()
        player?.stop()
        positionDisposable.safeDispose()

        pushPlaybackState()
    }

    override fun onAudioTourClick(audioTour: ListingAudioTour) {
        val title = getString(R.string.share_audio_tour)

        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, audioTour.shareUrl.toString())
            .setType("text/plain")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(Intent.createChooser(intent, title))
    }

    override fun onAudioTourLanguageSelected(position: Int) {
        // reset playback state
        val wasPlaying = player?.isPlaying ?: false

        player?.release()
        player = null
        viewModel.resetAudioTour(position)

        if (wasPlaying) {
            // start playing the new audio tour
            val audioTour = viewModel.viewStateLiveData.value!!
                .let { it as? ListingDetailsState.Content }
                ?.adapterItems
                ?.filterIsInstance(DetailItems.ListingAudio::class.java)
                ?.firstOrNull()
            if (audioTour != null) {
                onAudioPlayClick(
                    uri = audioTour.audioDescriptionUrl,
                    audioTour = audioTour.audioTour,
                    language = audioTour.selectedLanguageIndex,
                    progress = audioTour.progressTime
                )
            }
        }
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onAudioPositionChanged(position: Long) {
        // The view model is updated even when there is no player, and the seek only applies to an
        // existing one.
        viewModel.updateAudioPosition(position)
        player?.seekTo(position)
    }

    /**
     * Toggles playback, building the player first if needed. A tour's URL gets a language_code
     * query taken from the language-th key of its languages map in iteration order (index 1 picks
     * the second key; an index past the end throws); otherwise uri must be non-null.
     */
    override fun onAudioPlayClick(uri: Uri?, audioTour: ListingAudioTour?, language: Int, progress: Long) {
        if (player == null) {
            val dataSource = when {
                audioTour != null -> {
                    viewModel.prepareAudioTour()

                    val languageCode = audioTour.languages
                        .keys
                        .elementAt(language)
                    audioTour.audioUrl.buildUpon()
                        .appendQueryParameter("language_code", languageCode)
                        .build()
                }

                else -> uri!!
            }

            player = ExoPlayer.Builder(requireContext())
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    /* handleAudioFocus= */ true
                )
                .build()
                .apply {
                    addListener(object : Player.Listener {
                        override fun onEvents(player: Player, events: Player.Events) {
                            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) &&
                                player.playbackState == Player.STATE_ENDED
                            ) {
                                // At the end of the media, polling stops, because the position no
                                // longer changes.
                                positionDisposable.safeDispose()
                            }

                            if (events.contains(Player.EVENT_PLAYER_ERROR)) {
                                val error = player.playerError
                                if (error != null) {
                                    Timber.e(error, "ExoPlayer.OnPlayerError()")
                                }
                            }
                        }
                    })
                    setMediaItem(MediaItem.fromUri(dataSource))
                }
        }

        player?.run {
            if (!isPlaying) {
                // Duration is unset until the media is prepared, so the first play seeks to the
                // caller's progress. A finished tour restarts: with duration 60000 and position
                // 60000 it seeks to 0.
                if (duration != C.TIME_UNSET && currentPosition >= duration) {
                    seekTo(0)
                } else {
                    seekTo(progress)
                }

                // Idle means either a newly built player or one stopped in onPause; prepare() is
                // only needed then.
                if (playbackState == Player.STATE_IDLE) {
                    prepare()
                }
                play()

                positionDisposable.safeDispose()
                // Ticks every 100 ms starting at once, so the state is pushed immediately when
                // play begins.
                positionDisposable = Observable.interval(
                    0L, 100L, TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    // emit at most once per 500 ms step of playback
                    .map {
                        // Maps the position to a 500 ms bucket: 0 to 499 ms give 0 and 500 to 999
                        // ms give 1. distinctUntilChanged then lets through only bucket changes,
                        // about two pushes per second.
                        player?.currentPosition
                            ?.coerceAtLeast(0L)
                            ?.takeIf { p -> p > 0 }
                            ?.div(500) ?: 0L
                    }
                    .distinctUntilChanged()
                    .subscribe {
                        pushPlaybackState()
                    }
            } else {
                // The position is kept for resume, and a final snapshot reports the paused state.
                pause()
                positionDisposable.safeDispose()
                pushPlaybackState()
            }
        }
    }

    private fun pushPlaybackState() {
        // Shadows the field, so the reads below all see the same instance.
        val player = player ?: return

        viewModel.updateAudioState(
            duration = player.duration.coerceAtLeast(0L),
            currentPosition = player.currentPosition.coerceAtLeast(0L),
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            isPlaying = player.isPlaying
        )
    }
}
