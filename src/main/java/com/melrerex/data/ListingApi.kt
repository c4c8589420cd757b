/*
 * Declares the listing-detail operations: details, agent views, archives, transaction history,
 * sharing, ID translation, reports, valuation data and audio tours. Every member except
 * trackAudioTour returns an RxJava Single that emits one result or an error. Most lookups are
 * keyed by a sold flag with a key or MLS number, or by a numeric ID.
 */
package com.melrerex.data

import android.net.Uri
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.DownPaymentReport
import com.melrerex.API.models.HarIdTranslationResponse
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingArchive
import com.melrerex.API.models.ListingAudioTour
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.TrafficReport
import com.melrerex.API.models.TransactionHistory
import io.reactivex.rxjava3.core.Single

interface ListingApi {
    fun getHomeValueDetails(taxId: Int): Single<ListingDetails>

    fun getListingDetailsByKey(sold: Boolean, key: String): Single<ListingDetails>

    fun getHomeValueAgentView(taxId: Int): Single<ListingAgentView>

    fun getAgentViewByKey(sold: Boolean, key: String): Single<ListingAgentView>

    /**
     * The rental flag is nullable, so callers can leave it unset.
     */
    fun getAgentViewWithFlag(sold: Boolean, key: String, isRental: Boolean?): Single<ListingAgentView>

    fun getListingArchive(harId: Int, mlsOrgId: Int): Single<ListingArchive>

    /**
     * The source is optional, while the address is required.
     */
    fun getTransactionHistory(address: String, source: String?): Single<List<TransactionHistory>>

    fun getListingDetailsWithOptions(sold: Boolean, mlsNum: String, cid: String?, recommendationId: Int?): Single<ListingDetails>

    fun getShareUri(mlsNumber: String): Single<Uri>

    fun translateHarId(mlsNum: String, source: String?): Single<HarIdTranslationResponse>

    fun getTrafficReport(listingId: Int): Single<TrafficReport>

    /**
     * Only the zip code is non-null here, and every other address or sale field may be passed as
     * null.
     */
    fun getDownPaymentReport(
        street: String?,
        city: String?,
        state: String?,
        zipCode: String,
        homeId: Int?,
        salePrice: Int?,
        propertyType: String?
    ): Single<DownPaymentReport>

    /**
     * Apart from the numeric ID, every option may be null.
     */
    fun translateHarIdWithOptions(id: Int, key: String?, value: String?, limit: String?): Single<HarIdTranslationResponse>

    fun getAvmData(propertyId: Int): Single<List<AvmData>>

    fun getAudioTour(sold: Boolean, mlsNum: String): Single<ListingAudioTour>

    /**
     * This call returns nothing, so callers get no completion or error signal from it.
     */
    fun trackAudioTour(sold: Boolean, mlsNum: String)
}
