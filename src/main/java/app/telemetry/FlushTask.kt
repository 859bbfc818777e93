package app.telemetry

import java.util.TimerTask

/**
 * Sends the cached events again on the telemetry's timer.
 */
class FlushTask : TimerTask() {
    /**
     * Runs on the Timer's thread; start only hands the flush to the queue's sender thread.
     */
    override fun run() {
        ContextHolder.queue.start()
    }
}
