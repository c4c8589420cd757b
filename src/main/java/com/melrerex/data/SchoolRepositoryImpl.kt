/*
 * Serves school data: most methods send one HarApi request and convert its container into app
 * models with a private mapper object inside Single.map, while getSchoolFilters reads a bundled
 * JSON asset instead of the network. The mappers hold no state, and several run the same toSchools
 * conversion on BestSchoolsContainer. Gson is used only to parse that asset.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.melrerex.API.models.BestSchoolsContainer
import com.melrerex.API.models.FeaturedSchools
import com.melrerex.API.models.LookupSchool
import com.melrerex.API.models.LookupSchoolsContainer
import com.melrerex.API.models.NearbySchoolsSearchContainer
import com.melrerex.API.models.School
import com.melrerex.API.models.SchoolDistrict
import com.melrerex.API.models.SchoolDistrictContainer
import com.melrerex.API.models.SchoolFilters
import com.melrerex.API.models.SchoolFiltersParams
import com.melrerex.API.models.SchoolSearchResult
import com.melrerex.API.models.SchoolSearchResultContainer
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SchoolRepositoryImpl @Inject constructor(
        private val gson: Gson,
        private val harService: HarApi
) : SchoolRepository {

    private object SchoolDistrictsMapper {
        /**
         * Converts each district container in order, so an empty list yields an empty list.
         */
        fun map(districts: List<SchoolDistrictContainer>) =
                districts.map { it.toSchoolDistrict() }
    }

    override fun getSchoolDistricts(): Single<List<SchoolDistrict>> {
        return harService.getSchoolDistricts()
                .map(SchoolDistrictsMapper::map)
    }

    private object FeaturedSchoolsMapper {
        fun map(schools: FeaturedSchools) = schools.toSchools()
    }

    override fun getSchools(): Single<List<School>> {
        return harService.getFeaturedSchools()
                .map(FeaturedSchoolsMapper::map)
    }

    private object LookupSchoolsMapper {
        fun map(results: LookupSchoolsContainer) = results.toLookupSchools()
    }

    override fun lookupSchools(type: String, query: String): Single<List<LookupSchool>> {
        return harService.lookupSchools(type, query)
                .map(LookupSchoolsMapper::map)
    }

    private object BestSchoolsMapper {
        fun map(container: BestSchoolsContainer) = container.toSchools()
    }

    override fun getBestSchools(schoolLvl: String): Single<List<School>> {
        return harService.getBestSchools(schoolLvl)
                .map(BestSchoolsMapper::map)
    }

    private object NearbySchoolsMapper {
        fun map(container: NearbySchoolsSearchContainer ) = container.toSchools()
    }

    override fun getSchoolsNear(latLng: LatLng): Single<List<School>> {
        // Latitude and longitude pass as plain doubles, with a fixed 3.0 as the third argument.
        return harService.getNearbySchools(latLng.latitude, latLng.longitude, 3.0)
                .map(NearbySchoolsMapper::map)
    }

    private object CenterSchoolsMapper {
        fun map(container: BestSchoolsContainer) = container.toSchools()
    }

    /**
     * schoolType and assigned pass through unchanged; only the center point is reformatted.
     */
    override fun getSchoolsNearPaged(centerLatLng: LatLng, schoolType: Int, assigned: Int): Single<List<School>> {
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, e.g. 29.76,
        // -95.37 becomes "29.760000,-95.370000".
        val location = String.format(Locale.US, "%f,%f", centerLatLng.latitude, centerLatLng.longitude)
        return harService.searchSchools(location, schoolType, assigned)
                .map(CenterSchoolsMapper::map)
    }

    private object FilteredSchoolsMapper {
        fun map(container: BestSchoolsContainer) = container.toSchools()
    }

    private object SchoolFilterMapper {
        fun map(container: BestSchoolsContainer) = container.toSchools()
    }

    /**
     * Reads and parses schools_filters.json again on every call; nothing is cached.
     */
    private fun loadSchoolFilters() : SchoolFilters {
        val jsonSchoolFilters = AppHelpers.readAssetAsString("schools_filters.json")
        return gson.fromJson(jsonSchoolFilters, SchoolFilters::class.java)
    }

    override fun filterSchools(params: SchoolFiltersParams): Single<List<School>> {

        // When schoolType is exactly "1", only name, grade, city, zip and type are sent, and all
        // eleven remaining filters go as null; any other type sends every field of params.
        return if (params.schoolType == "1") {
            harService.searchSchoolsAdvanced(
                params.nameParam,
                params.gradeParam,
                params.city,
                params.zip,
                params.schoolType,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ).map(SchoolFilterMapper::map)

        } else {
            harService.searchSchoolsAdvanced(
                    params.nameParam,
                    params.gradeParam,
                    params.city,
                    params.zip,
                    params.schoolType,
                    params.charterParam,
                    params.rating,
                    params.satParam,
                    params.schoolDistrictParam,
                    params.designation1,
                    params.designation2,
                    params.designation3,
                    params.designation4,
                    params.designation5,
                    params.designation6,
                    params.designation7
            ).map(FilteredSchoolsMapper::map)
        }

    }

    private object SchoolSearchResultMapper {
        fun map(result: SchoolSearchResultContainer) = result.toSchoolSearchResult()
    }

    override fun getSchoolFilters(): Single<SchoolFilters> {
        // fromCallable defers the asset read until subscription and delivers any exception it
        // throws as the Single's error.
        return Single.fromCallable {
            loadSchoolFilters()
        }
    }

    override fun getSchoolSearchResults(
            query: String,
            schoolType: String,
            zip: String?
    ): Single<List<SchoolSearchResult.Data>> {
        // The third argument is always null here; the first map unwraps the container, and the
        // second keeps only its data list.
        return harService.searchSchoolsTypeahead(query, schoolType, null, zip)
                .map(SchoolSearchResultMapper::map)
                .map(SchoolSearchResult::data)
    }
}
