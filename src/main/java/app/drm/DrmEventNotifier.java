/*
 * notifyListener ignores its listener, count and period id, so calling it does nothing.
 */
package app.drm;

import com.google.android.exoplayer2.drm.h_2;

public abstract class DrmEventNotifier {

     public static void notifyListener(h_2 eventListener, int size, com.google.android.exoplayer2.source.o_2.b_2 mediaPeriodId) {
     }
}
