/*
 * Supplies Coil's ImageLoader with its own OkHttpClient carrying QueryParamInterceptor. That
 * client arrives as Lazy and is fetched inside Coil's factory lambda, so it is first built when
 * Coil first needs one.
 */
package com.melrerex.di

import android.content.Context
import coil.ImageLoader
import com.melrerex.data.remote.QueryParamInterceptor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object CoilModule {
    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context, okHttpClient: Lazy<OkHttpClient>): ImageLoader {
        return ImageLoader.Builder(context).okHttpClient { okHttpClient.get() }.build()
    }

    @Provides
    @Singleton
    fun provideCoilOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(QueryParamInterceptor())
            .build()
    }
}
