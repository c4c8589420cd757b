/*
 * Checks how Gson-parsed live event answers turn into app types: the active id string picks a
 * LiveEventStatus, a failed answer gives null, an unknown id throws, and a video asset without a
 * creation date is dropped.
 */
package com.melrerex.ui.liveevents

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveEventStatusContainerTest {

    private fun parse(json: String) = Gson().fromJson(json, LiveEventStatusContainer::class.java)

    @Test
    fun eventStatusAnswerMapsTheActiveIdToItsStatus() {
        // An active id of "2" gives Live and "0" gives Pending. With success "0" and no data, the
        // conversion returns null instead of a status.
        assertEquals(LiveEventStatus.Live, parse("""{"success": "1", "data": {"active": "2"}}""").toLiveEventStatus())
        assertEquals(LiveEventStatus.Pending, parse("""{"success": "1", "data": {"active": "0"}}""").toLiveEventStatus())
        assertNull(parse("""{"success": "0"}""").toLiveEventStatus())
    }

    @Test
    fun aVideoAssetWithNoCreationDateIsLeftOut() {
        val asset = Gson().fromJson("""{"asset_id": "1", "asset_value": "https://video.example/1"}""", LiveEventVideoAssetContainer::class.java)
        assertNull(asset.toLiveEventVideoAsset())
    }

    @Test(expected = UnrecognizedLiveEventStatus::class)
    fun anUnknownActiveValueIsRejected() {
        parse("""{"success": "1", "data": {"active": "live"}}""").toLiveEventStatus()
    }
}
