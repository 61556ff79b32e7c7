/*
 * Presenter for the WiFi network screen; setView must assign the view before it is read.
 */
package com.sytelio.wifihackprank.presenter

import com.sytelio.wifihackprank.view.WifiNWView

import javax.inject.Inject

class NetworkPresenter @Inject constructor() {
    lateinit var networkView: WifiNWView

    fun setView(view: WifiNWView){
        networkView = view
    }

}
