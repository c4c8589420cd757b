package com.melrerex.ui.dashboard.favorites

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment

@RunWith(ProcessStartRunner::class)
class FavoritesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a folder added from the favorites tab is kept by the server and chosen in the folder bar`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.profileButton)
        FromTheStart.idle { "All Favorites" in FromTheStart.texts(activity) }

        activity.findViewById<android.view.View>(R.id.overflowButton).performClick()
        FromTheStart.clickPopupItem("Menu add folder")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AddRenameFolderDialogFragment && it.dialog != null } }
        val dialog = FromTheStart.shown(activity).first { it is AddRenameFolderDialogFragment } as DialogFragment
        dialog.requireDialog().findViewById<EditText>(R.id.inputField).setText("Weekend")
        dialog.requireDialog().findViewById<android.view.View>(R.id.submitButton).performClick()

        FromTheStart.idle { "Weekend" in FromTheStart.texts(activity) }
        assertTrue("\"name\":\"Weekend\"" in FromTheStart.server("GET", "/bookmarks/folder"))
    }

    @Test
    fun `the not-interested page lists the listings the user marked not interested`() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/notinterest/810006", 5001)
        val activity = FromTheStart.launch()
        FromTheStart.openMenuItem(activity, R.string.notInterestedFavoritesText)

        FromTheStart.idle { FromTheStart.shown(activity).any { it is NotInterestedFragment && it.isResumed } }
        FromTheStart.idle { "5 Willow Bend" in FromTheStart.texts(activity) }
    }
}
