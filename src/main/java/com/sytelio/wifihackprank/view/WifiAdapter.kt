/*
 * Lists networks in a RecyclerView from an insertion-ordered map of SSID to signal bars.
 * setWifiNWList swaps in the map and redraws, and each bind reads the entry at its position to set
 * the name and pick a bar icon. Tapping a row reads the SSID back from its text view and passes it
 * to the WifiNWView given through setView, which must be set before any tap.
 */
package com.sytelio.wifihackprank.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sytelio.wifihackprank.R
import javax.inject.Inject

class WifiAdapter @Inject constructor(_context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keys are SSIDs and values are bar counts; LinkedHashMap keeps insertion order, so row
     * positions follow the order entries were added.
     */
    var wifiList = LinkedHashMap<String, Int>()
    var context: Context = _context

    lateinit var wifiView: WifiNWView

    fun setView(view: WifiNWView) {
        this.wifiView = view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is WifiAdapter.ViewHolder) {

            holder.onBindView(position)

            // The listener is reattached on every bind, so a recycled row reports the SSID it
            // currently shows.
            holder.itemView.findViewById<ConstraintLayout>(R.id.container_layout).setOnClickListener { view ->
                showHackingActivity(view.findViewById<TextView>(R.id.ssid_wifi).text.toString())
            }
        }
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.wifi_item_view, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun onBindView(position: Int) {
            val ssidView = view.findViewById<TextView>(R.id.ssid_wifi)

            // Position indexes into a fresh array of the keys. The keys and values arrays share
            // the map's order, so the same position pairs an SSID with its bars.
            ssidView.text = wifiList.keys.toTypedArray()[position]

            val strengthView = view.findViewById<ImageView>(R.id.strength_bar_ic)
            val bars = wifiList.values.toTypedArray()[position]

            val imageRes = when (bars) {
                4 -> R.mipmap.ic_signal_wifi_4_bar_white_24dp
                3 -> R.mipmap.ic_signal_wifi_3_bar_white_24dp
                2 -> R.mipmap.ic_signal_wifi_2_bar_white_24dp
                1 -> R.mipmap.ic_signal_wifi_1_bar_white_24dp
                else -> {
                    R.mipmap.ic_signal_wifi_0_bar_white_24dp
                }
            }
            strengthView.setImageResource(imageRes)
        }
    }

    /**
     * The given map is stored by reference, and the whole list is redrawn.
     */
    fun setWifiNWList(list: LinkedHashMap<String, Int>) {
        this.wifiList = list
        notifyDataSetChanged()
    }


    fun showHackingActivity(wifiName: String) = wifiView.showHackingActivity(wifiName)


}
