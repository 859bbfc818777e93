/*
 * restoreKeys has an empty body, so calling it has no effect.
 */
package app.drm;

import c1.u0_2;

import com.google.android.exoplayer2.drm.m_2;

public abstract class DrmKeyRestorer {

    public static void restoreKeys(m_2 mediaDrm, byte[] sessionId, u0_2 callback) {
    }
}
