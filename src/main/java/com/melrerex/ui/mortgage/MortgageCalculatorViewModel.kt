/*
 * Connects the mortgage calculator screen to a MortgageCalculator and restores the listing data
 * and calculator state from SavedStateHandle. It exposes the state, one-shot events and a progress
 * message resource as LiveData. Each setter forwards to the calculator, whose listener pushes the
 * recalculated state into the saved-state LiveData. On creation it applies the stored slider
 * percent and subscribes to remote rates, which overwrite the interest rate when they arrive.
 * shareCalculatorLink builds a URL from the state and listing, shortens it through ShareService
 * and reports the outcome as an event.
 */
package com.melrerex.ui.mortgage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.MortgageCalculatorRates
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.MortgageRepository
import com.melrerex.data.ShareService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R

class MortgageCalculatorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    mortgageCalculatorRepository: MortgageRepository,
    mortgageCalculator: MortgageCalculator,
    shortUrlRepository: ShareService
) : ViewModel() {
    /**
     * Obtained from savedStateHandle.getLiveData, so each setValue is also saved under STATE_KEY.
     */
    private val stateLiveData: MutableLiveData<MortgageCalculatorState>
    private val shortUrlRepository: ShareService
    /**
     * Empty means there is no pending event; reset puts it back after the UI has handled one.
     */
    private val eventsLiveData: MutableLiveData<MortgageCenterEvent?>
    private var shortUrlSubscription: Disposable? = null
    private val repository: MortgageRepository
    private val calculator: MortgageCalculator
    private var calculatorRatesSubscription: Disposable? = null
    /**
     * This is null when the screen was opened without listing data under LISTING_DATA_KEY.
     */
    val listingData: MortgageCalculatorListingData?
    private val messageResLiveData: MutableLiveData<Int> = MutableLiveData(0)

    init {
        repository = mortgageCalculatorRepository
        calculator = mortgageCalculator
        this.shortUrlRepository = shortUrlRepository
        listingData = savedStateHandle.get(LISTING_DATA_KEY)
        val taxRate = listingData?.taxRate ?: 0.03f
        val price = listingData?.price ?: 100_000
        // The default built from the listing is used only when nothing is saved under STATE_KEY
        // yet. After a restore, the saved state wins.
        stateLiveData = savedStateHandle.getLiveData(STATE_KEY, MortgageCalculatorState(taxRate, price))
        eventsLiveData = MutableLiveData(MortgageCenterEvent.Empty)
        // This is non-null because getLiveData was given a default. The calculator receives its
        // state before the listener and setters run.
        calculator.state = stateLiveData.value!!
        // Publish every recalculated state to the saved-state backed LiveData.
        calculator.listener = { stateLiveData.setValue(calculator.state) }
        // The listener is attached first so that this change is published. The repository's slider
        // value is applied on every creation, including after a restore.
        calculator.setDownPaymentPercent(mortgageCalculatorRepository.getSliderValue())
        subscribeToRates()
    }

    val state: LiveData<MortgageCalculatorState>
        get() = stateLiveData
    val events: LiveData<MortgageCenterEvent?>
        get() = eventsLiveData
    val messageRes: LiveData<Int>
        get() = messageResLiveData

    fun setTermMonths(totalMonths: Int) {
        calculator.setTermMonths(totalMonths)
    }

    fun setTermYears(years: Int) {
        calculator.setTermYears(years)
    }

    override fun onCleared() {
        // Both requests are disposed so that no callback writes to LiveData after the ViewModel is
        // gone.
        ViewUtils.disposeSafely(calculatorRatesSubscription)
        ViewUtils.disposeSafely(shortUrlSubscription)
    }

    fun shareCalculatorLink() {
        // Disposes any earlier share request, so repeated taps deliver only the latest link.
        ViewUtils.disposeSafely(shortUrlSubscription)
        val urlBuilder = "https://www.realty.example/mortgage/calculator".toHttpUrl()
            .newBuilder()
            .addQueryParameter("show_elements", "1")
        // When the state is null, only show_elements and the listing ids are sent.
        val currentState: MortgageCalculatorState? = state.value
        if (currentState != null) {
            // termYears is the truncated derived value, so a 366-month term is shared as 30.
            urlBuilder.addQueryParameter("taxrate", currentState.taxRate.toString())
                .addQueryParameter("price", currentState.listPrice.toString())
                .addQueryParameter("downpay", currentState.downPayment.toString())
                .addQueryParameter("downpayperc", currentState.downPaymentPercent.toString())
                .addQueryParameter("termYears", currentState.termYears.toString())
                .addQueryParameter("intYear", currentState.interestRate.toString())
                .addQueryParameter("payMonth", currentState.monthlyPayment.toString())
                .addQueryParameter("home_insurance", currentState.monthlyHoi.toString())
                .addQueryParameter("pmi", currentState.monthlyPmi.toString())
                .addQueryParameter("hoa_fees", currentState.monthlyHoa.toString())
        }
        if (listingData != null)
            // A missing harId is sent as an empty hid parameter rather than left out.
            urlBuilder.addQueryParameter("lid", listingData.id.toString())
                .addQueryParameter("hid", if (listingData.harId == null) "" else listingData.harId.toString())
        shortUrlSubscription =
            shortUrlRepository.createShortUrl(urlBuilder.toString())
                .doOnSubscribe {
                    // postValue is used because this runs on the io thread chosen by the
                    // subscribeOn below.
                    messageResLiveData.postValue(R.string.creatingShareLink)
                }
                // Clear the progress message once the request ends either way.
                .doFinally {
                    messageResLiveData.postValue(0)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ urlString: String ->
                    eventsLiveData.setValue(MortgageCenterEvent.OpenShareListing(urlString))
                }, { e: Throwable ->
                    AppHelpers.logError(e)
                    // The event carries both the error and the message resource for the toast.
                    eventsLiveData.setValue(MortgageCenterEvent.ShowErrorToast(e, R.string.shareLinkFailed))
                })
    }

    fun setDownPayment(downPayment: Int) {
        calculator.setDownPayment(downPayment)
    }

    fun setDownPaymentPercent(percent: Float) {
        calculator.setDownPaymentPercent(percent)
        // Persisting the percent lets the next ViewModel start from it, as init does;
        // setDownPayment does not persist.
        repository.setSliderValue(percent)
    }

    fun reset() {
        // Called after the UI has consumed an event, so that the event is not replayed on
        // re-observe.
        eventsLiveData.setValue(MortgageCenterEvent.Empty)
    }

    fun setInterestRate(rate: Float) {
        calculator.setInterestRate(rate)
    }

    fun setListPrice(listPrice: Int) {
        calculator.setListPrice(listPrice)
    }

    fun setMonthlyHoa(hoaFees: Int) {
        calculator.setHoaFees(hoaFees)
    }

    fun setMonthlyHoi(insurance: Int) {
        calculator.setInsurance(insurance)
    }

    fun setMonthlyPayment(monthlyPayment: Int) {
        calculator.setMonthlyPayment(monthlyPayment)
    }

    fun setMonthlyPmi(pmi: Int) {
        calculator.setPmi(pmi)
    }

    private fun subscribeToRates() {
        ViewUtils.disposeSafely(calculatorRatesSubscription)
        // On error the failure is only logged, and the calculator keeps its current interest rate.
        calculatorRatesSubscription =
            repository.getCalculatorRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rates: MortgageCalculatorRates ->
                    calculator.setInterestRate(rates.interestRate)
                }, { error: Throwable ->
                    AppHelpers.logError(error)
                })
    }

    companion object {
        private const val STATE_KEY = "STATE"
        /**
         * Public so that callers can put listing data into the saved-state arguments under this
         * key.
         */
        const val LISTING_DATA_KEY = "LISTING_DATA"
    }
}
