/*
 * Calls here have no effect. A false condition given to a check method neither throws nor reports
 * anything, and every message is dropped. Callers still pay for evaluating their arguments and
 * building the varargs array.
 */
package check;

// All methods are intentionally empty.
public abstract class DebugLogger {
    public static void checkState(boolean condition, String... messages) {
    }

    public static void checkArgument(boolean condition, String... messages) {
    }

    public static void checkCondition(boolean condition, String... messages) {
    }

    public static void logInfo(String... messages) {
    }

    public static void logWarning(String... messages) {
    }

    public static void logDebug(String... messages) {
    }

    public static void logInfo(boolean rewardVideo, String adKey, String affJson, String... messages) {
    }

    public static void logDebug(boolean rewardVideo, String adKey, String affJson, String message, String requestId) {
    }

    public static void logError(boolean rewardVideo, String adKey, String affJson, String message, Object error) {
    }

    public static void log(String placement, String affJson, String event, String unitId) {
    }
}
