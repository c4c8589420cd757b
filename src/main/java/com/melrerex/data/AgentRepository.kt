/*
 * Contract for loading an agent's business card by key, and for writing and reading one integer
 * preference and one boolean preference.
 */
package com.melrerex.data

import com.melrerex.API.response.BusinessCard
import io.reactivex.rxjava3.core.Single

interface AgentRepository {
    fun getBusinessCard(agentKey: String): Single<BusinessCard>

    fun setPreferenceInt(value : Int)
    fun setPreferenceBoolean(value : Boolean)

    fun getPreferenceInt() : Int
    fun getPreferenceBoolean() : Boolean

}
