/*
 * Shows the login form for one association and signs the realtor in. newInstance puts the
 * association into the fragment arguments, and onCreate reads it back before initView uses it to
 * load the logo, change the username hint and decide whether the forgot-password link shows. The
 * login button and the Done key on the password field both lead to attemptLogin. It validates the
 * fields, builds the username from the association type, and runs the login behind a loading
 * dialog with a one-minute timeout. Success refreshes the session and finishes the login activity,
 * and failure shows an alert.
 */
package com.melrerex.ui.login.realtor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import com.melrerex.API.models.User
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.login.ForgotPasswordFragment
import com.melrerex.ui.login.LoginActivity
import com.melrerex.ui.web_view.WebViewActivity
import androidx.core.os.bundleOf
import com.melrerex.ViewUtils
import com.melrerex.Utils.RxSchedulers
import com.melrerex.Utils.UserSession
import com.jakewharton.rxbinding4.widget.editorActions
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils

class RealtorFragment : BaseFragment() {

    /**
     * Assigned in onCreate, so any read before that throws because the lateinit is still unset.
     */
    private lateinit var association: Association

    @JvmField
    @BindView(R.id.association_logo)
    var associationLogo: ImageView? = null

    @JvmField
    @BindView(R.id.username_text)
    var usernameText: EditText? = null

    @JvmField
    @BindView(R.id.password_text)
    var passwordText: EditText? = null

    @JvmField
    @BindView(R.id.forgot_password_button)
    var forgotPasswordButton: TextView? = null

    @JvmField
    @BindView(R.id.login_button)
    var loginButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance, because the argument is asserted
        // non-null.
        association = requireArguments().getParcelable(ARG_ASSOCIATION)!!
    }

    override fun onStart() {
        super.onStart()
        // Only the Done action reaches attemptLogin; the filter drops other editor actions such as
        // Next.
        passwordText!!.editorActions()
            .filter { isImeDoneAction(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { onImeActionDone(this, it) }
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.login_fragment_realtor, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The logo is scaled to fit inside the view without cropping, and the transparent
        // placeholder keeps the area blank while it loads.
        Picasso.get()
            .load(association.logoUrl)
            .fit()
            .centerInside()
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .into(associationLogo)
        // Association type 7 is NTREIS
        if (association.type == 7) {
            usernameText?.setHint(R.string.login_realtor_username_ntreis)
        }
        loginButton?.setOnClickListener { onLoginClick(this, it) }
        // Only association types 1 and 7 support password recovery
        forgotPasswordButton?.let { ViewUtils.setVisible(it, listOf(1, 7).contains(association.type)) }
        // The listener is set for every type, but the button is visible only for types 1 and 7,
        // and onForgotPasswordClick ignores any other type.
        forgotPasswordButton?.setOnClickListener { onForgotPasswordClick(this, it) }
    }

    private fun attemptLogin() {
        if (!validateInputs()) return
        // Type 1 logs in with the plain username, the others with "<prefix>-<username>"
        val username = when (association.type) {
            // The username is trimmed before prefixing. For example, prefix "ABC" and username
            // " jdoe" give "ABC-jdoe".
            1 -> usernameText?.text.toString()
            else -> String.format("%s-%s", association.prefix, usernameText?.text.toString().trim())
        }
        // The whole username is trimmed again here, so a type 1 name with surrounding spaces is
        // also sent trimmed, while the password goes as typed. The request is dropped when the
        // view is destroyed, so the callbacks never run without a view. If no answer comes within
        // a minute, the timeout error goes to showRealtorError.
        DataRepository.getInstance()
            .login(username.trim(), passwordText!!.text.toString(), true)
            .timeout(1, TimeUnit.MINUTES)
            .compose(RxSchedulers.applySchedulers())
            .compose(withLoadingDialog(getString(R.string.login_realtor_loading)))
            .toObservable()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(::onLoginSuccess, ::showRealtorError)
    }

    private fun showRealtorError(error: Throwable) {
        // Uses the message AppUtils derives from the error, with login_realtor_failed passed as
        // the default, in an alert that can only be dismissed.
        val message = AppUtils.getErrorMessage(error, getString(R.string.login_realtor_failed))
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.login_realtor_dismiss, null)
            .show()
    }

    /**
     * Refreshes the session before closing, then hides the keyboard through the activity's content
     * view and ends the login flow; the user argument is not read.
     */
    private fun onLoginSuccess(user: User) {
        UserSession.refreshSessionData()
        (lifecycleActivity as BaseActivity).hideKeyboard(requireActivity().findViewById<View>(android.R.id.content))
        (lifecycleActivity as LoginActivity).finishWithResult()
    }

    private fun validateInputs(): Boolean {
        // The username is checked first, so with both fields empty only the username message
        // appears. 0 stands for no error because it is never a valid resource id.
        @StringRes val errorMsgId = when {
            StringUtils.isEmpty(usernameText!!.text) -> R.string.login_realtor_username_missing
            StringUtils.isEmpty(passwordText!!.text) -> R.string.login_realtor_password_missing
            else -> 0
        }
        if (errorMsgId != 0) {
            AlertDialog.Builder(requireActivity())
                .setMessage(errorMsgId)
                .setPositiveButton(R.string.login_realtor_dismiss, null)
                .show()
            return false
        }
        return true
    }

    private fun showNtreisForgotPasswordAlert() {
        // The OK button opens the external password page in WebViewActivity, and Dismiss only
        // closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.login_realtor_ntreis_forgot_password_alert_title)
            .setMessage(R.string.login_realtor_ntreis_forgot_password_alert_message)
            .setPositiveButton(R.string.login_realtor_ok) {
                    _, _ -> openNtreisForgotPasswordPage()
            }
            .setNegativeButton(R.string.login_realtor_dismiss, null)
            .show()

    }

    private fun openNtreisForgotPasswordPage() {
        startActivity(
            WebViewActivity.newIntent(
                requireContext(),
                getString(R.string.login_realtor_ntreis_forgot_password_webpage_title),
                "https://safemls.ntreis.safemls.net/forgotpwd/forgotfixedpwd-step1.jsp"
            )
        )
    }

    companion object {
        private const val ARG_ASSOCIATION = "ASSOCIATION"

        /**
         * Puts the association into the arguments bundle so it survives fragment recreation and is
         * read back in onCreate.
         */
        fun newInstance(association: Association) = RealtorFragment().apply {
            arguments = bundleOf(Pair(ARG_ASSOCIATION, association))
        }

        private fun onForgotPasswordClick(fragment: RealtorFragment, v: View) {
            // Type 1 moves to the in-app realtor password screen, and type 7 shows the
            // confirmation alert first; any other type does nothing.
            when (fragment.association.type) {
                1 -> {
                    (fragment.lifecycleActivity as LoginActivity).setMainFragment(
                        ForgotPasswordFragment.newInstance(ForgotPasswordFragment.UserType.REALTOR)
                    )
                }

                7 -> {
                    fragment.showNtreisForgotPasswordAlert()
                }
            }
        }

        private fun onLoginClick(fragment: RealtorFragment, v: View) {
            fragment.attemptLogin()
        }

        private fun onImeActionDone(fragment: RealtorFragment, imeActionId: Int?) {
            fragment.attemptLogin()
        }

        private fun isImeDoneAction(imeActionId: Int?): Boolean {
            // The id is nullable and compared by equality, so a null id never counts as Done.
            return imeActionId == EditorInfo.IME_ACTION_DONE
        }
    }
}
