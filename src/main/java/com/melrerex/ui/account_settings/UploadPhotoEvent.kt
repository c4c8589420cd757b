/*
 * Events the dialog observes: NoOp is ignored, Finished ends the dialog, and ShowErrorToast
 * carries an error and a fallback message.
 */
package com.melrerex.ui.account_settings

sealed class UploadPhotoEvent {
    object NoOp : UploadPhotoEvent()

    object Finished : UploadPhotoEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : UploadPhotoEvent()
}
