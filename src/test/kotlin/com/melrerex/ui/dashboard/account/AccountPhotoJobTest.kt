/*
 * Walks a signed-in user from the launcher, through the account settings, to a new photo. The
 * upload sheet, the system picker and the cropper are each answered through Robolectric's record
 * of activities started for a result. The test then checks three things: the photo URL the session
 * holds returns the same bytes, the Account tab's header item carries that URL, and a fresh
 * sign-in still returns it. headerPhoto reads the header's photo from the tab's adapter data, not
 * from drawn views.
 */
package com.melrerex.ui.dashboard.account

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.ui.account_settings.AccountSettingsFragment
import com.melrerex.ui.account_settings.UploadPhotoDialog
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.DashboardAdapter
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The account's photo, from the launcher against the API stand-in (the AWS SDK's Cognito and S3 clients too, through api.host). */
@RunWith(ProcessStartRunner::class)
class AccountPhotoJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a user uploads a cropped photo from the account settings, which the account then shows`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        AccountSteps.openAccountTab(activity)
        FromTheStart.tap("Demo User")
        idle { FromTheStart.shown(activity).any { it is AccountSettingsFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is AccountSettingsFragment }.requireView().findViewById<View>(R.id.photo))
        idle { FromTheStart.shown(activity).any { it is UploadPhotoDialog && it.isResumed } }

        // from the gallery (the system's photo picker), then the cropper's square
        FromTheStart.tap(activity.getString(R.string.choose_from_gallery))
        // peek leaves the picker's start in Robolectric's record. The next line takes it off and
        // answers it with the picked file's Uri, so the cropper's start is the next one waited
        // for.
        idle { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == "android.provider.action.PICK_IMAGES" }
        val picked = Uri.fromFile(File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == CropImageActivity::class.java.name }
        // Writes 2048 bytes of a pattern that wraps as a byte: index 40 gives 280, stored as 24.
        val cropped = File.createTempFile("cropped", ".jpg").apply { writeBytes(ByteArray(2048) { (it * 7).toByte() }) }
        // The crop's rects cover the whole 1024 x 1024 square the cropped file stands for.
        val result = CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, floatArrayOf(0f, 0f, 1024f, 0f, 1024f, 1024f, 0f, 1024f), Rect(0, 0, 1024, 1024), 0, Rect(0, 0, 1024, 1024), 1)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))

        // uploaded, the sheet closes; the user's photo is the picture the server keeps, and the Account tab shows it
        idle { FromTheStart.shown(activity).none { it is UploadPhotoDialog } }
        // The session's photo is read as a URL and its bytes compared with the cropped file, so
        // the check holds only if the upload is returned exactly as sent.
        val photo = UserSession.getUser().photo.toString()
        assertArrayEquals(cropped.readBytes(), URL(photo).readBytes())
        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the settings for the Account tab, whose header item must then take the new
        // URL.
        idle { headerPhoto(activity) == Uri.parse(photo) }
        // A new sign-in reads the user again from the server, so an equal photo means the server
        // stored it.
        FromTheStart.signIn()
        assertEquals(photo, UserSession.getUser().photo.toString())
    }

    /** The photo of the Account tab's user header. */
    private fun headerPhoto(activity: DashboardActivity): Uri? {
        // Null at any step: no AccountFragment or view, an adapter that isn't a DashboardAdapter,
        // or no UserHeader item in its list.
        val list = FromTheStart.shown(activity).filterIsInstance<AccountFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        return (list?.adapter as? DashboardAdapter)?.currentList?.filterIsInstance<DashboardItem.UserHeader>()?.firstOrNull()?.photo
    }
}
