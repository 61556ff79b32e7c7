/*
 * Builds the app-wide Dagger graph in onCreate, with the application as its context. Activities
 * then get their own injector from initActivityComponent.
 */
package com.sytelio.wifihackprank

import android.app.Application

import com.sytelio.wifihackprank.di.component.ActivityComponent
import com.sytelio.wifihackprank.di.component.AppComponent
import com.sytelio.wifihackprank.di.component.DaggerAppComponent
import com.sytelio.wifihackprank.di.module.ActivityModule
import com.sytelio.wifihackprank.di.module.AppModule

class WifiApplication : Application() {
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
    }

    /**
     * Each call returns a new subcomponent. Calling it before onCreate throws, because
     * appComponent is still unset.
     */
    fun initActivityComponent(): ActivityComponent {
        return appComponent.plus(ActivityModule())
    }
}
