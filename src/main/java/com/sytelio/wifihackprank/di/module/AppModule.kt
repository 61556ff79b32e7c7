/*
 * Dagger module that supplies the Application given to its constructor wherever a singleton
 * Context is injected.
 */
package com.sytelio.wifihackprank.di.module

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

    @Provides @Singleton fun provideContext() : Context {
        return application
    }
}
