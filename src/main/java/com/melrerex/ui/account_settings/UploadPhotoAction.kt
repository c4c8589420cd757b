/*
 * A sealed set of two singleton actions, Clear and Confirm, for exhaustive matching.
 */
package com.melrerex.ui.account_settings

sealed class UploadPhotoAction {
    object Clear : UploadPhotoAction()

    object Confirm : UploadPhotoAction()
}
