/*
 * Drives the sign-in, sign-up and sign-out screens end to end from a launched DashboardActivity,
 * against an API server that the companion starts and stops once for the whole class. Every
 * scenario begins at openIntro, which goes through the Account tab's sign-in menu item;
 * openEmailSignIn and signUp build on it. Dialogs and bottom sheets are found as extra windows by
 * dialogViews and read as text by dialogTexts. They are answered through clickInDialog, which
 * waits for the text before tapping. Results are checked through UserSession, the texts on screen,
 * the Robolectric shadow of a loaded WebView and the latest toast.
 */
package com.melrerex.ui.login

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.melrerex.API.models.UserContainer
import com.melrerex.HARApplication
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.account.AccountFragment
import com.melrerex.ui.dashboard.account.AccountSteps
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.consumer.CreateAccountFragment
import com.melrerex.ui.login.realtor.Association
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class SignInTest {

    companion object {
        /**
         * BeforeClass and AfterClass need static methods, which JvmStatic gives these companion
         * functions, so the server is up for every test of the class.
         */
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `signs in by email, the account tab shows the user and sign-out clears it`() {
        val activity = openEmailSignIn()

        // the form's own check refuses a login that is not an email, without asking the server
        submit(activity, "demo", "demo")
        // "demo" is not an email address, so the invalid-email text is expected in a dialog. That
        // dialog is dismissed before the next submit types into the same fields again.
        assertTrue(activity.getString(R.string.login_email_invalid_error) in dialogTexts())
        clickInDialog(activity.getString(R.string.login_dialog_ok))

        // A well-formed address with the demo password. The wait ends once the signed-in user's
        // name is among the activity's texts, and 5001 is that user's id.
        submit(activity, "demo@users.invalid", "demo")
        FromTheStart.idle { "Demo User" in FromTheStart.texts(activity) }
        assertEquals(5001, UserSession.getUser()?.userId)

        // Sign-out goes through the Account tab's menu and then a confirmation dialog. The wait
        // needs both a cleared session and the name gone from the screen, so the assertion after
        // it looks at a settled state.
        AccountSteps.tapMenuItem("Action logout")
        clickInDialog("SIGN OUT")
        FromTheStart.idle { !UserSession.isLoggedIn() && "Demo User" !in FromTheStart.texts(activity) }
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun `forgot password refuses an empty email and mails the reset to a known one`() {
        val activity = openEmailSignIn()
        // The email fragment's hint view is the forgot-password link. The forgot screen's view is
        // taken only once that fragment is resumed.
        val email = FromTheStart.shown(activity).first { it is com.melrerex.ui.login.consumer.ConsumerEmailFragment }
        FromTheStart.tap(email.requireView().findViewById<View>(R.id.hintView))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ForgotPasswordFragment && it.isResumed } }
        val forgot = FromTheStart.shown(activity).first { it is ForgotPasswordFragment }.requireView()

        // Submitting with the field still empty must raise the missing-email dialog, which is
        // closed with OK before the address is typed.
        FromTheStart.tap(forgot.findViewById<View>(R.id.submitButton))
        assertTrue(activity.getString(R.string.email_address_is_missing) in dialogTexts())
        clickInDialog(activity.getString(R.string.ok))

        FromTheStart.type(forgot.findViewById<EditText>(R.id.inputField), "demo@users.invalid")
        FromTheStart.tap(forgot.findViewById<View>(R.id.submitButton))
        // The confirmation quotes the typed address, so the wait matches the whole sentence.
        FromTheStart.idle { "Instructions were sent to demo@users.invalid." in dialogTexts() }
    }

    @Test
    fun `a realtor signs in through the association chosen in the sheet`() {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_realtor_login))
        // the associations come from the server; the first is chosen until another is
        FromTheStart.idle { "Houston Association of Realtors" in FromTheStart.texts(activity) }
        // The realtor form is looked up only after the association list has loaded. Its card view
        // opens the association sheet, and the name chosen there replaces the one shown on the
        // card.
        val realtor = FromTheStart.shown(activity).first { it is com.melrerex.ui.login.realtor.RealtorLoginFragment }.requireView()

        FromTheStart.tap(realtor.findViewById<View>(R.id.cardView))
        FromTheStart.idle { "Fort Bend County Association of Realtors" in dialogTexts() }
        clickInDialog("Fort Bend County Association of Realtors")
        FromTheStart.idle { "Fort Bend County Association of Realtors" in FromTheStart.texts(activity) }

        // secondaryInput takes the username and input the password; it is the same pair other
        // tests pass to FromTheStart.signIn.
        FromTheStart.type(realtor.findViewById<EditText>(R.id.secondaryInput), "ana")
        FromTheStart.type(realtor.findViewById<EditText>(R.id.input), "agent")
        FromTheStart.tap(realtor.findViewById<View>(R.id.actionButton))

        // the username goes out prefixed with that association's short name (FBCAR-ana), which the server
        // signs in through; the Account tab then shows the member
        FromTheStart.idle { UserSession.isLoggedIn() && "Ana Reyes" in FromTheStart.texts(activity) }
        // 5002 is the realtor's user id, distinct from the consumer's 5001.
        assertEquals(5002, UserSession.getUser()?.userId)
        // the Account tab heads its list with that association
        FromTheStart.idle { "Fort Bend County Association of Realtors" in FromTheStart.texts(activity) }
    }

    @Test
    fun `a realtor of the association that signs in by email sends the email as it is`() {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_realtor_login))
        FromTheStart.idle { "Houston Association of Realtors" in FromTheStart.texts(activity) }
        // The fragment itself is kept here rather than its view, because the result below is set
        // on its tab container's child fragment manager.
        val login = FromTheStart.shown(activity).first { it is com.melrerex.ui.login.realtor.RealtorLoginFragment }
        // the associations sheet's answer for the email association (id 7), which the stand-in does not list
        login.requireTabContainer().childFragmentManager.setFragmentResult("ASSOCIATIONS_REQUEST_KEY",
            bundleOf("ASSOCIATIONS_PARAM_ASSOCIATION" to Association(7, "EMR", "Email Realtors", null)))
        // Seeing the association's name on screen confirms the result reached the form before the
        // credentials are typed.
        FromTheStart.idle { "Email Realtors" in FromTheStart.texts(activity) }

        FromTheStart.type(login.requireView().findViewById<EditText>(R.id.secondaryInput), "ana.reyes@agents.invalid")
        FromTheStart.type(login.requireView().findViewById<EditText>(R.id.input), "agent")
        FromTheStart.tap(login.requireView().findViewById<View>(R.id.actionButton))

        // The wait ends on either outcome: a session, or a dialog mentioning the association's
        // short name, which would mean the email went out prefixed. The assertion that follows
        // tells the two apart.
        FromTheStart.idle { UserSession.isLoggedIn() || dialogTexts().any { "EMR" in it } }
        assertEquals(5002, UserSession.getUser()?.userId)
    }

    @Test
    fun `the realtor sign-in's can't-login link opens the login problem page`() {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_realtor_login))
        FromTheStart.tap(activity.getString(R.string.cant_login_button))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        // last picks the most recently added web page fragment if more than one is listed. Its
        // WebView's last loaded URL is read through the Robolectric shadow.
        val page = FromTheStart.shown(activity).last { it is WebViewFragment }.requireView()
        assertEquals("https://www.realtyportal.example/login/problem_login?appview=1", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `a consumer account is refused at the realtor sign-in with the server's answer`() {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_realtor_login))
        FromTheStart.idle { "Houston Association of Realtors" in FromTheStart.texts(activity) }
        val realtor = FromTheStart.shown(activity).first { it is com.melrerex.ui.login.realtor.RealtorLoginFragment }.requireView()

        // demo/demo is the consumer login other tests sign in with; sent here as a realtor
        // username it draws the server's refusal.
        FromTheStart.type(realtor.findViewById<EditText>(R.id.secondaryInput), "demo")
        FromTheStart.type(realtor.findViewById<EditText>(R.id.input), "demo")
        FromTheStart.tap(realtor.findViewById<View>(R.id.actionButton))

        // the server signs in members only; its answer is shown and nobody is signed in
        FromTheStart.idle { "Invalid username or password" in dialogTexts() }
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun `a new Google account signs up once the terms are accepted`() {
        // the sign-in service's stand-in hands over this account; the server decides
        System.setProperty("auth0.email", "new.user@users.invalid")
        // The finally block clears this JVM-wide property even when an assertion fails, so later
        // tests do not receive this account.
        try {
            val activity = openIntro()
            FromTheStart.tap(activity.getString(R.string.intro_consumer_login))
            FromTheStart.tap(activity.getString(R.string.sign_in_with_google))
            FromTheStart.idle { activity.getString(R.string.i_agree) in dialogTexts() }
            assertFalse(UserSession.isLoggedIn())
            // the terms notice, above the buttons, can be read (it had no height)
            assertTrue(dialogViews().first { it.id == R.id.noticeLabel }.let { it.isShown && it.height > (it as TextView).lineHeight })

            clickInDialog(activity.getString(R.string.i_agree))
            FromTheStart.idle { UserSession.isLoggedIn() }
            assertEquals("new.user@users.invalid", UserSession.getUser()?.email)
            // the Account tab's header names the new user (the sign-in's given and family names)
            FromTheStart.idle { FromTheStart.texts(activity).any { "New User" in it } }
        } finally {
            System.clearProperty("auth0.email")
        }
    }

    @Test
    fun `a session key the server refuses on refresh signs the user out`() {
        // a stale session (ets in the past) whose key the server does not know: it answers 400
        UserSession.saveUser(Gson().fromJson("""{"userid":"5001","ukey":"stale","ets":"1"}""", UserContainer::class.java).toUser(), true)

        // the app's next request refreshes the key first, through the app's one refresher (which its start's requests share)
        runCatching { (RuntimeEnvironment.getApplication() as HARApplication).userRepository.getConnectionStatus().blockingGet() }
        // The request above runs inside runCatching, so a failure caused by the refused refresh
        // does not end the test. This wait needs both the cleared session and a toast before the
        // toast's text is compared.
        FromTheStart.idle { !UserSession.isLoggedIn() && ShadowToast.getTextOfLatestToast() != null }

        assertFalse(UserSession.isLoggedIn())
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a new account signs up by email and is signed in`() {
        val activity = openIntro()
        signUp(activity, "nora.buyer@users.invalid", "Homes2026", "Homes2026")

        // the server made the account and signed it in; the Account tab shows it
        FromTheStart.idle { UserSession.isLoggedIn() && "Nora Buyer" in FromTheStart.texts(activity) }
        // The email is read from the session that sign-up saved, not from the form.
        assertEquals("nora.buyer@users.invalid", UserSession.getUser()?.email)
        // the account stays with the server: it signs in again with its password
        FromTheStart.signIn("nora.buyer@users.invalid", "Homes2026")
        assertEquals("Nora", UserSession.getUser()?.firstName)
    }

    @Test
    fun `the sign-up form refuses a password its confirmation does not match, without asking the server`() {
        val activity = openIntro()
        signUp(activity, "omar.buyer@users.invalid", "Homes2026", "Homes2027")

        // The mismatch dialog comes from the form's own checks.
        FromTheStart.idle { activity.getString(R.string.create_password_dont_match) in dialogTexts() }
        assertFalse(UserSession.isLoggedIn())
        // no account was made
        assertTrue(runCatching { FromTheStart.signIn("omar.buyer@users.invalid", "Homes2026") }.isFailure)
    }

    @Test
    fun `the intro's Join row opens the join page in the app`() {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_join))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        val page = FromTheStart.shown(activity).first { it is WebViewFragment }.requireView()
        // The page is identified by its toolbar title as well as by its URL.
        assertEquals(activity.getString(R.string.intro_join_title), page.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("https://www.realty-portal.example/join?appview=1", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** Launcher -> Account tab -> its toolbar's sign-in -> the intro. */
    private fun openIntro(): DashboardActivity {
        val activity = FromTheStart.launch()
        AccountSteps.openAccountTab(activity)
        AccountSteps.tapMenuItem("Action login")
        // The consumer sign-in label appearing on screen is the sign that the intro is showing.
        FromTheStart.idle { activity.getString(R.string.intro_consumer_login) in FromTheStart.texts(activity) }
        return activity
    }

    /**
     * Opens the intro, picks consumer sign-in and then the email method. It returns once the
     * password field, secondInput, is shown, so submit can find both of its fields.
     */
    private fun openEmailSignIn(): DashboardActivity {
        val activity = openIntro()
        FromTheStart.tap(activity.getString(R.string.intro_consumer_login))
        FromTheStart.tap(activity.getString(R.string.sign_in_with_email))
        FromTheStart.idle { activity.findViewById<View>(R.id.secondInput)?.isShown == true }
        return activity
    }

    /** The intro's Create account -> the sign-up form, filled for this email (Nora Buyer) and sent. */
    private fun signUp(activity: DashboardActivity, email: String, password: String, confirmation: String) {
        // The form's view is read only once CreateAccountFragment is resumed, so the fields exist
        // when typing starts.
        FromTheStart.tap(activity.getString(R.string.intro_create_account))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is CreateAccountFragment && it.isResumed } }
        val form = FromTheStart.shown(activity).first { it is CreateAccountFragment }.requireView()
        // the form's fields as its checks read them: email, password twice, first and last name, the terms
        FromTheStart.type(form.findViewById<EditText>(R.id.nameInput), email)
        FromTheStart.type(form.findViewById<EditText>(R.id.cityInput), password)
        FromTheStart.type(form.findViewById<EditText>(R.id.addressInput), confirmation)
        FromTheStart.type(form.findViewById<EditText>(R.id.emailInput), "Nora")
        FromTheStart.type(form.findViewById<EditText>(R.id.phoneInput), "Buyer")
        // The terms box is ticked with a tap, so its click handling runs. The first and last name
        // are the same for every caller, whatever the email.
        FromTheStart.tap(form.findViewById<CheckBox>(R.id.optionCheckBox))
        FromTheStart.tap(form.findViewById<View>(R.id.submitButton))
    }

    /**
     * Fills the email form straight from the activity: inputField gets the email and secondInput
     * the password. findViewById returns the first view with each id in the activity's hierarchy.
     */
    private fun submit(activity: DashboardActivity, email: String, password: String) {
        FromTheStart.type(activity.findViewById<EditText>(R.id.inputField), email)
        FromTheStart.type(activity.findViewById<EditText>(R.id.secondInput), password)
        FromTheStart.tap(activity.findViewById<View>(R.id.submitButton))
    }

    /** The views of the windows shown over the activity's (dialogs and sheets). */
    private fun dialogViews(): List<View> = FromTheStart.windows().drop(1).flatMap { FromTheStart.views(it) }

    /**
     * Buttons are TextViews too, so button labels are included; views that are not TextViews are
     * dropped by mapNotNull.
     */
    private fun dialogTexts(): List<String> = dialogViews().mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the view in the dialog (or sheet) showing this text, as a user does. */
    private fun clickInDialog(text: String) {
        // Waiting for the text first lets callers answer a dialog that is still opening. first
        // then takes the view whose text equals it exactly, and throws NoSuchElementException if
        // none does.
        FromTheStart.idle { text in dialogTexts() }
        FromTheStart.tap(dialogViews().first { (it as? TextView)?.text?.toString() == text })
    }
}
