/*
 * Implements the agent contract as an injected singleton. The card comes from the remote
 * harService, and BusinessCardMapper unwraps it from its container. The integer preference is
 * stored through PreferenceHelper as the business-card background selection id, and the boolean
 * preference as the tooltip-shown flag.
 */
package com.melrerex.data

import com.melrerex.API.response.BusinessCard
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AgentRepositoryImpl @Inject constructor(
    private val harService: HarApi,
    private val preferenceHelper: PreferenceHelper
) : AgentRepository {

    override fun getBusinessCard(agentKey: String): Single<BusinessCard> {
        // The mapper runs only when the remote Single succeeds, and errors pass through unmapped.
        return harService.getBusinessCard(agentKey).map(BusinessCardMapper)
    }

    override fun setPreferenceInt(value: Int) {
        preferenceHelper.setBusinessCardBackgroundSelectedId(value)
    }

    override fun setPreferenceBoolean(value: Boolean) {
        preferenceHelper.setBusinessCardTooltipShown(value)
    }

    override fun getPreferenceInt(): Int {
        return preferenceHelper.getBusinessCardBackgroundSelectedId()
    }

    override fun getPreferenceBoolean(): Boolean {
        return preferenceHelper.isBusinessCardTooltipShown()
    }

}
