/*
 * Splash screen that loads the app's update and ad settings before opening the network list. On
 * every start it switches to fullscreen, applies a font, disables the start button and asks the
 * injected SplashPresenter for update info. The presenter reports back through the SplashView
 * callbacks: saveUpdateInfo stores values in the default SharedPreferences under string-resource
 * keys, showUpdateDialog reads them back, and setInterstitialAds attaches a listener whose outcome
 * calls hideLoadingView. Once that runs, the start button opens WifiNWActivity and closes this
 * screen.
 */
package com.sytelio.wifihackprank.view.activity

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.RequiresApi
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.sytelio.wifihackprank.R
import com.sytelio.wifihackprank.WifiApplication
import com.sytelio.wifihackprank.common.UpdateInfoEntity
import com.sytelio.wifihackprank.presenter.SplashPresenter
import com.sytelio.wifihackprank.view.SplashView
import kotlinx.android.synthetic.main.activity_splash.*

import javax.inject.Inject

class SplashActivity : AppCompatActivity(), SplashView {

    companion object {
        lateinit var am:AssetManager
    }
    /**
     * Assigned in onCreate before any presenter callback can use it; saveUpdateInfo writes to it
     * and showUpdateDialog reads from it.
     */
    lateinit var prefs:SharedPreferences
    @Inject
    lateinit var splashPresenter:SplashPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        setToolbar()
        // Injection has to come before splashPresenter.setView, because reading the lateinit
        // splashPresenter before injection throws UninitializedPropertyAccessException.
        initComponent()
        splashPresenter.setView(this)

        // The runtime permission calls used below exist only from API 23; on older versions,
        // permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, not onCreate, so fullscreen is applied again each time the screen
        // becomes visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        initView()
        getUpdateInfo()
    }
    private fun setToolbar(){
        if(supportActionBar == null){
            title = getString(R.string.app_name)
        }
    }

    private fun initComponent(){
        (applicationContext as WifiApplication).initActivityComponent().inject(this)
    }

    private fun initView(){
        val typeface = Typeface.createFromAsset(assets,"font/stalinistoneregular.ttf")
        logo_name_txt.typeface = typeface
        start_btn.typeface=typeface
        // The button stays disabled until hideLoadingView enables it.
        start_btn.isEnabled=false

        start_btn.setOnClickListener {
            startActivity(Intent(this, WifiNWActivity::class.java))
            // finish removes the splash from the back stack, so pressing back in the list does not
            // return here.
            finish()
        }
    }

    private fun getUpdateInfo(){
        splashPresenter.getUpdateInfo()
    }

    /**
     * Collects every put inside func on one editor, then commits them together with apply(), which
     * writes asynchronously.
     */
    inline fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.func()
        editor.apply()
    }

    /**
     * Chooses the typed putter from the value's runtime type. A null value, or a type such as
     * Double, reaches else and throws IllegalStateException.
     */
    fun SharedPreferences.Editor.put(pair: Pair<String, Any?>) {
        val key = pair.first
        when (val value = pair.second) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> error("Only primitive types can be stored in SharedPreferences")
        }
    }

    /**
     * Each key is a string resource, so other screens read these values with the same
     * getString(...) key; for example, WifiNWActivity reads banner_ads.
     */
    override fun saveUpdateInfo(updateInfo:UpdateInfoEntity?) {
        prefs.edit {
            put(getString(R.string.interstitial_ads) to (updateInfo?.interstitial_ads))
            put(getString(R.string.banner_ads) to (updateInfo?.banner_ads))
            put(getString(R.string.update_link_key) to (updateInfo?.update_link))
            put(getString(R.string.update_title_key) to (updateInfo?.update_title))
            put(getString(R.string.update_message_key) to (updateInfo?.update_message))
        }
    }

    override fun showUpdateDialog() {
        // Each stored value falls back to "" when its key has never been written. The Update
        // button opens the stored link through ACTION_VIEW.
        AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(prefs.getString(getString(R.string.update_title_key), ""))
                .setMessage(prefs.getString(getString(R.string.update_message_key), ""))
                .setPositiveButton("Update", { dialog, which ->
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(prefs.getString(getString(R.string.update_link_key), ""))))
                })
                .setNegativeButton("Close", { dialog, which -> dialog.dismiss() })
                .show()
    }

    override fun hideLoadingView() {
        // This is the only place in this class that enables start_btn.
        progress_container.visibility = View.GONE
        start_btn.isEnabled = true
    }

    override fun setInterstitialAds(ads: InterstitialAd?) {
        // If ads is null, no listener is attached, so this method never triggers hideLoadingView.
        ads?.adListener = object : AdListener(){
            override fun onAdClosed() {
                super.onAdClosed()
                hideLoadingView()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                hideLoadingView()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The ad is shown as soon as it loads; closing it then enables the start button
                // through onAdClosed.
                ads?.show()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissions(){
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The result is handled in onRequestPermissionsResult, which matches on the permission
            // name, not on request code 1.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permission: Array<out String>, grantResult: IntArray) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult)
        // The permission and grantResult arrays are read at the same index for each entry.
        for (i in permission.indices){
            when(permission[i]){
                Manifest.permission.ACCESS_COARSE_LOCATION ->{
                    if(grantResult[i] != PackageManager.PERMISSION_GRANTED){
                        // A refusal only shows a toast; the splash flow continues either way.
                        Toast.makeText(this,"Permission denied",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
