/*
 * Shows and edits the signed-in user's account. View setup fills the name fields and photo from
 * the session user, builds the search-area spinner from the region filter's labels and fetches the
 * RealInsight subscription state into the checkbox. The toolbar's done item runs saveChanges,
 * which validates the two password fields, stores the spinner position locally and sends the
 * edited fields through DataRepository; on success this controller is popped. The photo and the
 * change button open an upload dialog whose callback reloads the photo from the session. Deleting
 * the account asks for confirmation, then logs out and finishes the host activity once the request
 * completes.
 */
package com.melrerex.ui.account_settings

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import kotterknife.bindView
import com.melrerex.API.models.Filter
import com.melrerex.API.models.User
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.RealInsightStatus
import com.melrerex.HARApplication
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseController2
import com.melrerex.ui.web_view.WebViewActivity
import com.melrerex.helpers.AnalyticsHelper
import com.melrerex.Utils.RxSchedulers
import com.melrerex.Utils.UserSession
import com.squareup.picasso.Picasso
import timber.log.Timber

class EditController : BaseController2 {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val photo: ImageView by bindView(R.id.photo)

    private val changeButton: TextView by bindView(R.id.change_button)

    private val firstNameText: EditText by bindView(R.id.first_name_text)

    private val lastNameText: EditText by bindView(R.id.last_name_text)

    private val screenNameText: EditText by bindView(R.id.screen_name_text)

    private val passwordText: EditText by bindView(R.id.password_text)

    private val passwordConfirmText: EditText by bindView(R.id.password_confirm_text)

    private val searchAreaSpinner: Spinner by bindView(R.id.search_area_spinner)

    private val realInsightCheckbox: CheckBox by bindView(R.id.realinsight_checkbox)

    private val realInsightLabel: TextView by bindView(R.id.realinsight_label)

    private val deleteAccountButton: TextView by bindView(R.id.delete_account_button)

    /**
     * Read once when the controller is built and read again in onViewCreated, so the view shows
     * the session user as it is when the view is created.
     */
    private var user: User? = UserSession.getUser()

    /**
     * Lets the controller be created with no arguments by passing an empty bundle to the main
     * constructor.
     */
    constructor() : this(Bundle.EMPTY)

    constructor(args: Bundle) : super(args) {
        Timber.d("EditController")
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Returns true only for the done item, marking it handled; any other item returns false, so
     * the toolbar treats it as unhandled.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            saveChanges()
            return true
        }
        return false
    }

    private fun onPhotoClicked() {
        showUploadPhotoDialog()
    }

    private fun onChangeButtonClicked() {
        showUploadPhotoDialog()
    }

    /**
     * Both the photo and the change button end up here. The listener reloads the photo when the
     * dialog reports a change. The dialog is shown on the host's fragment manager, so the host
     * must be a BaseActivity.
     */
    private fun showUploadPhotoDialog() {
        val dialog = UploadPhotoFragmentDialog()
        dialog.setPhotoChangeListener { reloadPhoto() }

        dialog.show(
            (activity as BaseActivity).supportFragmentManager,
            "UPLOAD_PHOTO"
        )
    }

    /**
     * Reads the user again from the session instead of using the field, so a photo changed through
     * the dialog is picked up.
     */
    private fun reloadPhoto() {
        val user = UserSession.getUser()

        Picasso.get()
            .load(user.bestPhoto)
            .centerCrop()
            .fit()
            .placeholder(R.drawable.placeholder_agent_grey)
            .into(photo)
    }

    private fun saveChanges() {
        if (!validatePasswords()) {
            return
        }

        // Once validation passes, the two fields are either both blank or equal. So password stays
        // null only when both are blank, including whitespace-only input. For example, "abc1" and
        // "abc1" sends "abc1", while two empty fields send null.
        var password: String? = null
        if (passwordText.text.isNotBlank()) {
            if (passwordConfirmText.text.isNotBlank()) {
                password = passwordText.text.toString()
            }
        }

        // The position is stored before the request starts, so it is kept even if the update
        // fails.
        AppUtils.setSearchAreaPosition(searchAreaSpinner.selectedItemPosition)

        // On success the controller is popped. On failure a toast appears and the screen stays
        // open with the user's input.
        DataRepository
            .getInstance()
            .updateUser(
                firstNameText.text.toString(),
                lastNameText.text.toString(),
                screenNameText.text.toString(),
                password,
                realInsightCheckbox.isChecked
            )
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(withLoadingIndicator())
            .compose(bindToLifecycle())
            .subscribe(
                { response -> onSaveSucceeded(response) },
                { e -> showUpdateError(e) }
            )
    }

    private fun showUpdateError(e: Throwable) {
        // Passes the update-failed string to AppUtils as the default message for this error.
        val message = AppUtils.getErrorMessage(e, getString(R.string.account_settings_edit_update_failed))

        Toast
            .makeText(activity, message, Toast.LENGTH_SHORT)
            .show()
    }

    private fun onSaveSucceeded(@Suppress("UNUSED_PARAMETER") response: HARResponse) {
        router.popCurrentController()
    }

    /**
     * Returns true when saving may go ahead. The checks run in order and the first match wins. Two
     * blank fields mean no password change. Otherwise the password must pass
     * AppUtils.isPasswordValid and then match the confirmation. For example, a valid password with
     * an empty confirmation gets past the second check and fails the third with the not-matching
     * message. A result of 0 means no error, since 0 is never a valid string resource id.
     */
    private fun validatePasswords(): Boolean {
        val error = when {
            passwordText.text.isBlank() &&
                passwordConfirmText.text.isBlank() ->
                0

            !AppUtils.isPasswordValid(passwordText.text.toString()) ->
                R.string.account_settings_edit_password_invalid

            passwordText.text.toString() != passwordConfirmText.text.toString() ->
                R.string.account_settings_edit_password_not_matching

            else ->
                0
        }

        // Shows the message in a dialog with a single dismiss button; its null listener only
        // closes the dialog.
        if (error != 0) {
            AlertDialog
                .Builder(activity!!)
                .setMessage(error)
                .setPositiveButton(R.string.account_settings_edit_dismiss_button, null)
                .show()

            return false
        }

        return true
    }

    /**
     * Nothing is deleted until the user taps the delete button; the dismiss button only closes the
     * dialog.
     */
    private fun onDeleteAccountClicked() {
        AlertDialog
            .Builder(activity!!)
            .setTitle(R.string.account_settings_edit_delete_dialog_title)
            .setMessage(R.string.account_settings_edit_delete_dialog_message)
            .setPositiveButton(
                R.string.account_settings_edit_delete_dialog_delete_button
            ) { _, _ ->
                onDeleteConfirmed()
            }
            .setNegativeButton(
                R.string.account_settings_edit_delete_dialog_dismiss_button,
                null
            )
            .show()
    }

    private fun onDeleteConfirmed() {
        deleteAccount()
    }

    /**
     * A progress dialog with the delete-loading text is shown while the request runs. Emitted
     * items are ignored, errors show a toast, and only completion leads to logout.
     */
    private fun deleteAccount() {
        DataRepository
            .getInstance()
            .deleteAccount()
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(
                withProgressDialog(
                    getString(R.string.account_settings_edit_delete_loading)
                )
            )
            .compose(bindToLifecycle())
            .subscribe(
                { o -> doNothing(o) },
                { err -> showDeleteError(err) },
                { onAccountDeleted() }
            )
    }

    // Emitted items carry nothing of interest; only completion matters.
    private fun doNothing(@Suppress("UNUSED_PARAMETER") value: Any?) {}

    /**
     * Reached only when the delete stream completes without error. The cast requires the host to
     * be a BaseActivity, and logout is called on it before it is finished.
     */
    private fun onAccountDeleted() {
        val activity = activity as BaseActivity
        activity.logout()
        activity.finish()
    }

    /**
     * The throwable is not shown; the user always gets the fixed delete-failed message.
     */
    private fun showDeleteError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        Toast.makeText(applicationContext, R.string.account_settings_edit_delete_failed, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Inflated with attachToRoot false, so the layout root is returned without being added to the
     * container.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(
            R.layout.account_settings_controller_edit,
            container,
            false
        )

        return view
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // From Lollipop on, the toolbar is moved down by the status bar height. The cast requires
        // the toolbar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (toolbar.layoutParams as LinearLayout.LayoutParams).topMargin =
                AppUtils.getStatusBarHeight()
        }
        toolbar.setNavigationOnClickListener { onBackClicked() }
        toolbar.inflateMenu(R.menu.account_settings_controller_edit)
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClicked(item) }
        photo.setOnClickListener { onPhotoClicked() }
        changeButton.setOnClickListener { onChangeButtonClicked() }

        // With no session user, the error is logged, a toast is shown and the activity is asked to
        // finish, but the setup below still runs.
        user = UserSession.getUser()
        if (user != null) {
            Picasso.get()
                .load(user?.bestPhoto)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_agent_grey)
                .into(photo)

            firstNameText.setText(
                user?.firstName
            )

            lastNameText.setText(
                user?.lastName
            )

            screenNameText.setText(
                user?.screenName
            )
        } else {
            Timber.e(RuntimeException("No user found, how did the user reach this?"))
            Toast.makeText(applicationContext, R.string.account_settings_edit_load_failed, Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
        }

        // The spinner entries are the item labels of the "region_id" filter, and the !! throws if
        // that filter or its labels are missing. setSelection restores the index that saveChanges
        // stored, so that index and the label order must agree.
        val regionIdFilter: Filter? = HARApplication
            .getInstance()
            .getFilterManager()
            .getFilters()
            .get("region_id")

        val searchAreaAdapter = ArrayAdapter(
            applicationContext!!,
            android.R.layout.simple_spinner_item,
            regionIdFilter?.itemlabel!!
        )

        searchAreaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        searchAreaSpinner.adapter = searchAreaAdapter
        searchAreaSpinner.setSelection(
            AppUtils.getSearchAreaPosition()
        )

        // The delete handler and the status request come after everything else is bound. Whenever
        // the status reply arrives, it overwrites the checkbox state, including any toggle the
        // user made before then.
        setupRealInsightLabel()
        deleteAccountButton.setOnClickListener { onDeleteAccountClicked() }
        loadRealInsightStatus()
    }

    /**
     * Gives the label two tap targets. The linked range opens a web view titled with the
     * RealInsight string, and a tap elsewhere on the label toggles the checkbox.
     */
    private fun setupRealInsightLabel() {
        val string = realInsightLabel.text
        val spannableString = SpannableString(string)

        // Characters 38..46 of the label become a link without underline
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                textView.context.startActivity(
                    WebViewActivity.newIntent(
                        textView.context,
                        getString(R.string.account_settings_edit_realinsight),
                        "https://www.homes.example/insight?appview=1"
                    )
                )
            }
        }, 38, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The link range is drawn in the app's blue color.
        val realInsightTextColor = ContextCompat.getColor(
            applicationContext!!,
            R.color.blue
        )
        spannableString.setSpan(
            ForegroundColorSpan(realInsightTextColor),
            38,
            46,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // An anonymous UnderlineSpan that clears the underline flag over the same range instead of
        // setting it.
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }, 38, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        realInsightLabel.text = spannableString
        // LinkMovementMethod routes taps in the text to the ClickableSpan; without it the span's
        // onClick would not be called.
        realInsightLabel.movementMethod = LinkMovementMethod.getInstance()

        realInsightLabel.setOnClickListener {
            toggleRealInsight()
        }
    }

    private fun toggleRealInsight() {
        realInsightCheckbox.toggle()
    }

    private fun loadRealInsightStatus() {
        DataRepository
            .getInstance()
            .getRealInsightStatus()
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(withLoadingIndicator())
            .compose(bindToLifecycle())
            .subscribe(
                { response -> applyRealInsightStatus(response) },
                { error -> showRealInsightStatusError(error) }
            )
    }

    private fun applyRealInsightStatus(response: RealInsightStatus) {
        // The server's subscription state becomes what saveChanges sends, unless the user changes
        // the checkbox first.
        realInsightCheckbox.isChecked = response.isSubscribed
    }

    private fun showRealInsightStatusError(error: Throwable) {
        // Passes the status-failed string to AppUtils as the default message; the checkbox keeps
        // its current state.
        val message = AppUtils.getErrorMessage(
            error,
            getString(R.string.account_settings_edit_loading_realinsight_status_failed)
        )

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Logs the screen view each time the view detaches, but only while the controller still has an
     * activity.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        activity?.let {
            AnalyticsHelper.logScreenView(it, "edit-account")
        }
    }
}
