package app.telemetry

import com.calmenex.components.NetworkChangeReceiver

/**
 * The network state the receiver keeps: -1 not known yet, 0 none, 1 wifi or other, 2 mobile.
 */
object NetworkState {
    val receiver = NetworkChangeReceiver()

    @Volatile
    var state = -1

    /**
     * With a network back, the cached events go out again.
     */
    fun notifyStateChanged() {
        // Any state but 0 flushes, including -1 (not known yet).
        if (state != 0) {
            ContextHolder.queue.start()
        }
    }
}
