/*
 * Builds the account dashboard as one flat list of DashboardItem rows and publishes it through
 * LiveData, together with whether the user is logged in. Each build*Section method reads
 * UserSession and a few helpers at call time and returns its rows, and publishSections joins them
 * in a fixed order. A change to session or collapse state therefore shows only after
 * publishSections runs again. The constructor publishes once; reload publishes again and then
 * re-publishes on every SecondarySignalRelay emission until stopObserving or onCleared disposes
 * that subscription. Collapse state lives only in hiddenSectionIds in this instance.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AgentRepository
import com.melrerex.helpers.SecondarySignalRelay
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.DashboardNavigator
import com.melrerex.ui.dashboard.PhotoButton
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.melrerex.androidapp.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects the repository; it is used only to build the business card row and in forceRefresh.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val businessCardRepository: AgentRepository
) : ViewModel() {

    // Header label ids of the sections the user has collapsed.
    private val hiddenSectionIds: MutableList<Int> = mutableListOf()

    /**
     * Both LiveData values are set with .value, so every method that publishes must run on the
     * main thread.
     */
    private val _loggedInState = MutableLiveData<Boolean>()
    private val _sections = MutableLiveData<List<DashboardItem>>()

    /**
     * Holds the relay subscription made by reload. It is null until the first reload and is
     * disposed by stopObserving, onCleared or the next reload.
     */
    private var refreshDisposable: Disposable? = null

    val sections: LiveData<List<DashboardItem>>
        get() = _sections

    val loggedInState: LiveData<Boolean>
        get() = _loggedInState

    /**
     * Fills both LiveData values at once so observers get a list before reload is ever called; no
     * relay subscription exists until reload runs.
     */
    init {
        updateLoggedInState()
        publishSections()
    }

    override fun onCleared() {

        ViewUtils.dispose(refreshDisposable)
    }

    /**
     * Ends relay-driven refreshes but leaves the last published list in place; a later reload
     * subscribes again.
     */
    fun stopObserving() {

        ViewUtils.dispose(refreshDisposable)
    }

    fun reload() {

        // Publishes at once so the screen matches the current session even if the relay never
        // emits.
        updateLoggedInState()
        publishSections()

        // Drops any earlier subscription first, so repeated reloads keep at most one live
        // subscription and each emission triggers one rebuild.
        ViewUtils.dispose(refreshDisposable)

        // Emissions are moved to the main thread before the LiveData setters run. Errors are only
        // logged, and because an error ends an Rx stream, refreshes stop until reload is called
        // again.
        refreshDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateLoggedInState()
                publishSections()
            },
                ErrorLogger)
    }

    fun forceRefresh() {

        // The repository write comes before publishSections, so the rebuild that reads
        // businessCardRepository runs after it. The logged-in flag is not refreshed here.
        businessCardRepository.setPreferenceBoolean(true)

        publishSections()
    }

    /**
     * Flips the collapsed state of one header by its label id. For example, the first tap on the
     * search header adds R.string.searchTitle, so the next rebuild emits only that section's
     * divider and header; a second tap removes the id and the buttons return.
     */
    fun toggleSection(sectionHeader: DashboardItem.SectionHeader) {

        if (hiddenSectionIds.contains(sectionHeader.labelResId)) {

            hiddenSectionIds.remove(sectionHeader.labelResId)
        } else {

            hiddenSectionIds.add(sectionHeader.labelResId)
        }

        publishSections()
    }

    /**
     * Picks the top row of photo buttons from three exclusive branches: member number (split again
     * by isAgentMaxUser), connected user without a member number, or neither. The member check
     * comes first, so a user with a member number never gets the connected-user buttons. This
     * section has no header and ignores hiddenSectionIds, so it cannot be collapsed.
     */
    private fun buildProfileSection(): DashboardItem {

        return mutableListOf<PhotoButton>().apply {

            // Buttons shared by several branches are built up front and added only where used; the
            // others are created inline.
            val uploadPhotoButton = PhotoButton(
                label = R.string.uploadPhoto,
                icon = R.drawable.uploadPhotoIcon,
                agentPhotoUrl = null
            )
            val taxSearchButton = PhotoButton(
                label = R.string.taxSearchName,
                icon = R.drawable.taxSearchIcon,
                agentPhotoUrl = null
            )
            val loginButton = PhotoButton(
                icon = R.drawable.loginIcon,
                label = R.string.loginButton,
                agentPhotoUrl = null,
            )
            val signUpButton = PhotoButton(
                icon = R.drawable.signUpIcon,
                label = R.string.signUpButton,
                agentPhotoUrl = null,
            )
            val regionSearchButton = PhotoButton(
                icon = R.drawable.searchIcon,
                label = R.string.regionSearch,
                agentPhotoUrl = null,
            )
            if (UserSession.hasMemberNumber()) {

                // Agent max users get two buttons; other members get request access, browse
                // listings and upload photo, in that order.
                if (UserSession.isAgentMaxUser()) {
                    add(uploadPhotoButton)
                    add(taxSearchButton)
                } else {
                    add(
                        PhotoButton(
                            label = R.string.requestAccess,
                            icon = R.drawable.requestAccessIcon,
                            agentPhotoUrl = null
                        )
                    )
                    add(
                        PhotoButton(
                            label = R.string.browseListings,
                            icon = R.drawable.searchIcon,
                            agentPhotoUrl = null
                        )
                    )
                    add(uploadPhotoButton)
                }
            } else {

                if (UserSession.isUserConnected()) {

                    // The personal agent button is the only one with a photo, taken from the
                    // connected user's agent info; a null agentInfo passes a null photo to toUri.
                    val userConnected = UserSession.getUser()

                    add(
                        PhotoButton(
                            label = R.string.personalAgentName,
                            icon = R.drawable.agentProfileIcon,
                            agentPhotoUrl = ViewUtils.toUri(userConnected.agentInfo?.photo)
                        )
                    )

                    add(
                        PhotoButton(
                            label = R.string.editProfile,
                            icon = R.drawable.editProfileIcon,
                            agentPhotoUrl = null
                        )
                    )

                    add(taxSearchButton)

                    add(
                        PhotoButton(
                            label = R.string.settingsName,
                            icon = R.drawable.preferencesIcon,
                            agentPhotoUrl = null
                        )
                    )
                } else {

                    // Logged-out users always get login and sign up; the region search button is
                    // added on top only when the search region check matches.
                    add(loginButton)

                    add(signUpButton)

                    if (AppHelpers.getSearchRegion() == 1) {

                        add(regionSearchButton)
                    }
                }

            }
        }
            .toList()
            .run(DashboardItem::PhotoButtons)
    }

    /**
     * Puts the account action buttons between two dividers with no header, so this section is
     * never collapsed. A user who is neither logged in nor staff gets the two dividers with
     * nothing between them; a logged-in staff user gets all four buttons, account ones first.
     */
    private fun buildLoginSection(): List<DashboardItem> {

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "login_1"
                )
            )

            mutableListOf<Int>().apply {

                if (UserSession.isLoggedIn()) {

                    add(R.string.profileSettings)

                    add(R.string.logOutButton)
                }
                if (UserSession.isHarStaffUser()) {

                    add(R.string.staffLogin)

                    add(R.string.staffLogout)
                }
            }
                .let {

                    addAll(
                        it.map(DashboardItem::Button)
                    )
                }

            add(
                DashboardItem.Divider(
                    name = "login_2"
                )
            )
        }
            .toList()
    }

    private fun buildAgentLeadsSection(): List<DashboardItem> {

        // Users without a member number lose the whole section, divider and header included.
        // Members always get the divider and header, and each button needs its own ACL, so a
        // member holding none of them sees an empty header.
        val hasAgentAccess = UserSession.hasMemberNumber()
        if (!hasAgentAccess) {
            return emptyList()
        }

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "agent_leads"
                )
            )

            add(
                DashboardItem.SectionHeader(
                    labelResId = R.string.agentLeadsTitle
                )
            )

            // A collapsed section returns from apply right after its header, so the header stays
            // on screen and can be tapped to expand it again.
            if (hiddenSectionIds.contains(R.string.agentLeadsTitle)) {
                return@apply
            }

            mutableListOf<Int>().apply {

                if (UserSession.hasAcl(UserAcl.MyLeads)) add(R.string.agentLeadsName)
                if (UserSession.hasAcl(UserAcl.MyListings)) add(R.string.myListingsName)
                if (UserSession.hasAcl(UserAcl.MyTransactions)) add(R.string.agentTransactionsName)
                if (UserSession.hasAcl(UserAcl.MyShowings)) add(R.string.agentShowingsName)
                // Either edit ACL is enough, the same test AgentDashboardViewModel uses for
                // matrixEnabled.
                if (UserSession.hasAcl(UserAcl.EditListings) || UserSession.hasAcl(UserAcl.QuickEdit)) add(R.string.addEditListingsName)
                if (UserSession.hasAcl(UserAcl.OfficeListings)) add(R.string.listingsPoolName)
            }
                .let {

                    addAll(
                        it.map(DashboardItem::Button)
                    )
                }

        }
            .toList()
    }


    /**
     * Follows the same gating and collapse rules as buildAgentLeadsSection. The last two buttons
     * depend on membership rather than an ACL, so every member with this section expanded gets at
     * least the agent max tools button.
     */
    private fun buildAgentToolsSection(): List<DashboardItem> {

        val hasAgentAccess = UserSession.hasMemberNumber()
        if (!hasAgentAccess) {
            return emptyList()
        }

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "agent_tools"
                )
            )

            add(
                DashboardItem.SectionHeader(
                    labelResId = R.string.agentToolsTitle
                )
            )

            if (hiddenSectionIds.contains(R.string.agentToolsTitle)) {
                return@apply
            }

            mutableListOf<Int>().apply {

                if (UserSession.hasAcl(UserAcl.LiveEvents)) add(R.string.liveEventsMenuTitle)
                if (UserSession.hasAcl(UserAcl.LiveShowings)) add(R.string.ShowingsListMenuTitle)
                if (UserSession.hasAcl(UserAcl.BrandedApp)) add(R.string.agentTabsFragmentName)
                if (UserSession.hasAcl(UserAcl.CMA)) add(R.string.cmaName)
                if (UserSession.hasAcl(UserAcl.Forms)) add(R.string.formsName)
                if (UserSession.hasAcl(UserAcl.RealistTaxSearch)) add(R.string.taxSearchName)
                if (UserSession.hasMemberNumber()) add(R.string.agentMaxTools)
                if (UserSession.hasMemberNumber() && UserSession.isInAssociation(1)) add(R.string.associationTools)
            }
                .let {

                    addAll(
                        it.map(DashboardItem::Button)
                    )
                }

        }
            .toList()
    }

    /**
     * Shown to every user; the six buttons are fixed, and only the collapse state changes what
     * appears.
     */
    private fun buildSearchSection(): List<DashboardItem> {

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "search"
                )
            )

            add(
                DashboardItem.SectionHeader(
                    labelResId = R.string.searchTitle
                )
            )

            if (hiddenSectionIds.contains(R.string.searchTitle)) {
                return@apply
            }

            mutableListOf<Int>().apply {

                add(R.string.advancedSearchName)
                add(R.string.findAProName)
                add(R.string.searchOffices)
                add(R.string.searchOpenHouses)
                add(R.string.searchSchools)
                add(R.string.searchNeighborhoods)

            }
                .let {

                    addAll(
                        it.map(DashboardItem::Button)
                    )
                }
        }
            .toList()
    }

    private fun buildStuffSection(): List<DashboardItem> {

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "stuff_and_more"
                )
            )

            add(
                DashboardItem.SectionHeader(
                    R.string.stuffTitle
                )
            )

            if (hiddenSectionIds.contains(R.string.stuffTitle)) {
                return@apply
            }

            mutableListOf<Int>().apply {

                // Logged-out users get three buttons; logged-in users get eight, plus team
                // settings when they have no member number. Saved searches, favorites and recent
                // views appear in both lists in the same relative order.
                if (!UserSession.isLoggedIn()) {

                    add(R.string.savedSearchesName)
                    add(R.string.myFavoritesName)
                    add(R.string.recentViewsName)
                } else {

                    add(R.string.savedSearchesName)
                    add(R.string.notificationsName)
                    add(R.string.myFavoritesName)
                    add(R.string.messages)
                    add(R.string.offers)
                    add(R.string.recentViewsName)
                    add(R.string.documents)
                    add(R.string.marketReportsName)

                    if (!UserSession.hasMemberNumber()) {

                        add(R.string.teamSettings)
                    }
                }
            }
                .let {

                    addAll(
                        it.map(DashboardItem::Button)
                    )
                }
        }
            .toList()
    }

    private fun buildSupportSection(): List<DashboardItem> {

        return mutableListOf<DashboardItem>().apply {

            add(
                DashboardItem.Divider(
                    name = "support"
                )
            )

            add(
                DashboardItem.SectionHeader(
                    R.string.supportTitle
                )
            )

            if (hiddenSectionIds.contains(R.string.supportTitle)) {

                return@apply
            }

            // Every expanded support section has exactly one of branded or standard support and
            // ends with terms and privacy.
            mutableListOf<Int>().apply {

                add(R.string.helpAndFeedbackName)
                add(R.string.contactSupportName)
                add(R.string.feedback)

                if (UserSession.hasAcl(UserAcl.BrandedApp)) {

                    add(R.string.brandedSupport)
                } else {

                    add(R.string.standardSupport)
                }

                // Non-members always see phone support, so only members without the PhoneSupport
                // ACL lose it.
                if (!UserSession.hasMemberNumber() || UserSession.hasAcl(UserAcl.PhoneSupport)) {

                    add(R.string.phoneSupport)
                }

                add(R.string.terms)
                add(R.string.privacy)
            }
                .let {

                    addAll(it.map(DashboardItem::Button))
                }
        }
            .toList()
    }

    private fun buildToolsSection(): List<DashboardItem> {

        return mutableListOf<DashboardItem>().apply {

            add(DashboardItem.Divider(name = "tools"))

            add(DashboardItem.SectionHeader(R.string.toolsTitle))

            if (hiddenSectionIds.contains(R.string.toolsTitle)) return@apply

            mutableListOf<Int>().apply {

                // Mortgage calculator is shown to everyone; financial calculators need both a
                // member number and the ACL.
                add(R.string.mortgageCalculatorName)

                if (UserSession.hasMemberNumber() && UserSession.hasAcl(UserAcl.FinancialCalculators)) add(R.string.financialCalculatorsName)
            }
                .let { addAll(it.map(DashboardItem::Button)) }
        }
            .toList()
    }

    /**
     * Rebuilds the whole list on every call instead of patching the last one. The order is fixed:
     * the optional association row, then the business card row or SloganHeader when none is built,
     * then the sections from profile down to login. Sections that return empty lists add nothing.
     */
    private fun publishSections() {

        val sections = mutableListOf<DashboardItem>()

        DashboardNavigator.buildAssociationMenuItem()
            ?.let(sections::add)

        sections += DashboardNavigator.buildBusinessCardMenuItem(businessCardRepository)
            ?: DashboardItem.SloganHeader

        sections += buildProfileSection()
        sections += buildSearchSection()
        sections += buildStuffSection()
        sections += buildAgentLeadsSection()
        sections += buildAgentToolsSection()
        sections += buildToolsSection()
        sections += buildSupportSection()
        sections += buildLoginSection()

        // Publishes a read-only copy of the local list.
        _sections.value = sections.toList()
    }

    /**
     * Only the constructor and reload paths call this; forceRefresh and toggleSection leave the
     * flag unchanged.
     */
    private fun updateLoggedInState() {

        _loggedInState.value = UserSession.isLoggedIn()
    }

    /**
     * Error handler for the relay subscription. It only logs and changes no state, so the screen
     * keeps the last published list.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) = Timber.e(error)
    }
}
