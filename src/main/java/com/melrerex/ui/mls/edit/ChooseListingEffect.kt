/*
 * One-off screen actions: an error toast with a fallback string resource, a dismissal, or opening
 * a web page URI.
 */
package com.melrerex.ui.mls.edit

import android.net.Uri
import androidx.annotation.StringRes

sealed class ChooseListingEffect {
    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int,
    ) : ChooseListingEffect()

    object Dismiss : ChooseListingEffect()

    data class OpenWebPage(
        val url: Uri,
    ) : ChooseListingEffect()
}
