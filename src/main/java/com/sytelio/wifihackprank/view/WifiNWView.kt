/*
 * Callback that WifiAdapter invokes with the SSID of a tapped network row.
 */
package com.sytelio.wifihackprank.view

interface WifiNWView {

    fun showHackingActivity(wifiName: String)
}
