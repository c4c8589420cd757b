/*
 * Serves CMA data by mapping HarApi responses into app models and loading filter definitions from
 * a bundled JSON asset. Network calls are Rx Singles passed through with a map step. createCma
 * builds the Cma locally from the returned id and URLs, the caller's title and client name, and
 * today's date. getCmaFilters defers the asset read until subscription.
 */
package com.melrerex.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.Cma
import com.melrerex.API.models.CmaFilter
import com.melrerex.Utils.AppHelpers
import com.melrerex.toValidUrl
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Year
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmaRepositoryImpl @Inject constructor(
  private val gson: Gson,
  private val harService: HarApi
) : HomeValueApi {

  /**
   * Filters are keyed by name, so a later entry with the same name replaces an earlier one.
   */
  private fun loadCmaFilters(): Map<String, CmaFilter> {
    val type = object : TypeToken<List<CmaFilter>>() {}.type

    val responseList = gson.fromJson<List<CmaFilter>>(
      AppHelpers.readAssetAsString("cma_filters.json"),
      type
    )

    val map = mutableMapOf<String, CmaFilter>()

    responseList.forEach {
      // The year-built range runs from 1900 to the current year, framed by "Any" entries.
      if (it.name == "year_built") {
        val yearBuiltList = (1900..Year.now().value).map { it.toString() }
        it.rangeLabels =
          listOf(listOf("Any"), yearBuiltList, listOf("Any")).flatten()
        // For a current year Y, the labels are Any, 1900..Y, Any and the values are -1, 1900..Y,
        // -2, so both lists line up index by index.
        it.rangeValues =
          listOf(listOf("-1"), yearBuiltList, listOf("-2")).flatten()
      }

      map[it.name] = it
    }

    return map.toMap()
  }

  override fun getCmas(): Single<List<Cma>> = harService.getCmaList().map { it.toCmaList() }

  override fun getHomeValueSearch(query: String) =
    harService.searchHomeValues(query, "1")

  override fun createCma(
    bodyMap: Map<String, Any?>,
    title: String,
    clientName: String
  ) =
    harService.createCma(bodyMap).map {
      Cma(
        it.id,
        title,
        clientName,
        OffsetDateTime.now().toLocalDate(),
        it.url.toValidUrl(),
        it.shortUrl.toValidUrl(),
        true
      )
    }


  override fun getCmaFilters() = Single.fromCallable { loadCmaFilters() }

  override fun deleteCma(id: Int) = harService.deleteCma(id)

  override fun getCmaDetails(id: Int) = harService.getCmaDetails(id).map { it.toCmaDetails() }
}
