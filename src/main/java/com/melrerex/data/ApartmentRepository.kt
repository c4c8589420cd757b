/*
 * Declares the apartment data operations: searching listings, loading details, filter definitions,
 * community and management company lists, and tracking which apartments the user has saved.
 */
package com.melrerex.data

import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.ApartmentFilterParams
import com.melrerex.API.models.ApartmentFilters
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.ApartmentListings
import io.reactivex.rxjava3.core.Single

interface ApartmentRepository {
    fun searchApartments(apartmentFilterParams: ApartmentFilterParams): Single<ApartmentListings>
    fun clearCache()
    fun saveApartment(apartmentId: String)
    fun getApartmentCommunities(): Single<List<ApartmentCommunity>>
    fun getApartmentDetails(apartmentId: String): Single<ApartmentListingDetails>
    fun getManagementCompanyNames(): Single<List<String>>
    fun getApartmentFilters(): Single<ApartmentFilters>
    /**
     * Synchronous, unlike the lookups above, so callers get the answer directly rather than
     * through a Single.
     */
    fun isApartmentSaved(apartmentId: String): Boolean
}
