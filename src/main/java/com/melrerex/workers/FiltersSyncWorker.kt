/*
 * Runs a background job that fetches filter data from three sources at once and caches each result
 * as a JSON file in the app's files directory. doWork moves to the injected dispatcher and awaits
 * the three sync methods in parallel. Each sync method awaits an Rx call, serializes the list with
 * the shared Gson and writes it to a file whose name comes from
 * FiltersSyncScheduler.fileNameForType. Each method catches and logs its own exceptions, so when
 * one fetch fails, only that file is left unwritten.
 */
package com.melrerex.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.ApiFilter
import com.melrerex.API.models.SchoolDistrict
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FiltersStore
import com.melrerex.data.SchoolRepository
import com.melrerex.helpers.FiltersSyncScheduler
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class FiltersSyncWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val apiFiltersRepository: FiltersStore,
    private val schoolsRepository: SchoolRepository,
) : CoroutineWorker(appContext, workerParams) {

    private val context: Context = appContext
    private val gson = Gson()

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            Timber.i("FiltersSyncWorker.doWork()")

            try {
                // Because every sync method swallows its own exceptions, this catch only sees
                // failures outside them, and the job reports success even when some sources
                // failed.
                awaitAll(
                    async { syncFilters() },
                    async { syncBuildings() },
                    async { syncSchoolDistricts() }
                )

                Timber.d("Synced filters successfully.")
                Result.success()
            } catch (e: Exception) {
                Timber.e(e, "Syncing filters failed.")
                AppHelpers.logError(e)
                Result.failure()
            }
        }
    }

    private suspend fun syncBuildings() {
        try {
            val buildings = apiFiltersRepository.getFilterNames().await()
            val gameStateFile = File(context.filesDir, FiltersSyncScheduler.fileNameForType("buildings"))
            // The TypeToken gives Gson the list's element type, which a plain class literal would
            // lose to erasure.
            val json = gson.toJson(buildings, object : TypeToken<List<String>>() {}.type)
            // writeText replaces any earlier content of the file in full.
            gameStateFile.writeText(json)

            Timber.d("Synced buildings successfully.")
        } catch (e: Exception) {
            Timber.e(e, "Syncing buildings failed.")
        }
    }

    private suspend fun syncFilters() {
        try {
            // Fetches every id in filterIds at once, and coroutineScope waits for all of them. If
            // one fails, the rest are cancelled and nothing is written. flatten joins the lists in
            // id order, so the lists for ids 0 and 1 become one list with id 0's entries first.
            val filters = coroutineScope {
                filterIds
                    .map { filterId -> async { apiFiltersRepository.getApiFilters(filterId).await() } }
                    .awaitAll()
            }.flatten()

            val gameStateFile = File(context.filesDir, FiltersSyncScheduler.fileNameForType("all"))
            val json = gson.toJson(filters, object : TypeToken<List<ApiFilter>>() {}.type)
            gameStateFile.writeText(json)

            Timber.d("Synced main filters successfully.")
        } catch (e: Exception) {
            Timber.e(e, "Syncing main filters failed.")
        }
    }

    private suspend fun syncSchoolDistricts() {
        try {
            // Writes the districts under the type key "school_districts_0", apart from the other
            // two files.
            val districts = schoolsRepository.getSchoolDistricts().await()
            val gameStateFile = File(context.filesDir, FiltersSyncScheduler.fileNameForType("school_districts_0"))
            val json = gson.toJson(districts, object : TypeToken<List<SchoolDistrict>>() {}.type)
            gameStateFile.writeText(json)

            Timber.d("Synced school districts successfully.")
        } catch (e: Exception) {
            Timber.e(e, "Syncing school districts failed.")
        }
    }

    companion object {
        // Filter ids whose filters are fetched in parallel and merged into one file.
        private val filterIds: List<Int> = listOf(0, 1)
    }
}
