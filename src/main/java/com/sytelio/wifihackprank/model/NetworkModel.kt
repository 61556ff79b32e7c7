/*
 * Fetches remote update settings and loads interstitial ads for the presenters. getUpdateInfo
 * reads a web page and takes the link between two markers. It downloads JSON from that link with
 * the injected OkHttpClient and parses it into an UpdateInfoEntity, working on the io scheduler
 * and delivering on the Android main thread. loadInterstitialAds builds an ad on the injected
 * context, starts loading it and emits it at once, without waiting for loading to finish.
 */
package com.sytelio.wifihackprank.model

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.GsonBuilder
import com.sytelio.wifihackprank.common.UpdateInfoEntity

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

import org.jsoup.Jsoup

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NetworkModel @Inject constructor() {
    @Inject lateinit var context: Context
    @Inject lateinit var okHttpClient: OkHttpClient
    var updateUrl = "https://blog.example/2017/09/16/wifi_prank/"
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var adReq: AdRequest

    fun getUpdateInfo(): Observable<UpdateInfoEntity>{
        return Observable.fromCallable<UpdateInfoEntity> {
            // connect to server to get update info
            val doc = Jsoup.connect(updateUrl).get()
            val bodyContent = doc.body().toString()
            // the API link sits between the "[abc]" and "[xyz]" markers
            val start = bodyContent.indexOf("[abc]")
            val end = bodyContent.indexOf("[xyz]")
            // Adding 5 skips the five characters of "[abc]": for a body "xx[abc]URL[xyz]", start
            // is 2, so the link runs from index 7 up to end, which is 10.
            val newLink = bodyContent.substring(start + 5, end)

            val request = Request.Builder()
                    .url(newLink)
                    .build()

            // parse Json Content to POJO
            val gson = GsonBuilder().create()
            val response = okHttpClient.newCall(request).execute()
            val inputStream = response.body().byteStream()
            val reader = BufferedReader(InputStreamReader(inputStream))

            var result = ""
            var line: String? = reader.readLine()
            while (line != null) {
                result += line
                line = reader.readLine()
            }
            Log.d("upd.info", result)

            // Lines are joined without newlines before Gson parses them, and any exception thrown
            // in this callable reaches subscribers through onError.
            gson.fromJson(result, UpdateInfoEntity::class.java)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadInterstitialAds(adsId: String?): Observable<InterstitialAd>{
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = adsId

        adReq = AdRequest.Builder()
                .addTestDevice("Your Device Hash")
                .build()
        mInterstitialAd.loadAd(adReq)

        return Observable.just(mInterstitialAd)
    }
}
