/*
 * Wires Retrofit for LiveEventApi with Gson conversion and RxJava 3 call adapters. Calls go
 * through an OkHttpClient whose interceptors run in the order added: the connectivity check, then
 * the api_key and testmode query parameters, then Instabug APM logging.
 */
package com.melrerex.di

import com.melrerex.data.remote.ApiHost
import com.melrerex.data.remote.ConnectivityInterceptor
import com.melrerex.data.remote.LiveEventApi
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

object LiveEventApiModule {

    @Singleton
    fun provideLiveEventApi(okHttpClient: dagger.Lazy<OkHttpClient>): LiveEventApi {
        // Because the client is fetched lazily for each call, it is only constructed when the
        // first request is issued.
        val r = Retrofit.Builder()
            .baseUrl(ApiHost.url("https://api.listings.example/v2/"))
            .callFactory { okHttpClient.get().newCall(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        return r.create(LiveEventApi::class.java)
    }

    @Suppress("ktlint:standard:max-line-length")
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val b = OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(ApiKeyInterceptor())
        b.addInterceptor(InstabugAPMOkhttpInterceptor())
        return b.build()
    }

    class ApiKeyInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Both parameters are appended to every request, and testmode is always sent as 0. A
            // parameter already present with the same name is not replaced.
            val modifiedUrl = request.url.newBuilder()
                .addQueryParameter("api_key", "YOUR_API_KEY")
                .addQueryParameter("testmode", "0")
                .build()
            request = request.newBuilder().url(modifiedUrl).build()
            return chain.proceed(request)
        }
    }
}
