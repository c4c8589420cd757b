package com.melrerex.ui.cma.new_cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.CmaCriteriaAdjustment
import com.melrerex.API.models.CmaDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.HomeValueApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.roundToInt
import com.melrerex.androidapp.R

/**
 * ViewModel for the CMA Price Recommendation screen.
 *
 * Parses CmaDetails from arguments, calculates price recommendations, and handles CMA saving.
 */
class CmaPriceRecommendationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cmaRepository: HomeValueApi,
) : ViewModel() {

    companion object {
        const val DETAILS_KEY = "CMA_DETAILS"
    }

    private var saveSubscription: Disposable? = null

    private val state = MutableLiveData<CmaPriceRecommendationStateModel>()
    val stateLiveData: LiveData<CmaPriceRecommendationStateModel> get() = state

    private val result = MutableLiveData<CmaPriceRecommendationEvent>(CmaPriceRecommendationEvent.Idle)
    val resultLiveData: LiveData<CmaPriceRecommendationEvent> get() = result

    private val pendingCount = MutableLiveData(0)
    val pendingCountLiveData: LiveData<Int> get() = pendingCount

    /**
     * Returns the current list of adjustments from the state model.
     */
    fun getAdjustments(): List<CmaCriteriaAdjustment> {
        // Requires state to be set and criteria to be non-null. Null adjustments give an empty
        // list.
        return state.value!!.cmaDetails.criteria!!.adjustments ?: emptyList()
    }

    init {
        // The details argument must be present under DETAILS_KEY, or construction throws.
        val details: CmaDetails = savedStateHandle.get<CmaDetails>(DETAILS_KEY)!!

        // Initialize state with CmaDetails
        state.value = CmaPriceRecommendationStateModel(
            cmaDetails = details,
            soldListings = details.criteria?.soldListings ?: emptyList(),
            pendingListings = details.criteria?.pendingListings ?: emptyList(),
            activeListings = details.criteria?.activeListings ?: emptyList(),
        )

        // Calculate initial recommendations
        recalculatePrice()
    }

    override fun onCleared() {
        ViewUtils.dispose(saveSubscription)
    }

    /**
     * Example: sold at 300000/1500 sqft and 350000/2000 sqft gives averagePrice 325000 and
     * averageSqft 1750. Then 325000/1750 = 185.714…, rounded to 185.71. For a 1800 sqft property,
     * 1800 × 185.71 = 334278.
     */
    private fun recalculatePrice() {
        val currentState = state.value!!

        // Calculate additional fields from sold listings
        var totalPrice = 0.0
        var totalSqft = 0

        for (listing in currentState.soldListings) {
            // A null sold price adds 0 but still counts toward the list size in the divisor.
            totalPrice += listing.soldPrice?.toDouble() ?: 0.0
            totalSqft += listing.sqFt
        }

        // Calculate average sold price
        // No sold comparables (only active or pending ones chosen) give zero averages.
        val soldCount = currentState.soldListings.size
        val averagePrice = if (soldCount == 0) 0 else (totalPrice / soldCount).roundToInt()

        // Calculate average square footage
        val averageSqft = if (soldCount == 0) 0 else (totalSqft.toDouble() / soldCount).roundToInt()

        // Calculate average price per sqft (rounded to 2 decimals); no size, no price per sqft
        val averagePriceSqft = if (averageSqft == 0) 0.0 else (averagePrice.toDouble() / averageSqft * 100.0).roundToInt() / 100.0

        // Get property's square footage
        val propertySqft = currentState.cmaDetails.source.sqFt

        // Calculate recommended price: property sqft * average price per sqft
        val propertyPriceSqftBalanced = (propertySqft * averagePriceSqft).roundToInt()

        // Price per sqft is built from the already rounded averages, not from the raw totals.
        state.value = state.value!!.copy(
            averagePrice = averagePrice,
            averageSqft = averageSqft,
            averagePriceSqft = averagePriceSqft,
            propertySqft = propertySqft,
            propertyPriceSqftBalanced = propertyPriceSqftBalanced,
        )
    }

    /**
     * Saves the CMA using the current CmaDetails.
     * @param adjustmentsList The adjustments to include in the CMA
     * @param asDraft If true, the saved CMA is reported as a preview; if false, as a created CMA
     */
    fun saveCma(adjustmentsList: List<CmaCriteriaAdjustment>, asDraft: Boolean) {
        // Only the latest save stays subscribed.
        ViewUtils.dispose(saveSubscription)

        // Update criteria with the calculated averages and the adjustments
        val currentState = state.value!!
        // Criteria must be non-null here. The averages stored are those from the last
        // recalculatePrice.
        val updatedCriteria = currentState.cmaDetails.criteria!!.copy(
            averagePrice = currentState.averagePrice.toDouble(),
            averageSqFt = currentState.averageSqft.toDouble(),
            averageSoldPriceSqFt = currentState.averagePriceSqft,
            adjustments = adjustmentsList,
        )

        // Create updated details with new criteria
        val updatedDetails = currentState.cmaDetails.withCriteria(updatedCriteria)

        // Update state with modified details
        state.value = currentState.copy(cmaDetails = updatedDetails)

        // Now build the API payload with updated details
        val data = state.value!!.cmaDetails.buildToSubmit(asDraft)
        // A missing address or client name is sent as an empty string.
        val address = state.value!!.cmaDetails.source.address ?: ""
        val clientName = state.value!!.cmaDetails.client?.name ?: ""

        saveSubscription = cmaRepository.createCma(data, address, clientName)
            .doOnSubscribe { pendingCount.postValue(R.string.savingCma) }
            .doFinally { onSaveFinished() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cma ->
                    pendingCount.value = 0
                    if (asDraft) {
                        result.value = CmaPriceRecommendationEvent.OnCmaPreviewCreated(cma)
                    } else {
                        result.value = CmaPriceRecommendationEvent.OnCmaCreated(cma)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    result.value = CmaPriceRecommendationEvent.ShowErrorToast(error, R.string.cmaSaveFailed)
                },
            )
    }

    /**
     * Runs on whichever thread ends the stream, so it uses postValue.
     */
    private fun onSaveFinished() {
        pendingCount.postValue(0)
    }

    /**
     * Returns to Idle so a handled result is not redelivered to a new observer.
     */
    fun dismissResult() {
        result.value = CmaPriceRecommendationEvent.Idle
    }
}
