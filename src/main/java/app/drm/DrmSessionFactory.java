/*
 * Single-method factory that turns a Z value into an i_2 session.
 */
package app.drm;

import com.google.android.exoplayer2.Z;
import com.google.android.exoplayer2.drm.i_2;

public interface DrmSessionFactory {
    i_2 createSession(Z config);
}
