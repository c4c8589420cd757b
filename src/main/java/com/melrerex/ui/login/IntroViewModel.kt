/*
 * Builds a fixed list of intro-screen items once, at construction, and exposes it as LiveData. The
 * list is a buyer section followed by an agent section, each made of a heading and one button per
 * string resource, with a divider opening the agent section.
 */
package com.melrerex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.ui.dashboard.DashboardItem
import javax.inject.Inject
import com.melrerex.androidapp.R

class IntroViewModel @Inject constructor() : ViewModel() {
    /**
     * Set once from init and never changed afterward, so every observer receives the same list.
     */
    private val items = MutableLiveData<List<DashboardItem>?>()

    init {
        loadItems()
    }

    private fun buildBuyerItems(): List<DashboardItem> {
        val buyerItems = mutableListOf<DashboardItem>()

        // Heading
        buyerItems.add(DashboardItem.Heading(R.string.introBuyerHeading, false))

        // Buttons
        // The labels are the keys IntroFragment dispatches clicks on.
        val keys = listOf(R.string.intro_consumer_login, R.string.intro_create_account)
        // Buttons keep the key order: consumer login, then create account.
        buyerItems.addAll(keys.map { buttonKey -> DashboardItem.Button(buttonKey) })

        return buyerItems
    }

    private fun buildAgentItems(): List<DashboardItem> {
        val agentItems = mutableListOf<DashboardItem>()

        // Divider
        agentItems.add(DashboardItem.Divider("realtor"))

        // Heading
        agentItems.add(DashboardItem.Heading(R.string.introAgentHeading, true))

        // Buttons
        val keys = listOf(
            R.string.intro_realtor_login,
            R.string.intro_join,
            R.string.intro_claim_profile
        )
        // The divider and heading come first, then three buttons in order: realtor login, join,
        // claim profile.
        agentItems.addAll(keys.map { buttonKey -> DashboardItem.Button(buttonKey) })

        return agentItems
    }

    private fun loadItems() {
        val list = buildList {
            addAll(buildBuyerItems())
            addAll(buildAgentItems())
        }

        // The final list holds eight items: heading, two buttons, divider, heading, three buttons.
        items.setValue(list.toList())
    }

    fun getItems(): LiveData<List<DashboardItem>?> {
        return items
    }
}
