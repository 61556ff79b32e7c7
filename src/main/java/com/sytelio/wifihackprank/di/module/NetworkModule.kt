/*
 * Dagger module that provides one shared OkHttpClient with connect and read timeouts of 60000 ms,
 * or 60 seconds each.
 */
package com.sytelio.wifihackprank.di.module

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class NetworkModule {

    @Provides @Singleton fun provideOkHttpClient() : OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
        return builder.build()
    }
}
