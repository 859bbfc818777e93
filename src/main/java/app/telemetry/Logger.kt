/*
 * Writes the telemetry's messages to Logcat under one tag. warn first formats its message with
 * String.format, so a literal % in that message must be written as %%.
 */
package app.telemetry

import android.util.Log

/**
 * The telemetry's log, under its own tag.
 */
object Logger {
    private const val TAG = "calmenex-components"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(ex: Throwable, message: String, vararg args: Any?) {
        Log.w(TAG, String.format(message, *args), ex)
    }

    fun error(ex: Throwable, message: String) {
        Log.e(TAG, message, ex)
    }
}
