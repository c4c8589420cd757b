/*
 * A sealed set of events this flow sends. An error comes with a fallback string resource, and the
 * created CMA or its preview comes as a Cma.
 */
package com.melrerex.ui.cma.new_cma

import androidx.annotation.StringRes
import com.melrerex.API.models.Cma

/**
 * Events for this flow; Idle carries no data.
 */
sealed class CmaPriceRecommendationEvent {

    object Idle : CmaPriceRecommendationEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : CmaPriceRecommendationEvent()
    data class OnCmaCreated(val cma: Cma) : CmaPriceRecommendationEvent()
    data class OnCmaPreviewCreated(val cma: Cma) : CmaPriceRecommendationEvent()
}
