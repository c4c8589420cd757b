package com.melrerex.ui.dashboard.search

import com.melrerex.Utils.UserSession
import com.melrerex.data.AgentRepository
import com.melrerex.toPhotoUri
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.PhotoButton
import app.resources2.DrawableIds
import res.StringIds

/**
 * The menu is rebuilt on every read of items, so it follows the current session and business card.
 */
internal class SearchItemsProvider(private val businessCardRepository: AgentRepository) {
    private val linkItems =
        listOf(
            DashboardItem.Button2(StringIds.Kj),
            DashboardItem.Button2(StringIds.vj),
            DashboardItem.Button2(StringIds.wj),
            DashboardItem.Button2(StringIds.rj),
            DashboardItem.Button2(StringIds.oj),
            DashboardItem.Button2(StringIds.mj),
            DashboardItem.Button2(StringIds.Vj),
            DashboardItem.Button2(StringIds.Cj),
        )

    /**
     * Order: slogan, login (logged out only), business card (if one is built), agent buttons, then
     * the fixed links.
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
     * Three cases: member number (agent-max user or not), connected without a member number, or
     * guest.
     */
    private fun buildAgentItems(): DashboardItem.PhotoButtons {
        val items = mutableListOf<PhotoButton>()
        val searchAgencyButton =
            PhotoButton(
                StringIds.lk,
                DrawableIds.l3,
                null,
            )
        val searchAgentButton =
            PhotoButton(
                StringIds.mk,
                DrawableIds.m3,
                null,
            )
        val loginButton =
            PhotoButton(
                StringIds.ik,
                DrawableIds.i3,
                null,
            )
        val contactButton =
            PhotoButton(
                StringIds.fk,
                DrawableIds.f3,
                null,
            )
        val registerButton =
            PhotoButton(
                StringIds.ek,
                DrawableIds.e3,
                null,
            )
        // The member-number check comes first, so such users never get the connected-user buttons.
        if (UserSession.hasMemberNumber()) {
            if (UserSession.isAgentMaxUser()) {
                items += listOf(searchAgencyButton, searchAgentButton)
            } else {
                items.add(
                    PhotoButton(
                        StringIds.gk,
                        DrawableIds.g3,
                        null,
                    ),
                )
                items.add(
                    PhotoButton(
                        StringIds.dk,
                        DrawableIds.e3,
                        null,
                    ),
                )
                items += searchAgencyButton
            }
        } else if (UserSession.isUserConnected()) {
            val user = UserSession.getUser()
            items.add(
                PhotoButton(
                    StringIds.hk,
                    DrawableIds.h3,
                    user.agentInfo?.photo.toPhotoUri(),
                ),
            )
            items.add(
                PhotoButton(
                    StringIds.kk,
                    DrawableIds.k3,
                    null,
                ),
            )
            items.add(searchAgentButton)
            items.add(
                PhotoButton(
                    StringIds.jk,
                    DrawableIds.j3,
                    null,
                ),
            )
        } else {
            items += listOf(loginButton, contactButton, registerButton)
        }
        // toList copies the items, so the returned item does not share the mutable builder list.
        return DashboardItem.PhotoButtons(items.toList())
    }
}
