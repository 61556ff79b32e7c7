/*
 * Splash screen callbacks: prompt an update, hide loading, and accept a nullable interstitial ad
 * and nullable update info.
 */
package com.sytelio.wifihackprank.view

import com.google.android.gms.ads.InterstitialAd
import com.sytelio.wifihackprank.common.UpdateInfoEntity

interface SplashView {

    fun showUpdateDialog()

    fun hideLoadingView()

    fun setInterstitialAds(interstitialAd: InterstitialAd?)

    fun saveUpdateInfo(updateInfo: UpdateInfoEntity?)



}
