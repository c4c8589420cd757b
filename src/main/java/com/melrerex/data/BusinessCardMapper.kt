/*
 * Adapts the container's toBusinessCard conversion to an RxJava Function, so this stateless
 * singleton can be passed straight to Single.map.
 */
package com.melrerex.data

import com.melrerex.API.response.BusinessCard
import com.melrerex.API.response.BusinessCardContainer
import io.reactivex.rxjava3.functions.Function

object BusinessCardMapper : Function<BusinessCardContainer, BusinessCard> {
    override fun apply(response: BusinessCardContainer): BusinessCard {
        return response.toBusinessCard()
    }
}
