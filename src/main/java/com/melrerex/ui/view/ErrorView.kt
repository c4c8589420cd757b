/*
 * Shows an icon, a message and an optional action button in a ConstraintLayout. Every public
 * display method ends in showContent, which fills the image, label and button. Resource-based
 * callers resolve their strings first, and setError maps a Throwable to an icon and message.
 * Construction at once shows the generic error through resetToDefault.
 */
package com.melrerex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import app.ui.binding.ButtonImageLabelBinding
import com.melrerex.androidapp.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates with this view as parent, so the children attach here; all display methods write to
     * its image, label and errorButton.
     */
    private val binding = ButtonImageLabelBinding.inflate(LayoutInflater.from(context), this)

    // Filled by ErrorView_ViewBinding (ButterKnife's optional lookups); this view reads binding.
    @JvmField var imageView: ImageView? = null
    @JvmField var messageView: TextView? = null
    @JvmField var buttonView: TextView? = null

    init {
        // setup default error view
        resetToDefault()
    }

    private fun showGenericError() {
        showResourceMessage(R.drawable.ic_error, R.string.generic_error_message, 0)
    }

    fun resetToDefault() {
        showGenericError()
    }

    fun showMessageRes(@DrawableRes iconRes: Int, @StringRes messageRes: Int, @StringRes titleRes: Int) {
        showResourceMessage(iconRes, messageRes, titleRes)
    }

    fun showResourceMessage(
        @DrawableRes iconRes: Int, @StringRes messageRes: Int, @StringRes titleRes: Int,
        action: (() -> Unit)? = null
    ) {
        // A titleRes of 0 becomes a null title, which showContent treats as no button; messageRes
        // is always resolved, so it must be a real string resource.
        showContent(
            iconRes = iconRes,
            message = resources.getString(messageRes),
            title = if (titleRes == 0) null else resources.getString(titleRes),
            action = action
        )
    }

    fun showIconMessage(@DrawableRes iconRes: Int, message: String) {
        showContent(iconRes, message)
    }


    fun showIconMessageWithTitle(
        @DrawableRes iconRes: Int,
        message: String,
        title: String?
    ) {
        showContent(iconRes, message, title)
    }

    fun showContent(
        @DrawableRes iconRes: Int,
        message: String,
        title: String? = null,
        action: (() -> Unit)? = null
    ) {
        // A zero iconRes clears the image instead of passing an invalid id to setImageResource.
        if (iconRes == 0) binding.image.setImageDrawable(null)
        else binding.image.setImageResource(iconRes)

        binding.label.text = message
        binding.errorButton.text = title
        // The listener is replaced on every call, so an earlier action never lingers; with a null
        // action a click does nothing.
        binding.errorButton.setOnClickListener { action?.invoke() }
        // The button shows only for a non-blank title, so a null, "" or "  " title hides it.
        ViewUtils.setVisible(binding.errorButton, !title.isNullOrBlank())
    }

    fun setError(error: Throwable) {
        // A no-connection error gets its own icon; every other Throwable gets the generic error
        // icon.
        val iconRes =
            if (error is NetworkException.NotConnected) R.drawable.ic_no_connection
            else R.drawable.ic_error

        // No title is passed, so the button is hidden; the generic message string is the fallback
        // handed to getErrorMessage.
        showContent(
            iconRes = iconRes,
            message = AppHelpers.getErrorMessage(error, resources.getString(R.string.generic_error_message))!!
        )
    }
}
