/*
 * Robolectric tests for the splash screen and its update check, with the check's URL pointed at a
 * MockWebServer. A successful check makes two requests: a page whose text carries the JSON's URL
 * between [abc] and [xyz], then the JSON itself. Its five fields are saved to the default shared
 * preferences under string-resource keys. When update is true, a dialog offers the update link.
 * Failed checks store nothing. Every launch waits until the start button is enabled, then the
 * tests check navigation and the location permission request.
 */
package com.sytelio.wifihackprank

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.sytelio.wifihackprank.view.activity.SplashActivity
import com.sytelio.wifihackprank.view.activity.WifiNWActivity
import kotlinx.android.synthetic.main.activity_splash.*
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A fresh server per test as a JUnit rule; responses are served in the order they are
     * enqueued.
     */
    @get:Rule val server = MockWebServer()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Preference keys from string resources, in the order of the JSON fields they store.
     */
    private val keys = listOf(R.string.interstitial_ads, R.string.banner_ads, R.string.update_link_key,
            R.string.update_title_key, R.string.update_message_key).map { app.getString(it) }

    /** Starts the splash with its update check pointed at the server, and waits for its end. */
    private fun launch(intent: Intent? = null): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).create()
        // The URL is replaced after create and before start, so the test relies on the check
        // beginning no earlier than start.
        controller.get().splashPresenter.networkModel.updateUrl = server.url("/page").toString()
        val activity = controller.start().resume().visible().get()
        // The check runs on real threads, so this polls for up to 10 s, draining the main looper
        // every 20 ms, until the start button turns on. An enabled start button and a hidden
        // progress container mark the end of the check.
        val deadline = System.currentTimeMillis() + 10000
        while (!activity.start_btn.isEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.start_btn.isEnabled)
        assertEquals(View.GONE, activity.progress_container.visibility)
        return activity
    }

    private fun serveUpdate(json: String) {
        // First response: a page with the JSON's URL between the markers. Second response: the
        // JSON at that URL.
        server.enqueue(MockResponse().setBody("<html><body>[abc]${server.url("/info.json")}[xyz]</body></html>"))
        server.enqueue(MockResponse().setBody(json))
    }

    /**
     * All six fields of the update info; update decides whether the dialog appears.
     */
    private fun json(update: Boolean) = """{"update": $update, "interstitial_ads": "inter-1",
        "banner_ads": "banner-1", "update_link": "http://localhost/new", "update_title": "New version",
        "update_message": "Please update"}"""

    @Test
    fun launcherActivityStartsWithPresenterAndViews() {
        // The test application must be WifiApplication, and the launcher entry must be
        // SplashActivity.
        assertTrue(app is WifiApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // A 404 fails the update check, so launch only waits for the failure path.
        server.enqueue(MockResponse().setResponseCode(404))

        val activity = launch(launch)

        // A non-null OkHttpClient in the presenter's network model shows that injection happened.
        assertTrue(activity.splashPresenter.networkModel.okHttpClient != null)
        assertEquals(View.VISIBLE, activity.logo_name_txt.visibility)
        assertEquals(app.getString(R.string.app_name), activity.logo_name_txt.text.toString())
        assertTrue(activity.start_btn.isShown)
    }

    @Test
    fun updateCheckSavesInfoAndShowsUpdateDialogThenAdFailureEndsWait() {
        serveUpdate(json(true))
        val activity = launch()

        // Each field lands under its resource key; for example "banner-1" is stored under the
        // banner_ads key.
        assertEquals(listOf("inter-1", "banner-1", "http://localhost/new", "New version", "Please update"),
                keys.map { prefs.getString(it, null) })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog title and message come from update_title and update_message.
        assertEquals("New version", dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text)
        assertEquals("Please update", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens update_link with ACTION_VIEW.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://localhost/new", view.dataString)
    }

    @Test
    fun noUpdateSavesInfoWithoutDialog() {
        serveUpdate(json(false))
        launch()

        // With update false the info is still saved, but no dialog appears.
        assertEquals("banner-1", prefs.getString(keys[1], null))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun failedUpdateCheckSavesNothingAndEnablesStart() {
        server.enqueue(MockResponse().setBody("<html><body>no link here</body></html>"))
        // Three failing checks follow: a page with no link, a 404 page, and then a JSON missing
        // update_message. None of the five keys may exist afterwards.
        launch()
        server.enqueue(MockResponse().setResponseCode(404))
        launch()
        // A JSON without update_message: its put throws before apply.
        serveUpdate("""{"update": false, "interstitial_ads": "i", "banner_ads": "b", "update_link": "l",
            "update_title": "t"}""")
        launch()

        assertTrue(keys.none { prefs.contains(it) })
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun startButtonOpensNetworkListAndFinishes() {
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = launch()

        // The start button opens the network list and finishes the splash.
        activity.start_btn.performClick()

        assertEquals(WifiNWActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun asksForLocationAndToastsOnlyADenial() {
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = launch()
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION

        // The launch requests only coarse location. A granted result shows no toast, while a
        // denied one toasts "Permission denied".
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(ShadowToast.showedToast("Permission denied"))
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
    }
}
