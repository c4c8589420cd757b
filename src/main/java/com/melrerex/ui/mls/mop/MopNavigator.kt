/*
 * Sends a chosen MopPage either to an in-app screen hosted by the calling fragment's tab
 * container, or to the page's URL in a browser custom tab. The page id alone picks the route, and
 * the calling fragment must be attached, because the method asks it for its tab container and
 * context before choosing.
 */
package com.melrerex.ui.mls.mop

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.melrerex.API.models.MopPage
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.requireAcl
import com.melrerex.Utils.showAclDialog
import com.melrerex.getThemeColor
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.cma.new_cma.NewCmaFragment
import com.melrerex.ui.dashboard.notifications.NotificationsFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.leads.LeadsFragment
import com.melrerex.ui.mls.forms.FormsFragment

internal object MopNavigator {
    // Pages with a native screen open in the tab container; any other page opens its URL in a custom tab
    fun navigateToMopPage(fragment: Fragment, mopPage: MopPage) {
        // Inside `with`, the calls requireTabContainer, requireContext and requireAcl resolve
        // against the passed fragment. requireContext throws if the fragment is detached.
        with(fragment) {
            val tabContainer = requireTabContainer()
            val context2 = requireContext()
            when (mopPage.id) {
                11 -> {
                    tabContainer.showFragment(LeadsFragment.newInstance())
                }

                244 -> {
                    // This is the only case that goes through navigateTo with a named back-stack
                    // entry. The other native screens use showFragment.
                    tabContainer.navigateTo(
                        NewCmaFragment(),
                        backStackName = "NEW_CMA_BACK_STACK_NAME"
                    )
                }

                284 -> {
                    val acl = UserAcl.BrandedApp
                    // This route is gated. Without the BrandedApp permission, no navigation
                    // happens and only the permission dialog is shown.
                    if (requireAcl(acl)) {
                        tabContainer.showFragment(AgentTabsFragment())
                    } else {
                        context2.showAclDialog(acl)
                    }
                }

                303 -> {
                    tabContainer.showFragment(NotificationsFragment())
                }

                in listOf(367, 368, 404, 447) -> {
                    // All four ids in the list above open the same screen.
                    tabContainer.showFragment(FindAProFragment())
                }

                400 -> {
                    tabContainer.showFragment(FormsFragment())
                }

                else -> {
                    // The custom tab toolbar takes the colorPrimary value that the current theme
                    // resolves for this context.
                    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(getThemeColor(context2, androidx.appcompat.R.attr.colorPrimary))
                        .build()
                    CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(colorSchemeParams)
                        .build()
                        .launchUrl(context2, mopPage.url)
                }
            }
        }
    }
}
