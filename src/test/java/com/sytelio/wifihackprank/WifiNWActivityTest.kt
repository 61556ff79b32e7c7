/*
 * Robolectric tests for the network list. Scans are faked through the shadow WifiManager and
 * delivered by broadcasting SCAN_RESULTS_AVAILABLE_ACTION, and the list is laid out so its rows
 * exist as children. The tests check that wifi gets switched on and that rows are unique per SSID
 * in first-seen order, with bars from the latest scan. They also check that the banner uses the
 * saved banner id and that tapping a row opens the hacking screen for that SSID.
 */
package com.sytelio.wifihackprank

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.sytelio.wifihackprank.view.activity.HackingActivity
import com.sytelio.wifihackprank.view.activity.WifiNWActivity
import kotlinx.android.synthetic.main.activity_network.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiNWActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's WifiManager, whose shadow holds the faked scan results.
     */
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Delivers one scan; Robolectric gives each of its results the level at [percent] of the top one. */
    private fun scan(activity: WifiNWActivity, percent: Float, vararg ssids: String) {
        ShadowWifiManager.setSignalLevelInPercent(percent)
        // Each result has BSSID bssid-<ssid>, empty capabilities, level -60 and frequency 2412
        // MHz.
        shadowOf(wifi).setScanResults(ssids.map { ShadowScanResult.newInstance(it, "bssid-$it", "", -60, 2412) })
        activity.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // Draining the main looper delivers the broadcast to the activity before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the list and delivers two scans: "Home" is in both and keeps the later bars. */
    private fun scanned(): WifiNWActivity {
        val activity = Robolectric.buildActivity(WifiNWActivity::class.java).setup().get()
        // The first scan is at half strength and the second at full. For example, Cafe, seen only
        // at 0.5, shows two bars, while Home and Office show four.
        scan(activity, 0.5f, "Home", "Cafe")
        scan(activity, 1f, "Home", "Office")
        // Rows become child views only after layout, so measuring and laying out in a 1000 by 1000
        // box makes all three rows children.
        activity.list_wifi.measure(0, 0)
        activity.list_wifi.layout(0, 0, 1000, 1000)
        return activity
    }

    @Test
    fun scanShowsOneRowPerSsidWithItsBars() {
        // Wifi starts off, and the scan path must turn it on.
        wifi.setWifiEnabled(false)
        val activity = scanned()

        assertTrue(wifi.isWifiEnabled)
        assertEquals("Select wifi to hack!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.nw_progress_container.visibility)
        val rows = (0 until activity.list_wifi.childCount).map { activity.list_wifi.getChildAt(it) }
        // One row per SSID in first-seen order: Home from the first scan is not repeated, and
        // Office is appended.
        assertEquals(listOf("Home", "Cafe", "Office"), rows.map { it.findViewById<TextView>(R.id.ssid_wifi).text.toString() })
        // Bars by level: four bars at full strength, two at half.
        assertEquals(listOf(R.mipmap.ic_signal_wifi_4_bar_white_24dp, R.mipmap.ic_signal_wifi_2_bar_white_24dp,
                R.mipmap.ic_signal_wifi_4_bar_white_24dp),
                rows.map { shadowOf(it.findViewById<ImageView>(R.id.strength_bar_ic).drawable).createdFromResId })
    }

    @Test
    fun bannerCarriesTheSavedBannerId() {
        // commit writes synchronously, so the id is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.banner_ads), "banner-7").commit()
        val activity = Robolectric.buildActivity(WifiNWActivity::class.java).setup().get()

        // The banner is the first child of bannerAds, and its ad unit id is the saved value.
        assertEquals("banner-7", (activity.bannerAds.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun tappingARowOpensHackingForThatSsid() {
        val activity = scanned()

        // Row 1 is Cafe, by the first-seen order above.
        activity.list_wifi.getChildAt(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HackingActivity::class.java.name, started.component!!.className)
        assertEquals("Cafe", started.getStringExtra("wifi_name"))
        // The list stays open behind the hacking screen.
        assertFalse(activity.isFinishing)
    }
}
