/*
 * Shows a recorded live event video. The fragment builds an ExoPlayer when its view is created,
 * attaches it to the player view, and reports play, pause, buffering, end and error changes to
 * LiveEventPlayerRecordedViewModel. The view model answers through its event LiveData.
 * onRecordedEvent turns each event into a playlist load or a pause, then clears it. The toolbar
 * takes its title, subtitle and share link from the model. The player exists only between
 * onViewCreated and onDestroyView, so every later call goes through the nullable player reference.
 */
package com.melrerex.ui.liveevents.player

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.ui.R as Media3UiR
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveEventsFragmentPlayerRecordedBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.listing_details.OpenHouseShare
import timber.log.Timber

class LiveEventPlayerRecordedFragment :
    LiveEventRecordedPlayerBase(R.layout.live_events_fragment_player_recorded) {

    companion object {
        /**
         * The model travels only in the arguments bundle under the key LIVE_EVENT_PLAYER_MODEL, so
         * it survives fragment recreation.
         */
        fun newInstance(liveEventPlayerModel: LiveEventPlayerModel) =
            LiveEventPlayerRecordedFragment().apply {
                arguments = bundleOf("LIVE_EVENT_PLAYER_MODEL" to liveEventPlayerModel)
            }
    }

    private val binding by fragmentViewBinding(LiveEventsFragmentPlayerRecordedBinding::bind)
    private val viewModel by viewModels<LiveEventPlayerRecordedViewModel>()

    /**
     * Created in onViewCreated, then released and set to null in onDestroyView, so it is null
     * whenever no view exists.
     */
    private var player: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the toolbar below the status bar and lifts the controls above the navigation bar,
        // then returns the insets unconsumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            applyWindowInsets(v, windowInsets)
        }
        binding.toolbar.setNavigationOnClickListener { v ->
            navigateBack(v)
        }
        binding.toolbar.inflateMenu(R.menu.share)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            onMenuItemClicked(menuItem)
        }
        binding.statusBar.showStatusDark()
        viewModel.model.observe(viewLifecycleOwner) {
            binding.toolbar.title = it?.title
            binding.toolbar.subtitle = it?.subtitle
        }
        // The true flag lets ExoPlayer handle audio focus for these media attributes.
        player = ExoPlayer.Builder(requireContext())
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                true
            )
            .build()
            .apply {
                binding.playerView.player = this
                binding.playerView.useController = true
                // This only sets playWhenReady: nothing loads until a PlayVideos event calls
                // setMediaItems and prepare.
                play()
                addListener(object : Player.Listener {
                    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                        Timber.d("onPlayWhenReadyChanged($playWhenReady, $reason)")
                        // This reports the requested state, not actual playback, because
                        // playWhenReady stays true while the player is buffering or idle.
                        if (playWhenReady) {
                            viewModel.onPlayerPlaying()
                        } else {
                            viewModel.onPlayerPaused()
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        Timber.d("onPlaybackStateChanged($playbackState)")
                        // STATE_READY falls to the else branch and is not reported.
                        when (playbackState) {
                            Player.STATE_IDLE -> viewModel.onPlayerIdle()
                            Player.STATE_BUFFERING -> viewModel.onPlayerLoading()
                            Player.STATE_ENDED -> viewModel.onPlayerStopped()
                            else -> { }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // A stuck HLS playlist gets its own callback, and the return skips the
                        // generic one. Any other error, including a PlaybackException that is not
                        // an ExoPlaybackException, reaches onPlayerError.
                        Timber.d("onPlayerError($error)")
                        (error as? ExoPlaybackException)?.let { exoPlaybackException ->
                            if (
                                exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE
                                && exoPlaybackException.sourceException is HlsPlaylistTracker.PlaylistStuckException
                                ) {
                                viewModel.onPlayerPlaylistStuckException()
                                return
                            }
                        }
                        viewModel.onPlayerError();
                    }
                })
            }
        // Each event is handled once, because onRecordedEvent asks the view model to clear it
        // afterwards.
        viewModel.event.observe(viewLifecycleOwner) {
            onRecordedEvent(it)
        }
    }

    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the top margin is replaced and the others keep their values, so repeated inset
        // passes do not accumulate.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
        }

        // The controller's first child gets bottom padding equal to the system bar inset. If the
        // controller or that child is missing, nothing changes.
        binding.playerView.findViewById<ViewGroup>(Media3UiR.id.exo_controller)?.let {
            it.getChildAt(0)?.apply {
                updatePadding(bottom = insets.bottom)
            }
        }

        return windowInsets
    }

    private fun navigateBack(v: View) {
        // The back press goes through the dispatcher, so any registered back callbacks run just as
        // for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Share always reports the click as handled, because run returns true whether or not a
            // model and shareUrl existed and an intent was sent.
            R.id.shareButton -> viewModel.model.value?.shareUrl?.let {
                OpenHouseShare.sendShareIntent(requireContext(), it)
            }.run {
                true
            }
            else -> false
        }
    }

    private fun onRecordedEvent(liveEventPlayerRecordedEvent: LiveEventPlayerRecordedEvent) {
        Timber.d(liveEventPlayerRecordedEvent.toString())
        when (liveEventPlayerRecordedEvent) {
            // Null returns before clearEvent, so it is never cleared. Every other event, including
            // those caught by else, is cleared.
            LiveEventPlayerRecordedEvent.Null -> return
            is LiveEventPlayerRecordedEvent.PlayVideos -> {
                playVideos(liveEventPlayerRecordedEvent.urls, liveEventPlayerRecordedEvent.reset)
            }
            LiveEventPlayerRecordedEvent.StopPlaying -> {
                pausePlayback()
            }
            else -> { }
        }
        viewModel.clearEvent()
    }

    private fun playVideos(urls: List<Uri>, resetPosition: Boolean) {
        // Replaces the whole playlist. With resetPosition true, playback starts at the first
        // item's default position; with false, it keeps the current index and position.
        player?.setMediaItems(
            urls.map { MediaItem.fromUri(it) },
            resetPosition
        )
        player?.prepare()
        player?.play()
    }

    private fun pausePlayback() {
        player?.pause()
    }

    override fun onDestroyView() {
        // The player is released before super, while the view still exists. Setting it to null
        // turns later events into no-ops.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The view model hears about pause and resume, while onStart and onStop drive the player
        // and its view directly.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.playerView.onResume()
        // Resumes the playback that onStop paused. Before any PlayVideos event, this only sets
        // playWhenReady.
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        // Pausing in onStop rather than onPause keeps video running while the fragment is visible
        // but unfocused, for example in multi-window.
        binding.playerView.onPause()
        player?.pause()
    }
}
