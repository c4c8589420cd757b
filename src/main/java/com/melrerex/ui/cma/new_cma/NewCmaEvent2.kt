package com.melrerex.ui.cma.new_cma

import androidx.annotation.StringRes
import com.melrerex.API.models.Cma

/**
 * Events for this flow; Idle carries no data.
 */
sealed class NewCmaEvent2 {

    object Idle : NewCmaEvent2()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : NewCmaEvent2()
    data class OnCmaCreated(val cma: Cma) : NewCmaEvent2()
    data class OnCmaPreviewCreated(val cma: Cma) : NewCmaEvent2()
}
