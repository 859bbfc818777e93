/*
 * getLicenseState returns i_2.b_2.a whatever its arguments, and both session hooks have empty
 * bodies.
 */
package app.drm;

import com.google.android.exoplayer2.W_2;
import com.google.android.exoplayer2.drm.h_2;
import com.google.android.exoplayer2.drm.i_2;

public abstract class DrmSessionStates {

    public static i_2.b_2 getLicenseState(i_2 handle, h_2.a_2 listener, W_2 mediaFormat) {
        return i_2.b_2.a;
    }

    public static void onSessionOpened(i_2 handle) {
    }

    public static void onSessionClosed(i_2 handle) {
    }
}
