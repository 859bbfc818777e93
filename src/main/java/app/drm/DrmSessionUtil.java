package app.drm;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {

    /**
     * Replaces {@code oldSession} with {@code newSession}; nothing happens when both are the same.
     */
    public static void replaceSession(DrmSession oldSession, DrmSession newSession) {
        // Passing the same session as both arguments must not release it and re-acquire it, so
        // identical references return at once.
        if (oldSession == newSession) {
            return;
        }
        // The new session is handled before the old one is released, so a session shared by both
        // never drops to zero holders in between.
        if (newSession != null) {
            newSession.b(null);
        }
        if (oldSession != null) {
            oldSession.a(null);
        }
    }
}
