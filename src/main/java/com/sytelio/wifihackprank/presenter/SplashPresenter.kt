/*
 * Drives the splash screen from NetworkModel results, and setView must be called before
 * getUpdateInfo. Each update result is saved on the view and may open the update dialog. Its ad
 * unit id then starts an interstitial load, and the resulting ad is handed to the view. A fetch
 * error only hides the loading view.
 */
package com.sytelio.wifihackprank.presenter

import com.google.android.gms.ads.InterstitialAd
import com.sytelio.wifihackprank.common.UpdateInfoEntity
import com.sytelio.wifihackprank.model.NetworkModel
import com.sytelio.wifihackprank.view.SplashView

import javax.inject.Inject

import rx.Observer

class SplashPresenter @Inject constructor() {
    @Inject lateinit var networkModel: NetworkModel
    private lateinit var splashView: SplashView

    fun setView(view: SplashView){
        splashView = view
    }

    fun getUpdateInfo(){
        networkModel.getUpdateInfo().subscribe(object : Observer<UpdateInfoEntity>{
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                splashView.hideLoadingView()
            }

            override fun onNext(updateInfo: UpdateInfoEntity?) {
                splashView.saveUpdateInfo(updateInfo)
                // The dialog opens only when getUpdate() is true, so a null entity or false skips
                // it.
                if (updateInfo?.getUpdate() == true) splashView.showUpdateDialog()
                loadInterstitialAds(updateInfo?.getInterstitial_ads())
            }
        })
    }

    private fun loadInterstitialAds(adsId: String?){
        networkModel.loadInterstitialAds(adsId).subscribe(object :Observer<InterstitialAd>{
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(interstitialAd: InterstitialAd?) {
                splashView.setInterstitialAds(interstitialAd)
            }
        })
    }

}
