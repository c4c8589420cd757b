/*
 * Checks how the recorded-event view model recovers from a player error. Its model comes from a
 * SavedStateHandle under MODEL_KEY and holds two video assets. After onPlayerError, its event
 * value asks for the videos to play again.
 */
package com.melrerex.ui.liveevents.player

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventVideoAsset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveEventPlayerRecordedViewModelTest {

    private val created = ZonedDateTime.of(2026, 3, 4, 18, 0, 0, 0, ZoneOffset.UTC)
    private val part1 = Uri.parse("https://video.example/events/7/part1.m3u8")

    /**
     * Builds the view model straight from a SavedStateHandle, with no activity or fragment, for an
     * ended event whose second asset has a null URL.
     */
    private fun viewModel() = LiveEventPlayerRecordedViewModel(
        SavedStateHandle(
            mapOf(
                LiveEventPlayerRecordedViewModel.MODEL_KEY to LiveEventPlayerModel(
                    id = 7,
                    isLive = false,
                    title = "Open house",
                    subtitle = "12 Elm St",
                    photoUrl = null,
                    status = LiveEventStatus.Ended,
                    shareUrl = null,
                    videoAssets = listOf(
                        LiveEventVideoAsset("a1", part1, 61f, created),
                        LiveEventVideoAsset("a2", null, 30f, created),
                    ),
                    agentName = "Ann Agent",
                    agentPhoto = null,
                    agentBrokerName = null,
                )
            )
        )
    )

    @Test
    fun aFailedRecordingIsReplayedFromTheAssetsThatHaveAUrl() {
        val model = viewModel()

        // Only part1 appears in the PlayVideos list, because asset a2 has no URL; the second
        // argument is false.
        model.onPlayerError()
        assertEquals(LiveEventPlayerRecordedEvent.PlayVideos(listOf(part1), false), model.event.value)
    }
}
