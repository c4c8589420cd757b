/*
 * Builds the ParcelStream Retrofit service on its own OkHttpClient, which has connectivity
 * checking, header addition and Instabug monitoring but no ApiDownInterceptor or read timeout.
 * Each call fetches the Lazy client and passes the request through ApiHost.request before creating
 * the call.
 */
package com.melrerex.di

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.ParcelStreamParcels
import com.melrerex.API.models.TypeAdapters.SingleElementToListDeserializer
import com.melrerex.data.remote.ApiHost
import com.melrerex.data.remote.ConnectivityInterceptor
import com.melrerex.data.remote.ParcelStreamApi
import com.melrerex.data.remote.QueryParamInterceptor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object ParcelStreamServiceModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(QueryParamInterceptor())
            .addInterceptor(InstabugAPMOkhttpInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideParcelStreamService(okHttpClient: Lazy<OkHttpClient>): ParcelStreamApi {
        // Only lists of ParcelStreamParcels.Row get a custom deserializer, registered for that
        // exact generic type.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                object : TypeToken<List<ParcelStreamParcels.Row>>() {}.type,
                SingleElementToListDeserializer(ParcelStreamParcels.Row::class.java)
            )
            .create()
        return Retrofit.Builder()
            .baseUrl(ParcelStreamApi.BASE_URL)
            .callFactory { request -> createTokenCall(okHttpClient, request) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ParcelStreamApi::class.java)
    }

    private fun createTokenCall(okHttpClient: Lazy<OkHttpClient>, request: Request): Call {
        // Unlike HarServiceModule's createTokenCall, the call is made from the request that
        // ApiHost.request returns rather than the one Retrofit built.
        return okHttpClient.get().newCall(ApiHost.request(request))
    }
}
