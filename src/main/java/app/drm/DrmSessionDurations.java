/*
 * Reads the remaining license and playback durations from a DRM session's key status map and
 * returns them as a Pair of longs.
 */
package app.drm;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public abstract class DrmSessionDurations {

    /**
     * Returns Long.MIN_VALUE + 1 when the map is null, the key is absent or the text is not a
     * long. So "3600" gives 3600 and "abc" gives the fallback.
     */
    private static long parseLongEntry(Map map, String key) {
        try {
            String value;
            if (map != null && (value = (String) map.get(key)) != null) {
                return Long.parseLong(value);
            }
        } catch (NumberFormatException ignored) {
        }

        return -9223372036854775807L;
    }

    public static Pair getRemainingDurations(DrmSession keepAlive) {
        Map status = keepAlive.queryKeyStatus();

        // A null status gives a null Pair rather than two fallback values.
        if (status == null) {
            return null;
        }

        return new Pair(
                parseLongEntry(status, "LicenseDurationRemaining"),
                parseLongEntry(status, "PlaybackDurationRemaining"));
    }
}
