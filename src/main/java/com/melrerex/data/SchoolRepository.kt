/*
 * Contract for school data exposed as RxJava Singles: district and school lists, best schools by
 * level, schools near a point with a paged variant, filtering by SchoolFiltersParams, the
 * available filter options, typed lookups, and search results with an optional zip.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.LookupSchool
import com.melrerex.API.models.School
import com.melrerex.API.models.SchoolDistrict
import com.melrerex.API.models.SchoolFilters
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.API.models.SchoolSearchResult
import io.reactivex.rxjava3.core.Single

interface SchoolRepository {

    fun getSchoolDistricts(): Single<List<SchoolDistrict>>

    fun getSchools(): Single<List<School>>

    fun getBestSchools(schoolLvl: String): Single<List<School>>

    fun getSchoolsNear(latLng: LatLng): Single<List<School>>

    /**
     * Schools around a centre, of one school type (0 = all), assigned (1) to that address or not (0).
     */
    fun getSchoolsNearPaged(latLng: LatLng, schoolType: Int, assigned: Int): Single<List<School>>

    fun filterSchools(params: SchoolFiltersParams): Single<List<School>>

    fun getSchoolFilters(): Single<SchoolFilters>

    /**
     * Two text-search entry points return different result types: LookupSchool here and
     * SchoolSearchResult.Data in the next call, where zip may be null.
     */
    fun lookupSchools(type: String, query: String): Single<List<LookupSchool>>

    fun getSchoolSearchResults(query: String, schoolType: String, zip: String?): Single<List<SchoolSearchResult.Data>>
}
