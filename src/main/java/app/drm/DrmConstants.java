/*
 * Calling the empty initialize() forces the static block to run once.
 */
package app.drm;

import com.google.android.exoplayer2.drm.i_2;

public abstract class DrmConstants {
    static {
        i_2.b_2 initialState = i_2.b_2.a;
    }

    public static void initialize() {}
}
