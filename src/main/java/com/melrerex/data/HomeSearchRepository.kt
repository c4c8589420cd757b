/*
 * Fetches listing-search data from the HarApi service and turns each raw response container into
 * the model type that ListingSearchRepository exposes. Each conversion runs in a stateless
 * Function object applied with map or flatMapMaybe, so nothing is requested until a caller
 * subscribes to the returned Single or Maybe. Three boolean switches are read from the injected
 * SharedPreferences, under keys taken from string resources, and each switch has its own default.
 * Boundary shapes arrive as WKT text and are parsed into JTS polygons.
 */
package com.melrerex.data

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.LookupZipCode
import com.melrerex.API.models.LookupZipCodesContainer
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.API.models.NearbyHomeValuesContainer
import com.melrerex.API.models.QueryCity
import com.melrerex.API.models.QueryNeighborhood
import com.melrerex.API.models.QueryNeighborhoodsContainer
import com.melrerex.API.response.LocationShapeResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.API.response.SimilarListings
import com.melrerex.API.response.SimilarListingsResponse
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.io.ParseException
import org.locationtech.jts.io.WKTReader
import com.melrerex.androidapp.R
import timber.log.Timber

/** Centralized class for providing data by other areas of the app. */
@Singleton
class HomeSearchRepository @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val harService: HarApi,
) : ListingSearchRepository {

  override fun getQueryCities(city: String): Single<List<QueryCity>> {
    return harService.getNetworkCities(city)
  }

  override fun getQueryNeighborhoods(query: String): Single<List<QueryNeighborhood>> {
    // The service returns a container, and the mapper unwraps it into the plain neighborhood list.
    return harService.searchNeighborhoods(query).map(QueryNeighborhoodsMapper)
  }

  override fun searchListings(
      mlsNum: String,
      listingType: String,
      searchType: String,
      sort: String,
  ): Single<SearchResponse> {
    return harService
        .getSimilarListingsByType(mlsNum, listingType, searchType, sort)
        .map(SearchResponseMapper)
  }

  override fun getSimilarListings(mlsNum: String, type: String): Single<SimilarListings> {
    return harService.getSimilarListings(mlsNum, type).map(SimilarListingsMapper)
  }

  override fun getLookupZipCodes(query: String): Single<List<LookupZipCode>> {
    return harService.lookupZipCodes(query).map(LookupZipCodesMapper)
  }

  override fun getNearbyHomeValues(
      latLngBounds: LatLngBounds,
  ): Single<List<NearbyHomeValue>> {
    // The bounds go out as north latitude, west longitude, south latitude, east longitude; for
    // southwest (29.7, -95.5) and northeast (29.8, -95.3) the call gets 29.8, -95.5, 29.7, -95.3.
    return harService.getNearbyHomeValues(
            latLngBounds.northeast.latitude,
            latLngBounds.southwest.longitude,
            latLngBounds.southwest.latitude,
            latLngBounds.northeast.longitude,
        )
        .map(NearbyHomeValuesMapper)
  }

  override fun isMapEnabled(): Boolean {
    // When the key has never been written, the map switch reads as on.
    return sharedPreferences.getBoolean(context.getString(R.string.map_reporting_enabled), true)
  }

  override fun searchWithFilters(
      filters: Map<String, String>,
      sold: Boolean,
  ): Single<SearchResponse> {
    // The flag picks the path segment that the log line shows, and the same value is passed as the
    // search type.
    val type = if (sold) "sold" else "listing"
    // The query string is built only for logging, while the service receives the filters map
    // itself.
    val query = StringBuilder()
    filters.entries.forEach { (key, value) ->
      if (query.isNotEmpty()) {
        query.append("&")
      }
      query.append(key).append("=").append(value)
    }
    return harService
        .searchByType(type, filters)
        .doOnSubscribe(
            Consumer<Disposable> {
              // The line is logged on each subscription, before the request runs, for example
              // "URL: /sold?city=Houston&beds=3".
              Timber.i("URL: /%s?%s", type, query.toString())
            },
        )
        .map(FilteredSearchMapper)
  }

  override fun searchByMlsNumbers(
      mlsNumbers: List<String>,
      sort: String,
  ): Single<SearchResponse> {
    // The numbers are sent as one comma-joined value, so ["A1", "B2"] becomes "A1,B2" and an empty
    // list becomes an empty string.
    return harService.getListings(mlsNumbers.joinToString(","), sort).map(ListingSearchMapper)
  }

  override fun isSearchEnabled(): Boolean {
    // Unlike the map and cache switches, search reads as off when the key is absent.
    return sharedPreferences.getBoolean(context.getString(R.string.search_enabled), false)
  }

  override fun searchSoldByMlsNumbers(mlsNumbers: List<String>, sort: String): Single<SearchResponse> {
    return harService
        .getSoldListings(mlsNumbers.joinToString(","), sort)
        .map(SoldSearchMapper)
  }

  override fun getBoundaryPolygon(
      type: String,
      value: String,
  ): Maybe<Polygon> {
    // flatMapMaybe lets a response without shape data complete empty instead of emitting a value.
    return harService
        .getListingShape(type, value)
        .flatMapMaybe(LocationShapeMapper)
  }

  override fun isCacheValid(): Boolean {
    // A missing key counts the cache as valid.
    return sharedPreferences.getBoolean(context.getString(R.string.cache_valid), true)
  }

  /**
   * The mapper objects hold no state, so each one is a single shared instance reused by every
   * call.
   */
  private object QueryNeighborhoodsMapper :
      Function<QueryNeighborhoodsContainer, List<QueryNeighborhood>> {
    override fun apply(o: QueryNeighborhoodsContainer): List<QueryNeighborhood> {
      return o.toQueryNeighborhoods()
    }
  }

  private object SearchResponseMapper :
      Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object SimilarListingsMapper :
      Function<SimilarListingsResponse, SimilarListings> {
    override fun apply(o: SimilarListingsResponse): SimilarListings {
      return o.toSimilarListings()
    }
  }

  private object LookupZipCodesMapper :
      Function<LookupZipCodesContainer, List<LookupZipCode>> {
    override fun apply(o: LookupZipCodesContainer): List<LookupZipCode> {
      return o.toLookupZipCodeList()
    }
  }

  private object NearbyHomeValuesMapper :
      Function<NearbyHomeValuesContainer, List<NearbyHomeValue>> {
    override fun apply(o: NearbyHomeValuesContainer): List<NearbyHomeValue> {
      // The list field of the container is returned as it stands, with no further conversion.
      return o.nearbyHomeValues
    }
  }

  private object FilteredSearchMapper :
      Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object ListingSearchMapper :
      Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object SoldSearchMapper :
      Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object LocationShapeMapper :
      Function<LocationShapeResponse, MaybeSource<Polygon>> {
    @Throws(ParseException::class)
    override fun apply(response: LocationShapeResponse): MaybeSource<Polygon> {
      // The destructuring declaration takes the response's first component as the WKT text.
      val (wktData) = response
      // Null or blank text yields an empty Maybe, so subscribers see completion with no polygon.
      return if (wktData.isNullOrBlank()) {
        Maybe.empty()
      } else {
        // A ParseException thrown here is caught by RxJava and delivered to subscribers as an
        // error.
        val geometry = WKTReader().read(wktData)
        // Only a parsed Polygon passes the cast; any other geometry type ends the stream with an
        // error.
        Maybe.just(geometry as Polygon)
      }
    }
  }
}
