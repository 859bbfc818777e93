/*
 * Compares the free bytes on the data partition with 10 MiB. Any error while reading StatFs counts
 * as not enough space.
 */
package com.peldetro.common.tool.utils;

import android.os.Environment;
import android.os.StatFs;

import com.peldetro.common.tool.LogHelper;

public abstract class StorageUtils {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /**
     * True when the data partition has at least 10 MB free; less is logged.
     */
    public static boolean checkAvailableSpaceOfDesk() {
        try {
            long free = new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
            if (free < MIN_FREE_BYTES) {
                LogHelper.cpLogW("low storage: " + free + " bytes free");
                return false;
            }
            return true;
        } catch (Throwable e) {
            // An error while reading the partition is reported as false, the same as low space.
            return false;
        }
    }
}
