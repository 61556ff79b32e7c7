/*
 * Marker view contract for the hacking screen; it declares no methods.
 */
package com.sytelio.wifihackprank.view

interface HackingView {
}
