/*
 * Answers timed-cue lookups from two parallel arrays, with the cue at each index belonging to the
 * event time at the same index. getNextEventTimeIndex and getCues turn a time into an index, then
 * into a result or an empty answer.
 */
package subtitle.cue;

import D1.i_2;

import R1.N_2;

import java.util.Collections;
import java.util.List;

final class StaticCues implements i_2 {
    private final D1.b_2[] cues;
    private final long[] cueTimes;

    /**
     * cues is indexed with positions found in cueTimes, so it must be at least as long as
     * cueTimes.
     */
    public StaticCues(D1.b_2[] cues, long[] cueTimes) {
        this.cues = cues;
        this.cueTimes = cueTimes;
    }

    @Override // D1.i_2
    public int getEventTimeCount() {
        return this.cueTimes.length;
    }

    @Override // D1.i_2
    public long getEventTime(int index) {
        R1.a_2.a(index >= 0);
        R1.a_2.a(index < this.cueTimes.length);
        return this.cueTimes[index];
    }

    @Override // D1.i_2
    public int getNextEventTimeIndex(long time) {
        int index = N_2.e(this.cueTimes, time, false, false);
        // Any index at or past the end of cueTimes is reported as -1.
        if (index < this.cueTimes.length) {
            return index;
        }
        return -1;
    }

    @Override // D1.i_2
    public List getCues(long time) {
        int index = N_2.i(this.cueTimes, time, true, false);
        if (index != -1) {
            D1.b_2[] allCues = this.cues;
            // An entry equal to D1.b_2.s yields an empty list instead of a one-element list.
            if (allCues[index] != D1.b_2.s) {
                return Collections.singletonList(allCues[index]);
            }
        }
        return Collections.emptyList();
    }
}
