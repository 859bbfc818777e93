/*
 * Handles connectivity broadcasts by writing a code for the current network kind into the shared
 * NetworkState.state. Once a state has already been recorded, it also calls
 * NetworkState.notifyStateChanged so that listeners hear about later changes.
 */
package com.calmenex.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.telemetry.ContextHolder
import app.telemetry.Logger
import app.telemetry.NetworkState

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            //检查网络状态
            Logger.log("checkNetworkState")
            val manager = ContextHolder.getAppContext()
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            // -1 means the state has not been determined yet
            val initialized = NetworkState.state != -1
            Logger.log("network state = " + NetworkState.state)
            // Without a ConnectivityManager the state drops to 0, and no notification is sent even
            // if a state was already recorded.
            if (manager == null) {
                NetworkState.state = 0
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                // A network that is present but not available counts as no network.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                    // 2 = mobile, 1 = wifi or other, 0 = no network
                    NetworkState.state = when (activeNetworkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> 2
                        ConnectivityManager.TYPE_WIFI -> 1
                        else -> 1
                    }
                    if (initialized) {
                        // This fires on every broadcast after the first, even when the new code
                        // equals the old one, such as 1 followed by 1.
                        NetworkState.notifyStateChanged()
                    }
                } else {
                    NetworkState.state = 0
                    if (initialized) {
                        NetworkState.notifyStateChanged()
                    }
                }
                Logger.log("after network state = " + NetworkState.state)
            }
            Logger.log("网络状态发生变化")
        }
    }
}
