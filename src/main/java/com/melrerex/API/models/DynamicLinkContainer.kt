package com.melrerex.API.models

import S5.c_2
import com.melrerex.AppUtils

data class DynamicLinkContainer(
    @c_2("data") val data: DynamicLinkDataContainer
) {
    data class DynamicLinkDataContainer(
        @c_2("long_url") val longUrl: String?
    ) {
        fun toDynamicLinkData(): DynamicLink.DynamicLinkData = DynamicLink.DynamicLinkData(
            AppUtils.parseUri(longUrl)
        )
    }

    /**
     * data is declared non-null, so it is converted here without a null check.
     */
    fun toDynamicLink(): DynamicLink = DynamicLink(data.toDynamicLinkData())

}
