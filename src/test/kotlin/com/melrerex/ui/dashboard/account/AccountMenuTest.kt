package com.melrerex.ui.dashboard.account

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.ui.account_settings.AccountSettingsEditFragment
import com.melrerex.ui.account_settings.UploadPhotoDialog
import com.melrerex.ui.account_settings.AccountSettingsFragment
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.search.history.SearchHistoryFragment
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.ListView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.melrerex.ui.about.AboutFragment
import com.melrerex.ui.qr_detector.QrDetectorFragment
import org.robolectric.Robolectric

@RunWith(ProcessStartRunner::class)
class AccountMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the help and feedback row opens help and feedback`() {
        val activity = FromTheStart.launch()
        // the support rows are at the end of the list, above the bottom bar once scrolled to
        AccountSteps.tapAccountRow(activity, "Help and feedback")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is HelpAndFeedbackFragment && it.isResumed } }
    }

    @Test
    fun `the support section shows each of its rows once`() {
        val activity = FromTheStart.launch()
        AccountSteps.openAccountTab(activity)
        FromTheStart.scrollTo(activity, "Privacy")

        val texts = FromTheStart.texts(activity)
        assertEquals(1, texts.count { it == "Help and feedback" })
        assertEquals(1, texts.count { it == "Contact support" })
        // the first commit's Feedback row stands beside them and opens the same screen
        FromTheStart.tap("Feedback")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is HelpAndFeedbackFragment && it.isResumed } }
    }

    @Test
    fun `the support section's Terms row opens the terms of use page`() {
        val activity = FromTheStart.launch()
        AccountSteps.tapAccountRow(activity, "Terms")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        val page = FromTheStart.shown(activity).first { it is WebViewFragment }.requireArguments()
        assertEquals("Terms of use", page.getString("TITLE"))
        assertEquals("https://www.listings.example/content/termsofuse?appview=1", page.getString("URL"))
    }

    @Test
    fun `the search section's agents row opens find a pro`() {
        val activity = FromTheStart.launch()
        AccountSteps.tapAccountRow(activity, "Find a pro")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is FindAProFragment && it.isResumed } }
    }

    @Test
    fun `a signed-in consumer's reports row, under the navigator's Market reports, opens the search history`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        AccountSteps.tapAccountRow(activity, "Market reports")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is SearchHistoryFragment && it.isResumed } }
    }

    @Test
    fun `the signed-out user's Login photo button opens the sign-in`() {
        val activity = accountTab()
        // the photo buttons stand side by side: Sign up shows beside Login (each was a screen wide)
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Login", "Sign up")) }
        clickListText(activity, "Login")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is LoginFragment && it.isResumed } }
    }

    @Test
    fun `a member's Upload photo button opens the photo upload`() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = accountTab()
        clickListText(activity, "Upload photo")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is UploadPhotoDialog && it.isAdded } }
    }

    @Test
    fun `the user's header opens the account settings of the signed-in user`() {
        FromTheStart.signIn()
        val activity = accountTab()
        FromTheStart.tap("Demo User")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is AccountSettingsFragment && it.isResumed } }
        // the settings show the user's sign-in name and home zip code
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("demo", "77006")) }
    }

    @Test
    fun `a member through another association reads its name beside its logo at the head of the Account tab`() {
        // ana signs in through Fort Bend's association (its short name prefixes her username)
        FromTheStart.signIn("FBCAR-ana", "agent", agent = true)
        accountTab()
        val name = "Fort Bend County Association of Realtors"
        FromTheStart.idle { FromTheStart.labelled(name) != null }
        val label = FromTheStart.labelled(name)!!
        val row = label.parent as View
        fun area(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        // the association's logo shows, and no view of the row (the logo, a button) is drawn over its name
        FromTheStart.idle { FromTheStart.views(row).any { it is ImageView && it.isShown && it.width > 0 && (it.drawable?.intrinsicWidth ?: 0) > 0 } }
        val over = FromTheStart.views(row).filter { it !== row && it !== label && it.isShown && Rect.intersects(area(it), area(label)) }
        assertTrue("drawn over the name: $over", over.isEmpty())
    }

    /** A platinum member's Account tab, then its QR code, which opens the business card. */
    private fun openBusinessCard(): DashboardActivity {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = accountTab()
        val account = FromTheStart.shown(activity).first { it is AccountFragment }.requireView()
        FromTheStart.idle { account.findViewById<View>(R.id.qrCode)?.isShown == true }
        FromTheStart.tap(account.findViewById<View>(R.id.qrCode))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is BusinessCardFragment && it.isResumed } }
        return activity
    }

    @Test
    fun `an MLS platinum member's QR code opens the business card, which shares the card's page`() {
        val activity = openBusinessCard()
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
        // the card's page comes with the card's QR image, after its texts: shared once it has come
        var shared: String? = null
        FromTheStart.idle {
            AccountSteps.tapMenuItem("Share action")
            @Suppress("DEPRECATION")
            shared = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
            shared != null
        }
        assertEquals(System.getProperty("api.host").trimEnd('/') + "/card/AG100", shared)
    }

    @Test
    fun `a member's business card takes the background chosen in its Change background sheet`() {
        val activity = openBusinessCard()

        FromTheStart.tap(activity.getString(R.string.change_background))
        FromTheStart.tap(activity.getString(R.string.business_card_background_name_2))
        // the card shows the third background behind it
        FromTheStart.idle { activity.findViewById<ViewPager2>(R.id.backgroundViewPager).currentItem == 2 }
    }

    @Test
    fun `signing out of other devices ends the user's other sessions and keeps this one`() {
        // the same user signed in on another device first
        val other = JsonParser.parseString(FromTheStart.server("GET", "/user?newlogic=true&username=demo&password=${AppHelpers.md5("demo")}&usertype=consumer", 0))
            .asJsonObject["ukey"].asString
        FromTheStart.signIn()
        val activity = accountTab()
        FromTheStart.tap("Demo User")
        FromTheStart.tap(activity.getString(R.string.logOutOthersButton))
        FromTheStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        FromTheStart.idle { ShadowToast.getTextOfLatestToast() == "Signed other devices out successfully." }
        // the other device's key no longer refreshes; this one's still does
        assertTrue(runCatching { FromTheStart.server("POST", "/user/refreshkey?ukey=$other") }.isFailure)
        FromTheStart.server("POST", "/user/refreshkey?ukey=${UserSession.getUser().userKey}")
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun `account settings edit saves the user's new name and password, which the Account tab and the server keep`() {
        // an account of this test's own (the stand-in is the class's): Lee Park
        FromTheStart.server("POST", "/user?firstname=Lee&lastname=Park&email=lee.park@users.invalid&password=${AppHelpers.md5("Homes2026")}", 0)
        FromTheStart.signIn("lee.park@users.invalid", "Homes2026")
        val activity = accountTab()
        val edit = openSettingsEdit(activity, "Lee Park")

        FromTheStart.type(edit.findViewById<EditText>(R.id.firstNameInput), "Dana")
        FromTheStart.type(edit.findViewById<EditText>(R.id.passwordInput), "Homes2027")
        FromTheStart.type(edit.findViewById<EditText>(R.id.confirmPasswordInput), "Homes2027")
        AccountSteps.tapMenuItem("Save item")

        // saved, the settings close and the Account tab heads with the new name
        FromTheStart.idle { FromTheStart.shown(activity).none { it is AccountSettingsFragment } && "Dana Park" in FromTheStart.texts(activity) }
        // the server keeps both: a new sign-in with the new password gets the new name
        FromTheStart.signIn("lee.park@users.invalid", "Homes2027")
        assertEquals("Dana Park", UserSession.getUser().fullName)
    }

    @Test
    fun `account settings edit refuses a new password that breaks the rule and sends nothing`() {
        FromTheStart.signIn()
        val activity = accountTab()
        val edit = openSettingsEdit(activity, "Demo User")

        // six characters or more, one capital and one digit: "homes" has neither
        FromTheStart.type(edit.findViewById<EditText>(R.id.firstNameInput), "Dana")
        FromTheStart.type(edit.findViewById<EditText>(R.id.passwordInput), "homes")
        FromTheStart.type(edit.findViewById<EditText>(R.id.confirmPasswordInput), "homes")
        AccountSteps.tapMenuItem("Save item")

        // the rule's dialog is among the shown ones
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { FromTheStart.texts(it.window!!.decorView) }
        FromTheStart.idle { activity.getString(R.string.invalid_password) in dialogTexts() }
        assertTrue(dialogTexts().contains(activity.getString(R.string.invalid_password)))
        assertTrue(FromTheStart.shown(activity).any { it is AccountSettingsEditFragment })
        // the server still has the old name and password
        FromTheStart.signIn()
        assertEquals("Demo User", UserSession.getUser().fullName)
    }

    @Test
    fun `account settings edit's newsletter label still ticks its box after the device turns`() {
        FromTheStart.signIn()
        openSettingsEdit(accountTab(), "Demo User")
        val turned = FromTheStart.recreate()
        FromTheStart.idle { FromTheStart.shown(turned).any { it is AccountSettingsEditFragment && it.isResumed } }
        val edit = FromTheStart.shown(turned).first { it is AccountSettingsEditFragment }.requireView()
        val box = edit.findViewById<CheckBox>(R.id.realInsightCheckbox)
        val ticked = box.isChecked

        FromTheStart.tap(edit.findViewById<View>(R.id.realInsightLabel))
        assertEquals(!ticked, box.isChecked)
    }

    /** The user's header (their name) -> the account settings -> their edit action: the edit screen's view. */
    private fun openSettingsEdit(activity: DashboardActivity, name: String): View {
        FromTheStart.tap(name)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AccountSettingsFragment && it.isResumed } }
        AccountSteps.tapMenuItem("Action edit")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AccountSettingsEditFragment && it.isResumed } }
        return FromTheStart.shown(activity).first { it is AccountSettingsEditFragment }.requireView()
    }

    /** Clicks the row (or photo button) of the Account tab's own list that shows this text. */
    private fun clickListText(activity: DashboardActivity, text: String) {
        val list = FromTheStart.shown(activity).first { it is AccountFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        FromTheStart.idle { (list.adapter?.itemCount ?: 0) > 0 }
        // the photo buttons near the top sit in a horizontal list of their own
        for (row in FromTheStart.views(list).filterIsInstance<RecyclerView>().filter { it !== list })
            for (position in 0 until (row.adapter?.itemCount ?: 0)) {
                if (FromTheStart.viewWithText(list, text) != null) break
                row.scrollToPosition(position)
                FromTheStart.idle()
            }
        if (FromTheStart.viewWithText(list, text) == null) FromTheStart.scrollTo(activity, text)
        FromTheStart.idle { FromTheStart.viewWithText(list, text) != null }
        FromTheStart.tap(FromTheStart.viewWithText(list, text)!!)
    }

    /** Launcher -> the Account tab, its list shown. */
    private fun accountTab(): DashboardActivity {
        val activity = FromTheStart.launch()
        AccountSteps.openAccountTab(activity)
        return activity
    }

    @Test
    fun `the QR scanner opens with ML Kit's scanner and CameraX's camera provider`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        // no list a user sees offers the scanner (the navigator's item for it has no row): opened as the navigator does
        FromTheStart.openMenuItem(activity, R.string.qrName)

        FromTheStart.idle { FromTheStart.shown(activity).any { it is QrDetectorFragment && it.isResumed } }
        val provider = ProcessCameraProvider.getInstance(activity)
        FromTheStart.idle { provider.isDone }
        provider.get()
        assertTrue(FromTheStart.shown(activity).any { it is QrDetectorFragment && it.isResumed })
    }

    @Test
    fun `the about page's licences row lists the app's libraries`() {
        val activity = FromTheStart.launch()
        // no list a user sees offers About (the navigator's item for it has no row): opened as the navigator does
        FromTheStart.openMenuItem(activity, R.string.aboutName)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AboutFragment && it.isResumed } }
        assertTrue(FromTheStart.texts(activity).containsAll(listOf("Privacy policy", "Terms of use", "For accessibility support")))

        FromTheStart.tap("Open source licenses")
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = FromTheStart.views(licences.window.decorView).filterIsInstance<ListView>().first()
        assertTrue((0 until list.adapter.count).map { list.adapter.getItem(it) }.contains("io.reactivex.rxjava3:rxjava"))
        // a library's row shows its licence
        FromTheStart.tap("androidx.activity:activity")
        FromTheStart.idle { FromTheStart.labelled("The Apache Software License, Version 2.0 http://www.apache.org/licenses/LICENSE-2.0.txt") != null }
    }
}
