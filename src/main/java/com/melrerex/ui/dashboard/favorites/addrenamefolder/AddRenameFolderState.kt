/*
 * One-shot outcomes the view model reports to the dialog. Idle is the resting value the dialog
 * resets to after handling any of the others.
 */
package com.melrerex.ui.dashboard.favorites.addrenamefolder

import androidx.annotation.StringRes
import com.melrerex.API.models.FavoriteFolder

sealed class AddRenameFolderState {
    object Idle : AddRenameFolderState()
    object InvalidName : AddRenameFolderState()
    data class OnFinish(val folder: FavoriteFolder) : AddRenameFolderState()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : AddRenameFolderState()
}
