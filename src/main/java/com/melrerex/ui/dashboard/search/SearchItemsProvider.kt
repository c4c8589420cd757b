/*
 * Assembles the search dashboard's item list from `UserSession`, rebuilt on every read of `items`
 * so it reflects the current login state. The order is fixed: slogan header, a login button only
 * when logged out, the business-card item when the navigator builds one, one row of photo buttons
 * chosen by user kind, then the static link buttons.
 */
package com.melrerex.ui.dashboard.search

import com.melrerex.Utils.UserSession
import com.melrerex.data.AgentRepository
import com.melrerex.toPhotoUri
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.androidapp.R

internal class SearchItemsProvider(private val businessCardRepository: AgentRepository) {
    /**
     * Built once per provider and reused by every read of `items`.
     */
    private val linkItems =
        listOf(
            DashboardItem.Button(R.string.Kj),
            DashboardItem.Button(R.string.vj),
            DashboardItem.Button(R.string.wj),
            DashboardItem.Button(R.string.rj),
            DashboardItem.Button(R.string.oj),
            DashboardItem.Button(R.string.mj),
            DashboardItem.Button(R.string.Vj),
            DashboardItem.Button(R.string.Cj),
        )

    /**
     * Not cached: two reads can differ if the session changes in between.
     */
    val items: List<DashboardItem>
        get() =
            buildList {
                add(DashboardItem.SloganHeader)
                if (!UserSession.isLoggedIn()) {
                    add(DashboardItem.LoginButton)
                }
                val businessCardItem = DashboardNavigator.buildBusinessCardMenuItem(businessCardRepository)
                if (businessCardItem != null) {
                    add(businessCardItem)
                }
                add(buildAgentItems())
                addAll(linkItems)
            }

    /**
     * Picks one of three photo-button sets: a member number wins over a connected user, and anyone
     * with neither gets login, contact and register.
     */
    private fun buildAgentItems(): DashboardItem.PhotoButtons {
        val items = mutableListOf<PhotoButton>()
        val searchAgencyButton =
            PhotoButton(
                R.string.lk,
                R.drawable.l3,
                null,
            )
        val searchAgentButton =
            PhotoButton(
                R.string.mk,
                R.drawable.m3,
                null,
            )
        val loginButton =
            PhotoButton(
                R.string.ik,
                R.drawable.i3,
                null,
            )
        val contactButton =
            PhotoButton(
                R.string.fk,
                R.drawable.f3,
                null,
            )
        val registerButton =
            PhotoButton(
                R.string.ek,
                R.drawable.e3,
                null,
            )
        if (UserSession.hasMemberNumber()) {
            // An AgentMax member gets only the two search buttons; other members get two extra
            // buttons before agency search.
            if (UserSession.isAgentMaxUser()) {
                items += listOf(searchAgencyButton, searchAgentButton)
            } else {
                items.add(
                    PhotoButton(
                        R.string.gk,
                        R.drawable.g3,
                        null,
                    ),
                )
                items.add(
                    PhotoButton(
                        R.string.dk,
                        R.drawable.e3,
                        null,
                    ),
                )
                items += searchAgencyButton
            }
        } else if (UserSession.isUserConnected()) {
            // Only the first button in this branch carries a photo, taken from the user's agent
            // info.
            val user = UserSession.getUser()
            items.add(
                PhotoButton(
                    R.string.hk,
                    R.drawable.h3,
                    user.agentInfo?.photo.toPhotoUri(),
                ),
            )
            items.add(
                PhotoButton(
                    R.string.kk,
                    R.drawable.k3,
                    null,
                ),
            )
            items.add(searchAgentButton)
            items.add(
                PhotoButton(
                    R.string.jk,
                    R.drawable.j3,
                    null,
                ),
            )
        } else {
            items += listOf(loginButton, contactButton, registerButton)
        }
        // Returned as a read-only copy of the mutable builder list.
        return DashboardItem.PhotoButtons(items.toList())
    }
}
