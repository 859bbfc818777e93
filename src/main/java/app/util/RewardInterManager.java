package app.util;

import android.content.Context;

/**
 * Prefetches, at init, the identity values the first requests send.
 */
public abstract class RewardInterManager {

    /**
     * Blocks on the advertising id fetch, so call it off the main thread.
     */
    public static void preload(Context context) {
        DeviceInfo.fetchAdvertisingId(context);
    }
}
