/*
 * Lists nearby Wi-Fi networks with a 0–4 signal bar count. onCreate injects the adapter and
 * presenter, registers a receiver for scan-result broadcasts, switches Wi-Fi on if it is off and
 * starts a scan. When results arrive, the receiver turns each result into bars keyed by SSID and
 * hands the whole map to the adapter. The adapter is given this view, and a selection comes back
 * through showHackingActivity, which opens HackingActivity with the chosen name. onStart loads a
 * banner ad using the unit id that SplashActivity stored.
 */
package com.sytelio.wifihackprank.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.sytelio.wifihackprank.R
import com.sytelio.wifihackprank.WifiApplication
import com.sytelio.wifihackprank.presenter.NetworkPresenter
import com.sytelio.wifihackprank.view.WifiAdapter
import com.sytelio.wifihackprank.view.WifiNWView
import kotlinx.android.synthetic.main.activity_network.*

import javax.inject.Inject

class WifiNWActivity : AppCompatActivity(), WifiNWView {

    @Inject
    lateinit var adapter:WifiAdapter
    @Inject
    lateinit var nwPresenter:NetworkPresenter

    /**
     * Keyed by SSID, so access points that share a name collapse into one entry and the last one
     * scanned wins. The map is kept across broadcasts, and a repeated put keeps the entry's
     * original position.
     */
    lateinit var wifiList:LinkedHashMap<String, Int>
    lateinit var wifiListScan:List<ScanResult>
    lateinit var wifiReceiver:WifiReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network)

        (applicationContext as WifiApplication).initActivityComponent().inject(this)

        nwPresenter.setView(this)
        wifiReceiver= WifiReceiver()
        wifiList= LinkedHashMap()

        list_wifi.adapter=adapter
        // The adapter needs this view so that a selected row can call showHackingActivity.
        adapter.setView(this)

        list_wifi.setLayoutManager(LinearLayoutManager(this))
        registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // Scanning needs Wi-Fi on, so it is enabled before startScan.
        if (!getWifiManager().isWifiEnabled) {
            getWifiManager().setWifiEnabled(true)
        }

        getWifiManager().startScan()
        Toast.makeText(this, "Select wifi to hack!", Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        val adView = AdView(this)
        adView.adSize = AdSize.SMART_BANNER
        // This is empty if the splash screen never stored a banner_ads value.
        adView.adUnitId  = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.banner_ads),"")
        // Clearing the container first stops repeated onStart calls from stacking several banners.
        bannerAds.removeAllViews()
        bannerAds.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }

    override fun onResume() {
        super.onResume()
        registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(wifiReceiver)
    }

    fun getWifiManager(): WifiManager {
        // Uses the application context to get the WifiManager, not the activity.
        return (getApplicationContext().getSystemService(WIFI_SERVICE) as WifiManager)
    }

    inner class WifiReceiver : BroadcastReceiver(){
        override fun onReceive(c: Context?, intent: Intent?) {
            // The first delivered result hides the progress container.
            nw_progress_container.visibility = View.GONE

            wifiListScan = getWifiManager().scanResults
            for (scanResult in wifiListScan) {
                // 0..100 from this result's own dBm level
                val percentage = WifiManager.calculateSignalLevel(scanResult.level, 101)
                // Map the percentage to a 0..4 bar count
                val bars: Int
                // For example, a percentage of 60 gives 2 bars and 99 gives 3; only exactly 100
                // reaches 4.
                if (percentage < 25) {
                    bars = 0
                } else if (25 <= percentage && percentage < 50) {
                    bars = 1
                } else if (50 <= percentage && percentage < 75) {
                    bars = 2
                } else if (75 <= percentage && percentage < 100) {
                    bars = 3
                } else {
                    bars = 4
                }
                // Overwrites any earlier bar count stored for the same SSID.
                wifiList.put(scanResult.SSID, bars)
            }

            // The full accumulated map is passed on each broadcast, not just the latest scan.
            adapter.setWifiNWList(wifiList)
        }

    }

    override fun showHackingActivity(wifiName: String) {
        val intent = Intent(this, HackingActivity::class.java)
        // "wifi_name" is the extra key that the hacking screen receives the selected SSID under.
        intent.putExtra("wifi_name",wifiName)
        startActivity(intent)
    }
}
