/*
 * Loads an agent's or team's recommendations as soon as the view model is created and exposes them
 * as adapter state. Separately, it turns an optional bio link into a short share URL on request.
 * Both inputs are read once from SavedStateHandle. Each Rx chain works on the io scheduler and
 * delivers on the main thread, and its Disposable is kept so a repeat call or onCleared can
 * dispose it.
 */
package com.melrerex.ui.details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AgentRecommendations
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.data.ShareService
import com.melrerex.ui.details.adapter.DetailItems
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class AgentRecommendationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
    private val shortUrlRepository: ShareService,
) : ViewModel() {

    private var loadDisposable: Disposable? = null
    private var bioUrlDisposable: Disposable? = null

    /**
     * The !! makes construction throw if the arguments lack this key, so every later use can treat
     * the id as present.
     */
    private val agentRecommendationsId =
        savedStateHandle.get<AgentRecommendationsId>(AGENT_RECOMMENDATIONS_ID_KEY)!!
    /**
     * Optional; when absent, loadBioUrl does nothing.
     */
    private val bioUrl =
        savedStateHandle.get<Uri?>(AGENT_BIO_URL_KEY)

    private val mutableUiState = MutableLiveData<DetailsAdapterState>(DetailsAdapterState.Loading)
    val uiState: LiveData<DetailsAdapterState> get() = mutableUiState

    /**
     * LiveData replays its last value to new observers, so an OpenShareAgent stays pending until
     * resetBioUrlEvent puts NoOp back.
     */
    private val mutableBioUrlEvents = MutableLiveData<AgentEvent>(AgentEvent.NoOp)
    val bioUrlEvents: LiveData<AgentEvent> get() = mutableBioUrlEvents

    // Resource id shown while the bio link is being created, 0 when idle
    private val mutableBioLoading = MutableLiveData(0)
    val bioLoading: LiveData<Int> get() = mutableBioLoading

    // Resource id of the bio link error, 0 when there is none
    private val mutableBioError = MutableLiveData(0)
    val bioError: LiveData<Int> get() = mutableBioError

    init {
        loadRecommendations()
    }

    private fun loadRecommendations() {
        // Disposing the earlier load first stops two requests from racing to write uiState.
        loadDisposable?.dispose()
        mutableUiState.value = DetailsAdapterState.Loading
        val observable = when (val id = agentRecommendationsId) {
            is AgentRecommendationsId.Agent -> findAProRepository.getAgentRecommendationsBySlug(id.agentKey)
            is AgentRecommendationsId.Team -> findAProRepository.getTeamRecommendations(id.teamId)
        }
        // The callbacks assign .value, which LiveData allows only on the main thread, hence
        // observeOn before subscribe.
        loadDisposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishItems(it) },
                {
                    AppHelpers.logError(it)
                    mutableUiState.value = DetailsAdapterState.Error(it)
                },
            )
    }

    /**
     * Builds one InfoHeader followed by one AnAgentRecommendation per fetched item, in order.
     * Exactly one of agentKey and teamId is non-null; a Team id of 42 gives agentKey = null,
     * teamId = 42. An empty result still yields the header alone.
     */
    private fun publishItems(recommendations: AgentRecommendations) {
        val recommendationsId = agentRecommendationsId
        val agentKey = (recommendationsId as? AgentRecommendationsId.Agent)?.agentKey
        val teamId = (recommendationsId as? AgentRecommendationsId.Team)?.teamId
        val items = mutableListOf<DetailItems>(
            DetailItems.InfoHeader(
                label1 = recommendationsId.label1,
                label2 = recommendationsId.label2,
                photoUrl = recommendationsId.photoUrl,
            )
        )
        items += recommendations.recommendations.map {
            DetailItems.AnAgentRecommendation(
                agentKey = agentKey,
                teamId = teamId,
                agentRecommendation = it,
                forList = true,
            )
        }
        mutableUiState.value = DetailsAdapterState.Content(items)
    }

    /**
     * Disposing here stops callbacks from writing LiveData after the view model is cleared.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        bioUrlDisposable?.dispose()
    }

    fun onShow() = Unit

    fun onHide() = Unit

    fun getAgentRecommendationsId(): AgentRecommendationsId = agentRecommendationsId

    /**
     * Any earlier request is disposed first. doOnSubscribe and doFinally sit upstream of
     * subscribeOn and may run off the main thread, so they use postValue. doFinally resets
     * bioLoading to 0 on success, error or disposal. Success emits OpenShareAgent with the short
     * URL; failure sets bioError.
     */
    fun loadBioUrl() {
        bioUrlDisposable?.dispose()
        bioUrl?.let { url ->
            bioUrlDisposable = shortUrlRepository.createShortUrl(url.toString())
                .doOnSubscribe { mutableBioLoading.postValue(R.string.bioLinkLoading) }
                .doFinally { mutableBioLoading.postValue(0) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutableBioUrlEvents.value = AgentEvent.OpenShareAgent(it)
                    },
                    {
                        AppHelpers.logError(it)
                        mutableBioError.value = R.string.bioLinkError
                    },
                )
        }
    }

    fun clearBioError() {
        mutableBioError.postValue(0)
    }

    fun resetBioUrlEvent() {
        mutableBioUrlEvents.value = AgentEvent.NoOp
    }

    /**
     * Argument keys the caller must fill; only the recommendations id is required.
     */
    companion object {
        const val AGENT_RECOMMENDATIONS_ID_KEY = "AGENT_RECOMMENDATIONS_ID"
        const val AGENT_BIO_URL_KEY = "AGENT_BIO_URL"
    }
}
