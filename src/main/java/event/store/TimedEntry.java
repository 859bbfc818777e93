/*
 * Holds the wall-clock millisecond time at which a trigger was queued.
 */
package event.store;

public class TimedEntry {

    public long time;

    public static TimedEntry now() {
        TimedEntry timedEntry = new TimedEntry();
        timedEntry.time = System.currentTimeMillis();
        return timedEntry;
    }
}
