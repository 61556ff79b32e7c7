/*
 * Plays a staged hacking log for the chosen network, then shows a dialog with a random password.
 * onCreate reads the network name from the intent and injects the presenter. It then loads the log
 * asset with that name substituted and starts a timer that appends one line every half second on
 * the main thread. When the timer runs past the last line, the stream errors; that hides the
 * progress view and opens the dialog. onStart loads the interstitial that the dialog's buttons
 * show, and onDestroy stops the timer.
 */
package com.sytelio.wifihackprank.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.sytelio.wifihackprank.R
import com.sytelio.wifihackprank.WifiApplication
import com.sytelio.wifihackprank.presenter.HackingPresenter
import com.sytelio.wifihackprank.view.HackingView
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HackingActivity : AppCompatActivity(), HackingView {

    @Inject
    lateinit var hackingPresenter: HackingPresenter

    lateinit var wifiName: String

    lateinit var hackingFont: Typeface

    lateinit var mInterstitialAd: InterstitialAd

    lateinit var adReq: AdRequest

    lateinit var logSubscription: Subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hacking)

        // wifiName must be set before showHackingLog runs, because it is substituted into the log
        // lines.
        wifiName = intent.getStringExtra("wifi_name")
        hackingFont = Typeface.createFromAsset(assets, "font/modeseven.ttf")

        (applicationContext as WifiApplication).initActivityComponent().inject(this)

        hackingPresenter.setView(this)

        val view = findViewById<TextView>(R.id.hacking_text)
        view.typeface = hackingFont
        showHackingLog()
        Toast.makeText(this, "Please wait for hacking...", Toast.LENGTH_SHORT).show()

    }

    override fun onStart() {
        super.onStart()

        // Set in onStart so the flag is applied each time the activity becomes visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN


        // A new interstitial is built and loaded on each start. Its unit id comes from default
        // shared preferences under the key named by the interstitial_ads string.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getString(R.string.interstitial_ads), "")
        adReq = AdRequest.Builder().addTestDevice("Your Device Hash").build()
        mInterstitialAd.loadAd(adReq)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so no lines are appended after the activity is gone; logSubscription
        // is assigned in onCreate through showHackingLog.
        logSubscription.unsubscribe()
    }

    fun showHackingLog() {
        var inputStream: InputStream
        val bufferReader: BufferedReader
        var line: String?
        inputStream = assets.open("hackinglog.txt")
        bufferReader = BufferedReader(InputStreamReader(inputStream))
        line = bufferReader.readLine()
        var logs = ArrayList<String>()
        while (line != null) {

            // Every occurrence of the literal placeholder is replaced, so a line containing it
            // twice gets the network name twice.
            if (line.contains("wifiname")){
                line = line.replace("wifiname",wifiName)
            }

            logs.add(line)
            line = bufferReader.readLine()
        }

        bufferReader.close()

        // interval emits 0, 1, 2… every 500 ms, and each value is used as a list index. With 40
        // lines, index 40 arrives after about 20.5 s and get throws, which ends the stream through
        // onError.
        logSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                .map { i -> logs.get(i.toInt()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onNext(item: String?) {
                        // Each line is followed by the system line separator so the lines stack in
                        // the text view.
                        findViewById<TextView>(R.id.hacking_text).append(item)
                        findViewById<TextView>(R.id.hacking_text).append(
                                System.getProperty("line.separator"))
                    }

                    // Reached when the log runs out, not only on real failures. It hides the
                    // progress container and shows the password dialog.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        findViewById<FrameLayout>(R.id.hacking_progress_container).visibility = View.GONE
                        showHackedDialog(generatePassword())

                    }

                    override fun onCompleted() {
                        findViewById<FrameLayout>(R.id.hacking_progress_container).visibility = View.GONE
                    }
                })
    }

    fun generatePassword(): String {

        val optionValues = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"


        var password: String = ""
        val r = Random()
        // 0..9 is inclusive, giving 10 characters, each picked uniformly from the 62 letters and
        // digits.
        for (i in 0..9) {
            password += optionValues[r.nextInt(optionValues.length)]
        }

        return password
    }

    fun showHackedDialog(password: String) {

        val builder =  AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("Password")
                .setMessage("Password to network: " + password)
                .setNegativeButton("Copy", { dialog, which ->

                    mInterstitialAd.show()
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Password copied", password)
                    clipboard.primaryClip = clip
                })
                .setPositiveButton("OK",  { dialog, which ->
                    mInterstitialAd.show()
                    dialog.dismiss()

                }

                )

        builder.create()

        builder.show()
    }

}
