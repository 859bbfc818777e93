/*
 * Static entry point that passes initialization, event tracking and user-id calls straight to
 * ContextHolder, which does the work asynchronously.
 */
package app.telemetry

import android.content.Context

object Calmenex {
    @JvmStatic
    fun initialize(context: Context, callback: Runnable?) {
        ContextHolder.initializeAsync(context, callback)
    }

    @JvmStatic
    fun track(event: String, value: Map<String, Any?>?) {
        ContextHolder.track(event, value)
    }

    @JvmStatic
    fun setUid(uid: String?) {
        ContextHolder.uid(uid)
    }
}
