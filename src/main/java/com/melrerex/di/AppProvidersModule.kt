/*
 * Dagger module supplying app-wide singletons: a Gson with adapters for LocalDateTime, LatLng and
 * Uri, Firebase analytics and indexing handles, the app name, an OkHttpClient, default shared
 * preferences with an Rx wrapper, and an Auth0 web login builder. Dagger orders the providers by
 * their dependencies, so RxSharedPreferences gets the SharedPreferences that is declared after it.
 */
package com.melrerex.di

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import com.auth0.android.Auth0
import com.auth0.android.provider.WebAuthProvider
import com.frybits.rx.preferences.rx3.RxSharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrerex.API.models.TypeAdapters.LatLngTypeAdapter
import com.melrerex.API.models.TypeAdapters.LocalDateTimeTypeAdapter
import com.melrerex.API.models.TypeAdapters.UriTypeAdapter
import com.melrerex.androidapp.R
import com.melrerex.data.remote.QueryParamInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDateTime

@Module
object AppProvidersModule {
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter())
            .registerTypeAdapter(LatLng::class.java, LatLngTypeAdapter())
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .create()
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAppIndex(@ApplicationContext context: Context): FirebaseAppIndex {
        return FirebaseAppIndex.getInstance(context)
    }


    @Provides
    @Singleton
    fun provideFirebaseUserActions(@ApplicationContext context: Context): FirebaseUserActions {
        return FirebaseUserActions.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideAppName(@ApplicationContext context: Context): String {
        // The binding has no qualifier, so every unqualified String injection in the component
        // receives the app name.
        return context.getString(R.string.app_name)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Only QueryParamInterceptor is added, so this client has none of the connectivity check,
        // 503 handling or read timeout of HarServiceModule's clients.
        return OkHttpClient.Builder()
            .addInterceptor(QueryParamInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideRxPreferences(sharedPreferences: SharedPreferences): RxSharedPreferences {
        return RxSharedPreferences.create(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideAuth0Builder(@ApplicationContext context: Context): WebAuthProvider.Builder {
        val config = Auth0(context)

        // Auth0(context) takes its client settings from the app's resources. The builder is
        // returned without being started, so callers still have to run the login themselves.
        val builder = WebAuthProvider
            .login(config)
            .withScope("openid profile email")
            .withScheme(context.getString(R.string.auth0_scheme))
            .withAudience(String.format("https://%s/userinfo", context.getString(R.string.auth0_domain)))
        return builder
    }
}
