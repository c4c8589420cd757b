/*
 * Builds the HarApi Retrofit service and the OkHttp clients behind it. provideHarService pairs a
 * Gson tuned per response class with a call factory that takes each call from a Lazy OkHttpClient.
 * Interceptors run in the order added: connectivity check first, then, in the token client only, a
 * step that asks ResponseSupplier for a response up to three times, then header addition and 503
 * detection, with Instabug monitoring last, nearest the network. provideTokenOkHttpClient depends
 * on provideTokenUpdater, which itself takes an OkHttpClient.
 */
package com.melrerex.di

import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.AgentRecommendationsContainer
import com.melrerex.API.models.ChatTimeSlots
import com.melrerex.API.models.ListingDetailsContainer
import com.melrerex.API.models.ListingTaxContainer
import com.melrerex.API.models.MortgageHomeContainer
import com.melrerex.API.models.NetworkException
import com.melrerex.API.models.SavedSearchNotification
import com.melrerex.API.models.SchoolContainer
import com.melrerex.API.models.TeamRecommendationsContainer
import com.melrerex.API.models.TypeAdapters.ChatTimeSlotsTypeAdapter
import com.melrerex.API.models.TypeAdapters.LatLngTypeAdapter
import com.melrerex.API.models.TypeAdapters.ObjectNotArrayTypeAdapter
import com.melrerex.API.models.TypeAdapters.ObjectNotStringTypeAdapter
import com.melrerex.API.models.TypeAdapters.SavedSearchNotificationTypeAdapter
import com.melrerex.API.response.ABAShareUrlResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.Utils.ResponseSupplier
import com.melrerex.Utils.TokenRefresher
import com.melrerex.data.remote.ApiDownInterceptor
import com.melrerex.data.remote.ApiHost
import com.melrerex.data.remote.ConnectivityInterceptor
import com.melrerex.data.remote.HarApi
import com.melrerex.data.remote.QueryParamInterceptor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
object HarServiceModule {

    @Provides
    @Singleton
    fun provideHarService(okHttpClient: Lazy<OkHttpClient>): HarApi {
        // ObjectNotArrayTypeAdapter is registered once per container class, with each instance
        // bound to that one class. The list adapter is keyed by the exact type
        // List<SavedSearchNotification>. @JvmSuppressWildcards stops Kotlin from producing List<?
        // extends SavedSearchNotification>, which Gson would treat as a different type and not
        // match.
        val gson = GsonBuilder()
            .registerTypeAdapter(LatLng::class.java, LatLngTypeAdapter())
            .registerTypeAdapter(
                SchoolContainer::class.java,
                ObjectNotArrayTypeAdapter(SchoolContainer::class.java)
            )
            .registerTypeAdapter(
                object : TypeToken<List<@JvmSuppressWildcards SavedSearchNotification>>() {}.type,
                SavedSearchNotificationTypeAdapter()
            )
            .registerTypeAdapter(ChatTimeSlots::class.java, ChatTimeSlotsTypeAdapter())
            .registerTypeAdapter(
                AgentRecommendationsContainer::class.java,
                ObjectNotArrayTypeAdapter(AgentRecommendationsContainer::class.java)
            )
            .registerTypeAdapter(
                TeamRecommendationsContainer::class.java,
                ObjectNotArrayTypeAdapter(TeamRecommendationsContainer::class.java)
            )
            .registerTypeAdapter(
                ABAShareUrlResponse::class.java,
                ObjectNotArrayTypeAdapter(ABAShareUrlResponse::class.java)
            )
            .registerTypeAdapter(
                SearchResponseContainer.InnerContainer::class.java,
                ObjectNotArrayTypeAdapter(SearchResponseContainer.InnerContainer::class.java)
            )
            .registerTypeAdapter(
                ListingDetailsContainer.NeighborhoodInfoContainer::class.java,
                ObjectNotArrayTypeAdapter(ListingDetailsContainer.NeighborhoodInfoContainer::class.java)
            )
            .registerTypeAdapter(
                ListingTaxContainer::class.java,
                ObjectNotArrayTypeAdapter(ListingTaxContainer::class.java)
            )
            .registerTypeAdapter(
                MortgageHomeContainer.RatesContainer::class.java,
                ObjectNotStringTypeAdapter(MortgageHomeContainer.RatesContainer::class.java)
            )
            .create()

        // ScalarsConverterFactory is added before the Gson factory because Retrofit uses the first
        // factory that accepts a type. As a result, String results get the raw body text instead
        // of JSON decoding.
        return Retrofit.Builder()
            .baseUrl(ApiHost.url("https://api.homes-portal.example/"))
            .callFactory { request -> createTokenCall(okHttpClient, request) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(HarApi::class.java)
    }

    private fun createTokenCall(okHttpClient: Lazy<OkHttpClient>, request: Request): Call {
        return okHttpClient.get().newCall(request)
    }

    @Provides
    @Singleton
    fun provideTokenUpdater(okHttpClient: OkHttpClient): ResponseSupplier {
        // TokenRefresher is built over the injected OkHttpClient and serves as the
        // ResponseSupplier that provideTokenOkHttpClient retries.
        return TokenRefresher(okHttpClient)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // A 20-second read timeout applies. Because ConnectivityInterceptor runs first, an offline
        // device fails with NotConnected before any header is added or any request goes out.
        return OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(ApiDownInterceptor())
            .addInterceptor(InstabugAPMOkhttpInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideTokenOkHttpClient(harTokenUpdater: ResponseSupplier): OkHttpClient {
        // Same interceptor stack and timeout as provideOkHttpClient, with one extra interceptor
        // between the connectivity check and header addition.
        return OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                // Set only by a try that returns, and stays null if all three tries throw one of
                // the caught exceptions.
                var response: Response? = null
                // Example: tries 1 and 2 throw ExecutionException and are logged as "Failed try
                // #1" and "Failed try #2". Try 3 returns, and break ends the loop. An exception
                // type not caught here leaves the interceptor and fails the call at once.
                for (i in 1..3) {
                    try {
                        response = harTokenUpdater.fetchResponse()
                        break
                    } catch (ex: CancellationException) {
                        Timber.w(ex, "Failed try #%d", i)
                    } catch (ex: InterruptedException) {
                        Timber.w(ex, "Failed try #%d", i)
                    } catch (ex: ExecutionException) {
                        Timber.w(ex, "Failed try #%d", i)
                    } catch (ex: NetworkException.RequestFailed) {
                        Timber.w(ex, "Failed try #%d", i)
                    }
                }
                // If all three tries fail, or if the response is successful, the original request continues down
                // the chain. Otherwise the supplier's response is returned and the later
                // interceptors never run for this call.
                if (response == null || response.isSuccessful) {
                    chain.proceed(originalRequest)
                } else {
                    response
                }
            }
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(ApiDownInterceptor())
            .addInterceptor(InstabugAPMOkhttpInterceptor())
            .build()
    }
}
