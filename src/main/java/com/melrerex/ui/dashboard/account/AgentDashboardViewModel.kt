/*
 * Loads the agent dashboard by fetching consumer stats and the agent dashboard together on the io
 * scheduler, then turns them into AccountAdapterItem rows published as DashboardState. The load
 * starts once from init and moves the state from Loading to Content or Error. A separate edit link
 * request fetches a URL and publishes it as a one-shot AccountNavEvent, which the UI must clear
 * with resetEditLinkState. selectedTab is posted around that request.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AgentDashboard
import com.melrerex.API.models.ConsumerStats
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import com.melrerex.data.MatrixRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

@HiltViewModel
class AgentDashboardViewModel @Inject constructor(
    private val userRepository: AccountService,
    private val matrixRepository: MatrixRepository
) : ViewModel() {

    private var loadDisposable: Disposable? = null

    private val _dashboardState = MutableLiveData<DashboardState>(DashboardState.Loading)
    private val _editLinkState = MutableLiveData<AccountNavEvent>(AccountNavEvent.Dismiss)
    private val _selectedTab = MutableLiveData(0)
    private var editLinkDisposable: Disposable? = null

    val dashboardState: LiveData<DashboardState>
        get() = _dashboardState

    val editLinkState: LiveData<AccountNavEvent>
        get() = _editLinkState

    val selectedTab: LiveData<Int>
        get() = _selectedTab

    init {

        loadDashboard()
    }

    override fun onCleared() {

        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(editLinkDisposable)
    }

    private fun loadDashboard() {

        ViewUtils.dispose(loadDisposable)

        // zip waits for both calls, and if either fails the whole load goes to the error branch,
        // so no partial content is shown.
        loadDisposable = Single.zip(
            userRepository
                .getConsumerStats(),
            userRepository
                .getAgentDashboard(),
            PairCombiner)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (stats, agentDashboard) ->

                val items = mutableListOf<AccountAdapterItem>().apply {

                    add(AccountAdapterItem.HeroBanner(matrixEnabled = UserSession.hasAcl(UserAcl.EditListings) || UserSession.hasAcl(UserAcl.QuickEdit)))

                    add(AccountAdapterItem.Header(R.string.agentDashboardTitle))

                    add(AccountAdapterItem.Stats(isUserConnected = UserSession.isUserConnected(), consumerStats = stats))

                    agentDashboard.mopPages
                        .map(LinkMopItem::Mop)
                        .let { add(AccountAdapterItem.OptionsSection(R.string.mopPagesTitle, it)) }

                    agentDashboard.mlsPlatinum
                        .map(LinkMopItem::Link)
                        .let { add(AccountAdapterItem.OptionsSection(R.string.mlsPlatinumTitle, it)) }

                    agentDashboard.quickAccess
                        .map(LinkMopItem::Link)
                        .let { add(AccountAdapterItem.OptionsSection(R.string.quickAccessTitle, it)) }

                }

                // Sections with no options are dropped after building. With an empty quickAccess
                // list, for example, the items are hero banner, header, stats and the other two
                // sections.
                items
                    .filter { it is AccountAdapterItem.OptionsSection && it.options.isEmpty() }
                    .let { items.removeAll(it) }

                _dashboardState.value = DashboardState.Content(items)

            }, { error ->

                AppHelpers.logError(error)

                _dashboardState.value = DashboardState.Error(error)
            })
    }

    fun requestEditLink() {

        // Uses its own disposable, so a dashboard load still in flight is left running.
        ViewUtils.dispose(editLinkDisposable)

        editLinkDisposable = matrixRepository
            .getEditLink()
            .map { ViewUtils.toUri(it.url)!! }
            .doOnSubscribe { _selectedTab.postValue(R.string.loadingEditLink) }
            .doFinally { _selectedTab.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ editLinkUri ->

                _selectedTab.value = 0

                _editLinkState.value = AccountNavEvent.OpenWebPage(url = editLinkUri)
            }, { error ->

                AppHelpers.logError(error)

                _editLinkState.value = AccountNavEvent.ShowErrorToast(error, R.string.editLinkError)
            })
    }

    /**
     * LiveData replays its last value to new observers, so the UI calls this after handling an
     * event to stop the page or toast from firing again.
     */
    fun resetEditLinkState() {

        _editLinkState.value = AccountNavEvent.Dismiss
    }

    /**
     * Packs both results into a Pair so the success lambda can destructure it as (stats,
     * agentDashboard).
     */
    private object PairCombiner : BiFunction<ConsumerStats, AgentDashboard, Pair<ConsumerStats, AgentDashboard>> {

        override fun apply(
            stats: ConsumerStats,
            dashboard: AgentDashboard
        ) = stats to dashboard
    }
}
