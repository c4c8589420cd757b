/*
 * Builds the optional association and user header items for the dashboard menu from the current
 * session, and turns a tapped menu item, photo button or string resource id into a navigation
 * action. Both click handlers lead into navigateToItem, which switches on a string resource id.
 * Depending on the id, it pushes a fragment onto the tab container, shows a dialog in that
 * container's child fragment manager, starts an activity, or passes a deep link to the dashboard
 * fragment. Some ids re-enter navigateToItem with another id. All user state is read from
 * UserSession, and the object itself holds only constant tags.
 */
package com.melrerex.ui.dashboard

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.net.toUri
import com.melrerex.API.models.HarDeepLink
import com.melrerex.API.models.UserAcl
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.normalizeId
import com.melrerex.showFragment
import com.melrerex.data.AgentRepository
import com.melrerex.ui.about.AboutFragment
import com.melrerex.ui.account_settings.AccountSettingsFragment
import com.melrerex.ui.account_settings.UploadPhotoDialog
import com.melrerex.ui.agent_branded.BrandedAppSharer
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.customer.AbaCustomerFragment
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.cma.CmaFragment
import com.melrerex.ui.dashboard.account.AgentAccountFragment
import com.melrerex.ui.dashboard.account.ConsumerAccountFragment
import com.melrerex.ui.dashboard.account.RecentlyVisitedListingsFragment
import com.melrerex.ui.dashboard.explore.harapps.ExploreAppsFragment
import com.melrerex.ui.dashboard.favorites.notinterested.FavoritesNotInterestedContainerFragment
import com.melrerex.ui.dashboard.notifications.NotificationsFragment
import com.melrerex.ui.dashboard.search.history.SearchHistoryFragment
import com.melrerex.ui.details.DetailsListingsFragment
import com.melrerex.ui.details.DetailsListingsType
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment
import com.melrerex.ui.homevalues.HomeValuesFragment
import com.melrerex.ui.leads.LeadsFragment
import com.melrerex.ui.liveevents.list.LiveEventsFragment
import com.melrerex.ui.liveevents.showings_list.ShowingsListFragment
import com.melrerex.ui.login.LoginAsAgentFragment
import com.melrerex.ui.login.LoginAsConsumerFragment
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.mls.MyTransactionsFragment
import com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheet
import com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsFragment
import com.melrerex.ui.mls.forms.FormsFragment
import com.melrerex.ui.mls.listings.MlsListingsFragment
import com.melrerex.ui.mortgage.MortgageCalculatorFragment
import com.melrerex.ui.qr_detector.QrDetectorFragment
import com.melrerex.ui.saved_search.SavedSearchesFragment
import com.melrerex.ui.web_view.WebViewFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

object DashboardNavigator {

    /**
     * Tags identify dialogs shown through showFragment in a tab's child fragment
     * manager.
     */
    private const val addEditListingsTag = "OPEN_ADD_EDIT_LISTINGS_FRAGMENT"
    private const val loginAsAgentTag = "LOGIN_AS_AGENT_FRAGMENT"
    private const val loginAsConsumerTag = "LOGIN_AS_CONSUMER_FRAGMENT"
    private const val uploadPhotoTag = "UPLOAD_PHOTO_FRAGMENT"

    /**
     * Returns null when nobody is logged in, when the user or association is missing, or when the
     * association id is 1 or lower. For example, id 1 yields no header and id 2 yields one. A null
     * association name becomes an empty string.
     */
    fun buildAssociationMenuItem(): DashboardItem? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val association = UserSession.getUser()?.association

        if (association == null || association.id <= 1) {
            return null
        }

        return DashboardItem.AssociationHeader(
            associationInfo = association,
            name = association.name ?: "",
            logo = association.logo
        )
    }

    /**
     * Returns null when logged out. The QR code shows only for MLS platinum users. Its tooltip
     * needs platinum and a false repository preference. For example, a platinum user with the
     * preference true gets qrCodeEnabled true and qrCodeTooltipEnabled false. Photo editing
     * follows hasMemberNumber.
     */
    fun buildBusinessCardMenuItem(businessCardRepository: AgentRepository): DashboardItem? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val user = UserSession.getUser()
        val isMlsPlatinum = UserSession.isMlsPlatinumUser()

        return DashboardItem.UserHeader(
            qrCodeEnabled = isMlsPlatinum,
            qrCodeTooltipEnabled = isMlsPlatinum && !businessCardRepository.getPreferenceBoolean(),
            photo = user.photo,
            name = user.fullName ?: "",
            agentKey = user.agentKey.normalizeId(),
            editPhotoEnabled = UserSession.hasMemberNumber()
        )
    }

    /**
     * Dispatches on the kind of menu item. Only Button items go through the resource-id switch in
     * navigateToItem, and the login button pushes the login screen directly.
     */
    fun handleMenuItemClick(
        dashboardFragment: DashboardFragment,
        tabContainerFragment: DashboardTabContainerFragment,
        dashboardMenuItem: DashboardItem
    ) {
        // Fails early when the fragment is not attached
        tabContainerFragment.requireContext()
        // Item kinds other than UserHeader, LoginButton and Button reach the empty else branch, so
        // tapping them does nothing here.
        when (dashboardMenuItem) {
            is DashboardItem.UserHeader -> {
                // A header without an agent key opens account settings under its own back stack
                // name. With a key, it opens that agent's details page.
                if (dashboardMenuItem.agentKey == null) {
                    tabContainerFragment.navigateTo(AccountSettingsFragment.create(), backStackName = AccountSettingsFragment.BACK_STACK_NAME)
                } else {
                    tabContainerFragment.navigateTo(AgentDetailsFragment.newInstance(dashboardMenuItem.agentKey))
                }
            }
            is DashboardItem.LoginButton -> tabContainerFragment.navigateTo(LoginFragment.newInstance(), backStackName = LoginFragment.BACK_STACK_NAME)
            is DashboardItem.Button -> navigateToItem(dashboardFragment, tabContainerFragment, dashboardMenuItem.buttonLabelResId)
            else -> {}
        }
    }

    /**
     * A photo button's label is treated as a string resource id, so it resolves through the same
     * switch as menu buttons.
     */
    fun handlePhotoButtonClick(
        dashboardFragment: DashboardFragment,
        tabContainerFragment: DashboardTabContainerFragment,
        photoButton: PhotoButton
    ) {
        navigateToItem(dashboardFragment, tabContainerFragment, photoButton.label)
    }

    /**
     * Each call creates a new dialog and shows it under uploadPhotoTag in the tab's child fragment
     * manager. The uploadPhoto menu entry reaches it too.
     */
    fun openUploadPhoto(tabContainerFragment: DashboardTabContainerFragment) {
        val uploadPhotoFragment = UploadPhotoDialog()
        uploadPhotoFragment.showFragment(tabContainerFragment.childFragmentManager, uploadPhotoTag)
    }

    /**
     * The casts expect the container's context to be a ContextWrapper whose base context is a
     * BaseActivity; any other shape throws ClassCastException before the switch runs. baseActivity
     * is used for branded sharing and the sign-out dialogs.
     */
    private fun navigateToItem(baseFragment: DashboardFragment, containerFragment: DashboardTabContainerFragment, titleRes: Int) {
        val context = containerFragment.requireContext() as ContextWrapper
        val baseActivity = context.baseContext as BaseActivity

        // A shortcut re-enters the switch with its target id, so it behaves exactly as if the
        // target had been tapped. Every target in the shortcut list is handled directly, so each
        // chain is one hop and cannot loop.
        fun navigateTo(item: Int) = navigateToItem(baseFragment, containerFragment, item)

        when (titleRes) {
            // Both buyer-agent labels open the same customer fragment.
            R.string.buyerAgentProName -> containerFragment.navigateTo(AbaCustomerFragment.newInstance())
            R.string.personalBuyerAgentProName -> containerFragment.navigateTo(AbaCustomerFragment.newInstance())
            R.string.personalAgentName -> containerFragment.navigateTo(AgentAccountFragment())
            R.string.uploadPhoto -> openUploadPhoto(containerFragment)
            R.string.loginButton -> containerFragment.navigateTo(LoginFragment.newInstance(), backStackName = LoginFragment.BACK_STACK_NAME)
            // Shortcut items forward to the item they stand for
            R.string.recentlyVisitedName -> navigateTo(R.string.qrName)
            R.string.openDoorProName -> navigateTo(R.string.agentTabsFragmentName)
            R.string.recommendedListingsName -> containerFragment.navigateTo(RecommendedListingsFragment.newInstance())
            // For example, marketReportsName forwards to searchHistoryName, which opens
            // SearchHistoryFragment with switchToSearchTab set to true.
            R.string.marketReportsName -> navigateTo(R.string.searchHistoryName)
            R.string.associationPlatinumListingBoostName -> navigateTo(R.string.recentViewsName)
            R.string.myLeadsName -> navigateTo(R.string.commuteSearchName)
            R.string.associationConfigurationName -> navigateTo(R.string.openApSearchName)

            // These search entries do not push a fragment. They start DashboardActivity again with
            // a HarDeepLink in EXTRA_DEEP_LINK, and each label maps to a different link.
            R.string.commuteSearchName -> context.startActivity(Intent(context, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.NearbySearchMenu))
            R.string.advancedSearchName -> context.startActivity(Intent(context, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.SearchFilters))
            R.string.comingSoonName -> containerFragment.navigateTo(HomeValuesFragment())
            R.string.openApSearchName -> context.startActivity(Intent(context, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.DriveTimeSearch))
            R.string.carModeName -> context.startActivity(Intent(context, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.CarMode))
            R.string.qrName -> containerFragment.navigateTo(QrDetectorFragment())
            R.string.findAProName -> containerFragment.navigateTo(FindAProFragment())
            // This entry and myFavoritesName go through the dashboard fragment's subscribeDeepLink
            // instead of the tab container. Favorites sends a tab switch to FAVORITES.
            R.string.moreOptionsName -> baseFragment.subscribeDeepLink(HarDeepLink.MoreOptions)

            R.string.myAccountName -> containerFragment.navigateTo(ConsumerAccountFragment())
            R.string.notificationsName -> containerFragment.navigateTo(NotificationsFragment())
            R.string.myFavoritesName -> {
                baseFragment.subscribeDeepLink(HarDeepLink.SwitchDashboardTab(DashboardTab.FAVORITES))
            }
            R.string.savedSearchesName -> containerFragment.navigateTo(SavedSearchesFragment.newInstance())
            R.string.searchHistoryName -> containerFragment.navigateTo(SearchHistoryFragment.newInstance(switchToSearchTab = true))
            R.string.recentViewsName -> containerFragment.navigateTo(RecentlyVisitedListingsFragment.create())
            R.string.notInterestedFavoritesText -> containerFragment.navigateTo(FavoritesNotInterestedContainerFragment())
            // Web-view entries pass a fixed title and a URL carrying appview=1.
            R.string.qAndAName -> containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl("Q&A Participation", "https://www.realty-portal.example/myaccount/qa?appview=1"))
            R.string.reviewsName -> containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl("Ratings & Reviews", "https://www.realty-portal.example/myaccount/reviews?appview=1"))

            R.string.agentLeadsName -> containerFragment.navigateTo(LeadsFragment.newInstance())
            // The listings pool and my listings open the same fragment and differ only in
            // switchToOffices.
            R.string.listingsPoolName -> containerFragment.navigateTo(MlsListingsFragment.newInstance(switchToOffices = true))
            R.string.agentTransactionsName -> containerFragment.navigateTo(MyTransactionsFragment())
            // Titles come from string resources. The member number is forced non-null and parsed
            // as an Int, so this entry needs a logged-in user with a numeric member number. A null
            // number throws, and a non-numeric one throws NumberFormatException.
            R.string.agentShowingsName -> containerFragment.navigateTo(DetailsListingsFragment.create(
                context.getString(R.string.agentShowingsName),
                context.getString(R.string.showingAgentMemberText),
                null,
                null,
                DetailsListingsType.AgentShowings(UserSession.getUser().memberNumber!!.toInt(), null),
                null,
                null
            ))
            // The bottom sheet is shown, not pushed, so it does not enter the tab's navigation
            // stack.
            R.string.addEditListingsName -> {
                OpenAddEditListingsBottomSheet().showFragment(containerFragment.childFragmentManager, addEditListingsTag)
            }
            R.string.myListingsName -> containerFragment.navigateTo(MlsListingsFragment.newInstance(switchToOffices = false))
            R.string.liveEventsMenuTitle -> containerFragment.navigateTo(LiveEventsFragment())
            R.string.ShowingsListMenuTitle -> containerFragment.navigateTo(ShowingsListFragment())
            // Agent tabs are gated by the BrandedApp ACL; without it, the ACL dialog is shown
            // instead. openDoorProName forwards here, so it shares the gate.
            R.string.agentTabsFragmentName -> {
                if (UserSession.hasAcl(UserAcl.BrandedApp)) {
                    containerFragment.navigateTo(AgentTabsFragment())
                } else {
                    UserSession.showAclDialog(context, UserAcl.BrandedApp)
                }
            }

            R.string.cmaName -> containerFragment.navigateTo(CmaFragment())
            R.string.formsName -> containerFragment.navigateTo(FormsFragment())
            R.string.taxSearchName -> openTaxSearch(containerFragment)
            // Requires the session user to have an agent key; a null key throws.
            R.string.agentPageName -> containerFragment.navigateTo(AgentDetailsFragment.newInstance(UserSession.getUser().agentKey!!))
            R.string.payDuesName -> containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl("Pay Member Dues", "https://www.realty-portal.example/content/page/dues?appview=1"))
            R.string.mortgageCalculatorName -> containerFragment.navigateTo(MortgageCalculatorFragment.create())
            R.string.financialCalculatorsName -> containerFragment.navigateTo(FinancialCalculatorsFragment())

            R.string.aboutName -> {
                containerFragment.navigateTo(AboutFragment())
            }
            R.string.rateApp -> {
                try {
                    val uri = "market://details?id=%s".format(context.packageName).toUri()
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.rateAppErrorText, Toast.LENGTH_LONG).show()
                }
            }
            // Opens the system app-details screen for this package through a "package:" URI.
            R.string.settingsName -> {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                )
            }
            R.string.shareAgentAppName -> BrandedAppSharer.share(baseActivity)
            // Shares a fixed download link as plain text, with the subject taken from resources.
            R.string.shareAppName -> {
                context.startActivity(
                Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.subject_invite))
                    .putExtra(Intent.EXTRA_TEXT, "https://links.realty-portal.example/download")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // Four support labels all lead to the same support call helper.
            R.string.contactSupportName, R.string.brandedSupport, R.string.standardSupport, R.string.phoneSupport -> AppHelpers.callSupport(context)
            R.string.terms -> containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl(context.getString(R.string.terms_of_use), "https://www.listings.example/content/termsofuse?appview=1"))
            R.string.privacy -> containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl(context.getString(R.string.privacy_policy), "https://www.listings.example/content/privacy?appview=1"))
            // Both help labels open the same fragment.
            R.string.helpAndFeedbackName, R.string.feedback -> containerFragment.navigateTo(HelpAndFeedbackFragment())
            R.string.moreAppsName -> containerFragment.navigateTo(ExploreAppsFragment())

            // Sign-out confirmation is left to the hosting activity's dialogs.
            R.string.logOutButton -> baseActivity.showSignOutDialog()
            R.string.logOutOthersButton -> baseActivity.showSignOutOthersDialog()
            // Login-as dialogs are shown in the child fragment manager under their own tags.
            R.string.loginAsAgentButton -> {
                LoginAsAgentFragment.newInstance().showFragment(containerFragment.childFragmentManager, loginAsAgentTag)
            }
            R.string.loginAsConsumerButton -> {
                LoginAsConsumerFragment.newInstance().showFragment(containerFragment.childFragmentManager, loginAsConsumerTag)
            }

            else -> {
                // An unmatched id is resolved to its text, logged as a NotImplementedError and
                // shown in a short toast. An id that is not a string resource makes getString
                // throw.
                val titleName = context.getString(titleRes)
                Timber.e(NotImplementedError("Item not recognized: $titleName"))
                Toast.makeText(context, "Item not recognized: $titleName", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Does nothing without a member number. Otherwise it builds a redirect URL whose query holds
     * target, group, user name and first and last name, with values percent-encoded by the HttpUrl
     * builder. The URL then opens in a titled web view inside the tab.
     */
    private fun openTaxSearch(containerFragment: DashboardTabContainerFragment) {
        if (!UserSession.hasMemberNumber()) {
            return
        }

        val user = UserSession.getUser()
        val taxUrl = "https://api.realty-portal.example/redirect.php".toHttpUrl().newBuilder()
            .addQueryParameter("target", "tax")
            .addQueryParameter("group", user.associationId().toString())
            .addQueryParameter("u", user.userName)
            .addQueryParameter("firstname", user.firstName)
            .addQueryParameter("lastname", user.lastName)
            .build()

        containerFragment.navigateTo(WebViewFragment.newInstanceWithUrl("Realist Tax Search", taxUrl.toString()))
    }
}
