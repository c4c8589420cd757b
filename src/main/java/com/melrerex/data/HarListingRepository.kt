/*
 * Fetches listing, valuation, history, audio tour and down-payment data through the injected
 * HarApi and turns each raw response into the model the rest of the app uses. Most methods call
 * one service endpoint and attach a stateless mapper object that calls the container's own
 * conversion method. Methods taking a sold flag send the endpoint type "sold" when it is true and
 * "listing" when it is false. The ByKey methods delegate to their WithFlag or WithOptions forms
 * with null extras. trackAudioTour is the only method that subscribes itself, and it returns
 * nothing.
 */
package com.melrerex.data

import android.net.Uri
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.AvmDataResultsContainer
import com.melrerex.API.models.DownPaymentReport
import com.melrerex.API.models.DownPaymentReportContainer
import com.melrerex.API.models.HarIdTranslationResponse
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingAgentViewContainer
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingAudioTourContainer
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.ListingDetailsContainer
import com.melrerex.API.models.TrafficReport
import com.melrerex.API.models.TrafficReportContainer
import com.melrerex.API.models.TransactionHistory
import com.melrerex.API.models.TransactionHistoryListContainer
import com.melrerex.API.response.DocumentsUrlResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps no state besides harService, so sharing one instance across callers leaves no per-call
 * data behind.
 */
@Singleton
internal class HarListingRepository @Inject constructor(
    private val harService: HarApi
) : ListingApi {

    override fun getTrafficReport(id: Int): Single<TrafficReport> =
        harService.getTrafficReport(id).map(TrafficReportMapper)

    override fun getHomeValueAgentView(id: Int): Single<ListingAgentView> =
        harService.getHomeValueAgentView(id).map(ListingAgentViewMapper)

    override fun getHomeValueDetails(id: Int): Single<ListingDetails> =
        harService.getHomeValueDetails(id).map(ListingDetailsMapper)

    /**
     * Returns the service response as is, with no mapper, unlike the id-based lookups around it.
     */
    override fun translateHarId(mlsNum: String, source: String?): Single<HarIdTranslationResponse> =
        harService.translateMlsNumber(mlsNum, source)

    override fun getAvmData(id: Int): Single<List<AvmData>> =
        harService.getAvmValues(id).map(AvmDataMapper)

    override fun getTransactionHistory(address: String, source: String?): Single<List<TransactionHistory>> =
        harService.getTransactionHistory(address, source).map(TransactionHistoryListMapper)

    /**
     * The return type is inferred from harService.getListingArchive, and the result is passed
     * through unmapped.
     */
    override fun getListingArchive(harId: Int, mlsOrgId: Int) = harService.getListingArchive(harId, mlsOrgId)

    /**
     * If toUri yields null, the !! in DocumentsUrlMapper throws inside map, so the Single ends in
     * a NullPointerException error instead of a value.
     */
    override fun getShareUri(listingsIds: String): Single<Uri> =
        harService.getDocumentLink(listingsIds).map(DocumentsUrlMapper)

    override fun getAudioTour(sold: Boolean, mlsNum: String): Single<ListingAudioTour> =
        harService.getAudioTour(type = if (sold) "sold" else "listing", mlsNumber = mlsNum)
            .map(AudioTourMapper)

    /**
     * Same as getAgentViewWithFlag with isRental null, which is also the value
     * ListingAgentViewMapper passes for the id-based lookup.
     */
    override fun getAgentViewByKey(sold: Boolean, mlsNum: String): Single<ListingAgentView> =
        getAgentViewWithFlag(sold = sold, mlsNum = mlsNum, isRental = null)

    /**
     * isRental is handed to toListingAgentView unchanged; getAgentViewByKey passes null.
     */
    override fun getAgentViewWithFlag(sold: Boolean, mlsNum: String, isRental: Boolean?): Single<ListingAgentView> =
        harService.getListingAgentView(listingType = if (sold) "sold" else "listing", listingId = mlsNum)
            .map(AgentViewBoundMapper(isRental))

    /**
     * Same request as getListingDetailsWithOptions with no X-CID header value and no recommend_id.
     */
    override fun getListingDetailsByKey(sold: Boolean, mlsNum: String): Single<ListingDetails> =
        getListingDetailsWithOptions(sold = sold, mlsNum = mlsNum, cid = null, recommendationId = null)

    /**
     * cid and recommendationId go to the request as the X-CID header and recommend_id;
     * getListingDetailsByKey passes null for both.
     */
    override fun getListingDetailsWithOptions(sold: Boolean, mlsNum: String, cid: String?, recommendationId: Int?): Single<ListingDetails> =
        harService
            .getListingDetails(type = if (sold) "sold" else "listing", mlsNumber = mlsNum, cID = cid, recommendationId = recommendationId)
            .map(ListingDetailsResponseMapper)

    /**
     * Sends the extra parameter only when both key and value are non-null; for example key "a"
     * with value null gives an empty map, and limit is forwarded unchanged either way.
     */
    override fun translateHarIdWithOptions(id: Int, key: String?, value: String?, limit: String?): Single<HarIdTranslationResponse> {
        val additionalParams = if (key != null && value != null) mapOf(key to value) else emptyMap()
        return harService.translateHarId(id, additionalParams, limit)
    }

    /**
     * Fire-and-forget: the request starts as soon as this is called, and the Disposable from
     * subscribe is not kept, so the caller cannot cancel it or learn the outcome. subscribeOn runs
     * the request on the io scheduler, and observeOn delivers the result to the consumers there
     * too.
     */
    override fun trackAudioTour(sold: Boolean, mlsNum: String) {
        harService
            .trackAudioTour(type = if (sold) "sold" else "listing", mlsNumber = mlsNum)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(AudioTourPostingSuccessConsumer, AudioTourPostingErrorConsumer)
    }

    override fun getDownPaymentReport(street: String?, city: String?, state: String?, zipCode: String,
                                      homeId: Int?, salePrice: Int?, propertyType: String?): Single<DownPaymentReport> {
        // Null parts become empty strings, so street null, city "City", state "TX" and zip "77002"
        // give ", City, TX 77002".
        val address = String.format(
            "%s, %s, %s %s",
            street ?: "",
            city ?: "",
            state ?: "",
            zipCode
        )

        // Parameters without a value are left out of the request
        return harService
            .getDownPaymentEligibleCount(
                mapOf(
                    "address" to address,
                    "zip_code" to zipCode,
                    "homeid" to homeId,
                    "sale_price" to salePrice,
                    "propTypeName" to propertyType
                ).filterValues { it != null } as Map<String, Any>
            )
            .map(DownPaymentReportMapper)
    }

    /**
     * The mappers below are stateless singleton objects, so one instance serves every call.
     */
    private object TrafficReportMapper : Function<TrafficReportContainer, TrafficReport> {
        override fun apply(t: TrafficReportContainer) = t.toTrafficReport()
    }

    private object ListingAgentViewMapper : Function<ListingAgentViewContainer, ListingAgentView> {
        override fun apply(t: ListingAgentViewContainer) = t.toListingAgentView(null)
    }

    private object ListingDetailsMapper : Function<ListingDetailsContainer, ListingDetails> {
        override fun apply(t: ListingDetailsContainer) = t.toListingDetails()
    }

    private object AvmDataMapper : Function<AvmDataResultsContainer, List<AvmData>> {
        override fun apply(t: AvmDataResultsContainer) = t.toAvmData()
    }

    private object TransactionHistoryListMapper : Function<TransactionHistoryListContainer, List<TransactionHistory>> {
        override fun apply(t: TransactionHistoryListContainer) = t.toTransactionHistoryList()
    }

    /**
     * Converts with toUri and forces the result to be non-null.
     */
    private object DocumentsUrlMapper : Function<DocumentsUrlResponse, Uri> {
        override fun apply(t: DocumentsUrlResponse) = t.toUri()!!
    }

    private object AudioTourMapper : Function<ListingAudioTourContainer, ListingAudioTour> {
        override fun apply(t: ListingAudioTourContainer) = t.toListingAudioTour()
    }

    private object DownPaymentReportMapper : Function<DownPaymentReportContainer, DownPaymentReport> {
        override fun apply(t: DownPaymentReportContainer) = t.toDownPaymentReport()
    }

    /**
     * A class rather than an object because it carries the isRental value chosen for each call
     * into toListingAgentView.
     */
    private class AgentViewBoundMapper(private val isRental: Boolean?) : Function<ListingAgentViewContainer, ListingAgentView> {
        override fun apply(t: ListingAgentViewContainer) = t.toListingAgentView(isRental)
    }

    /**
     * Performs the same conversion as ListingDetailsMapper but serves the type/mlsNumber lookup.
     */
    private object ListingDetailsResponseMapper : Function<ListingDetailsContainer, ListingDetails> {
        override fun apply(t: ListingDetailsContainer) = t.toListingDetails()
    }

    /**
     * The tracking response is discarded on success.
     */
    private object AudioTourPostingSuccessConsumer : Consumer<HARResponse> {
        override fun accept(response: HARResponse) {}
    }

    private object AudioTourPostingErrorConsumer : Consumer<Throwable> {
        /**
         * Failures are only logged, once at debug level and once through AppHelpers.logError;
         * nothing is retried or reported to the caller.
         */
        override fun accept(error: Throwable) {
            Timber.d("Posting listing audio tour tracking action failed.")
            AppHelpers.logError(error)
        }
    }
}
