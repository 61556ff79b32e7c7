/*
 * Application-scoped Dagger component built from AppModule and NetworkModule. Its @Singleton
 * bindings live once per graph, and plus opens an activity-level child component.
 */
package com.sytelio.wifihackprank.di.component

import com.sytelio.wifihackprank.di.module.ActivityModule
import com.sytelio.wifihackprank.di.module.AppModule
import com.sytelio.wifihackprank.di.module.NetworkModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, NetworkModule::class))
interface AppComponent {
    fun plus(activityModule: ActivityModule): ActivityComponent
}
