/*
 * Loads financial calculators, offices, MOP pages, office and agent listings, and MOP history from
 * the HarApi service. Each result is converted from its raw container by a stateless RxJava
 * Function object. The calculator and office calls read the member number from UserSession when
 * the method is called, not when the Single is subscribed. MOP search results are flattened into
 * single items, filtered and collected back into a list.
 */
package com.melrerex.data

import com.melrerex.API.models.FinancialCalculatorsCategory
import com.melrerex.API.models.MopHistory
import com.melrerex.API.models.MopHistoryContainer
import com.melrerex.API.models.MopPage
import com.melrerex.API.models.MopPageContainer
import com.melrerex.API.models.Office
import com.melrerex.API.models.OfficesContainer
import com.melrerex.API.response.SearchResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton

/** Default implementation for the [MopDataRepository] interface. */
@Singleton
class DetailItems @Inject constructor(private val harService: HarApi) : MopDataRepository {
  /**
   * The member number is read at call time, so a Single built before the session changes still
   * carries the older number.
   */
  override fun getFinancialCalculators(): Single<List<FinancialCalculatorsCategory>> =
      harService.getFinancialCalculators(UserSession.getMemberNumber())

  override fun getOffices(): Single<List<Office>> =
      harService
        .getOffices(UserSession.getMemberNumber())
        .map(OfficesMapper)

  override fun getMopPages(propertyType: String, keyword: String): Single<List<MopPage>> {
    // The emitted list is split into items, each item becomes zero or one MopPage, and toList
    // gathers the survivors; three containers with one null conversion give a two-page list, and
    // an empty list gives an empty list.
    return harService
      .searchMops(propertyType, keyword)
      .flatMapObservable(MopPageListFlattener)
      .flatMapMaybe(MopPageMapper)
      .toList()
  }

  override fun getOfficeListings(officeKey: String): Single<SearchResponse> {
    return harService.getOfficeListings(officeKey).map(OfficeSearchMapper)
  }

  override fun getAgentListings(agentKey: String): Single<SearchResponse> {
    // The agent key is passed to getMyListings, and the result gets the same container conversion
    // as the other searches.
    return harService.getMyListings(agentKey).map(SearchMapper)
  }

  override fun getMopHistory(): Single<MopHistory> {
    return harService.getMopHistory().map(MopHistoryMapper)
  }

  private object MopPageListFlattener :
    Function<List<MopPageContainer>, ObservableSource<MopPageContainer>> {
    override fun apply(o: List<MopPageContainer>): ObservableSource<MopPageContainer> {
      // Each container in the list is emitted as a separate item.
      return Observable.fromIterable(o)
    }
  }

  private object MopPageMapper :
    Function<MopPageContainer, MaybeSource<MopPage>> {
    override fun apply(mopSearchResponse: MopPageContainer): MaybeSource<MopPage> {
      // A null conversion becomes an empty Maybe, so that item is dropped and does not fail the
      // stream.
      return mopSearchResponse.toMopPage()?.let { Maybe.just(it) } ?: Maybe.empty()
    }
  }

  private object OfficesMapper :
    Function<OfficesContainer, List<Office>> {
    override fun apply(o: OfficesContainer): List<Office> {
      // The container is converted with its own toOffices method.
      return o.toOffices()
    }
  }

  private object SearchMapper :
    Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object OfficeSearchMapper :
    Function<SearchResponseContainer, SearchResponse> {
    override fun apply(o: SearchResponseContainer): SearchResponse {
      return o.toSearchResponse()
    }
  }

  private object MopHistoryMapper :
    Function<MopHistoryContainer, MopHistory> {
    override fun apply(o: MopHistoryContainer): MopHistory {
      // The history container is converted with its own toMopHistory method.
      return o.toMopHistory()
    }
  }
}
