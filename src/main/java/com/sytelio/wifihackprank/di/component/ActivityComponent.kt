/*
 * Dagger subcomponent that fills the injected fields of the splash, network-list and hacking
 * activities from ActivityModule and from the bindings of the parent AppComponent.
 */
package com.sytelio.wifihackprank.di.component

import com.sytelio.wifihackprank.di.module.ActivityModule
import com.sytelio.wifihackprank.view.activity.HackingActivity
import com.sytelio.wifihackprank.view.activity.SplashActivity
import com.sytelio.wifihackprank.view.activity.WifiNWActivity

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent {
    fun inject(splashActivity: SplashActivity)

    fun inject(wifiNwActivity: WifiNWActivity)

    fun inject(hackingActivity: HackingActivity)
}
