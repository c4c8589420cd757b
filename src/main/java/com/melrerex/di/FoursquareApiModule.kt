/*
 * Builds the Retrofit client for the Foursquare venues API, with Gson converting bodies and RxJava
 * 3 call adapters. Every call runs through the OkHttpClient from provideOkHttpClient, whose
 * interceptors run in the order they are added: the connectivity check, then the credentials, then
 * Instabug APM logging, so the logger sees the final URL.
 */
package com.melrerex.di

import com.melrerex.data.remote.ApiHost
import com.melrerex.data.remote.ConnectivityInterceptor
import com.melrerex.data.remote.FoursquareApi
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

object FoursquareApiModule {

    @Singleton
    fun provideFoursquareApi(okHttpClient: dagger.Lazy<OkHttpClient>): FoursquareApi {
        // The client is taken from the Lazy only when a call is created, so it is first built on
        // the first request rather than when the API object is made.
        val r = Retrofit.Builder()
            .baseUrl(ApiHost.url("https://api.foursquare.com/v2/venues/"))
            .callFactory { okHttpClient.get().newCall(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        return r.create(FoursquareApi::class.java)
    }

    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val b = OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(ClientCredentialsInterceptor())
        b.addInterceptor(InstabugAPMOkhttpInterceptor())
        return b.build()
    }

    class ClientCredentialsInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // addQueryParameter appends rather than replaces, so a URL that already carries one of
            // these names ends up with that name twice.
            val modifiedUrl = request.url.newBuilder()
                .addQueryParameter("client_id", "YOUR_FOURSQUARE_CLIENT_ID")
                .addQueryParameter("client_secret", "YOUR_FOURSQUARE_CLIENT_SECRET")
                .addQueryParameter("v", "20160101")
                .build()
            request = request.newBuilder().url(modifiedUrl).build()
            return chain.proceed(request)
        }
    }
}
