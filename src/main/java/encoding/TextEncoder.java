/*
 * Chooses a low-cost bit encoding of a byte array across five character modes plus raw binary
 * runs. encode walks the input once, keeping a set of EncoderState candidates; for each position
 * every candidate is expanded through every way the character (or a recognised two-byte pair) can
 * be written, and pruneDominated then keeps only states that no other state beats. CHAR_MAP gives
 * each byte's code per mode, TRANSITION_COST and LATCH_TABLE give the cost and codes of mode
 * changes, and the cheapest final state is turned into bits.
 */
package encoding;

import bits.BitWriter;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TextEncoder {

    static final String[] MODE_NAMES = new String[] {
            "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"
    };

    static final int MODE_UPPER = 0;
    static final int MODE_LOWER = 1;
    static final int MODE_DIGIT = 2;
    static final int MODE_MIXED = 3;
    static final int MODE_PUNCT = 4;

    // Low 16 bits: code that latches from one mode to another; high 16 bits: its length in bits.
    static final int[][] TRANSITION_COST =
            new int[][] {{0, 327708, 327710, 327709, 656318},
                    {590318, 0, 327710, 327709, 656318},
                    {262158, 590300, 0, 590301, 932798},
                    {327709, 327708, 656318, 0, 327710},
                    {327711, 656380, 656382, 656381, 0}};

    private final byte[] data;

    public TextEncoder(byte[] data) {
        this.data = data;
    }

    /**
     * Each incoming state is dropped if a kept state dominates it; otherwise kept states it
     * dominates are removed before it is added. States with equal cost and matching shape can
     * dominate each other, so the first one seen is kept.
     */
    private static Collection pruneDominated(Iterable states) {
        List result = new LinkedList();

        nextElement:
        for (Iterator j = states.iterator(); j.hasNext(); ) {
            EncoderState state = (EncoderState) j.next();
            for (Iterator i = result.iterator(); i.hasNext(); ) {
                EncoderState other = (EncoderState) i.next();
                if (other.dominates(state)) {
                    continue nextElement;
                } else if (state.dominates(other)) {
                    i.remove();
                }
            }
            result.add(state);
        }
        return result;
    }

    private void addCharTransitions(EncoderState state, int position, Collection out) {
        // Masking makes the byte unsigned, so it indexes CHAR_MAP's 256 columns; codes of 0 or
        // below mean the character has no code in that mode.
        char cur = (char) (data[position] & 0xFF);
        boolean inMode = CHAR_MAP[state.getMode()][cur] > 0;
        EncoderState newState = null;

        for (int m = 0; m <= 4; m++) {
            int code = CHAR_MAP[m][cur];
            if (code <= 0) {
                continue;
            }
            // The open binary run is closed at most once per call, and only when the character has
            // a code in some mode.
            if (newState == null) {
                newState = state.endBinary(position);
            }

            // Example: 'a' in UPPER mode is not in mode, so it switches to LOWER with code 2. A
            // space in UPPER mode is in mode, so only staying in UPPER or moving to DIGIT is
            // tried.
            if (!inMode || m == state.getMode() || m == MODE_DIGIT) {
                out.add(newState.switchMode(m, code));
            }

            // A one-character shift is tried only when the character is missing from the current
            // mode and LATCH_TABLE has an entry from that mode to m.
            if (!inMode && LATCH_TABLE[state.getMode()][m] >= 0) {
                out.add(newState.shiftMode(m, code));
            }
        }

        // A byte is also appended as binary when a run is already open or when the current mode
        // has no code for it.
        if (state.getBinaryLen() > 0 || CHAR_MAP[state.getMode()][cur] == 0) {
            out.add(state.addByte(position));
        }
    }

    /**
     * Handles a two-byte pair starting at position as one punctuation code, or as its separate
     * bytes.
     */
    private static void addBinaryTransitions(EncoderState state, int position, int code, Collection out) {
        EncoderState next = state.endBinary(position);
        out.add(next.switchMode(MODE_PUNCT, code));
        if (state.getMode() != MODE_PUNCT) {
            out.add(next.shiftMode(MODE_PUNCT, code));
        }
        // For ". " and ", ", 16 - code gives the DIGIT codes 13 and 12 used for '.' and ',',
        // followed by DIGIT code 1 for the space.
        if (code == 3 || code == 4) {
            out.add(next.switchMode(MODE_DIGIT, 16 - code)
                    .switchMode(MODE_DIGIT, 1));
        }
        // An open run can simply absorb both bytes of the pair.
        if (state.getBinaryLen() > 0) {
            out.add(state.addByte(position).addByte(position + 1));
        }
    }

    private Collection stepChars(Iterable states, int position) {
        Collection result = new LinkedList();
        for (Iterator i = states.iterator(); i.hasNext(); ) {
            EncoderState st = (EncoderState) i.next();
            addCharTransitions(st, position, result);
        }
        return pruneDominated(result);
    }

    private static Collection stepBinary(Iterable states, int position, int code) {
        Collection result = new LinkedList();
        for (Iterator i = states.iterator(); i.hasNext(); ) {
            EncoderState st = (EncoderState) i.next();
            addBinaryTransitions(st, position, code, result);
        }
        return pruneDominated(result);
    }

    public BitWriter encode() {
        // Every encoding begins from one state in UPPER mode with zero cost.
        Collection states = Collections.singletonList(EncoderState.INITIAL);
        for (int position = 0; position < data.length; ) {
            byte nextChar = 0;
            // At the last position there is no following byte, so nextChar stays 0 and no pair can
            // match.
            if (position + 1 < data.length) {
                nextChar = data[position + 1];
            }

            int code = 0;
            // Only these four two-byte pairs get a pair code; a code of 0 means the byte is
            // handled alone.
            switch (data[position]) {
                case '.':
                    if (nextChar == ' ') {
                        code = 3;
                    }
                    break;
                case ',':
                    if (nextChar == ' ') {
                        code =4;
                    }
                    break;
                case '\r':
                    if (nextChar == '\n') {
                        code =2;
                    }
                    break;
                case ':':
                    if (nextChar == ' ') {
                        code =5;
                    }
                    break;
            }

            if (code > 0) {
                states = stepBinary(states, position, code);
                // A pair consumes two positions, so the index advances once here and once more
                // below.
                position++;
            } else {
                states = stepChars(states, position);
            }
            position++;
        }
        // Subtracting bit counts is enough for ordering because counts stay far below the int
        // range.
        EncoderState best = (EncoderState) Collections.min(states, new Comparator() {
            public int compareStates(EncoderState o1, EncoderState o2) {
                return o1.getBits() - o2.getBits();
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareStates((EncoderState) o1, (EncoderState) o2);
            }
        });
        return best.toBits(data);
    }

    private static final int[][] CHAR_MAP;

    // Shift codes between modes; -1 where no shift exists.
    static final int[][] LATCH_TABLE;
    static {
        // Columns are unsigned byte values; any entry left at 0 means the character is not in that
        // mode.
        CHAR_MAP = new int[5][256];
        CHAR_MAP[MODE_UPPER][' '] = 1;
        // Letters run from code 2 ('A' or 'a') to 27 ('Z' or 'z'), after the space at code 1.
        for (int c = 'A'; c <= 'Z'; c++) {
            CHAR_MAP[MODE_UPPER][c] = c - 'A' + 2;
        }
        CHAR_MAP[MODE_LOWER][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) {
            CHAR_MAP[MODE_LOWER][c] = c - 'a' + 2;
        }
        CHAR_MAP[MODE_DIGIT][' '] = 1;
        // Digits take codes 2 to 11, leaving 12 and 13 for ',' and '.'.
        for (int c = '0'; c <= '9'; c++) {
            CHAR_MAP[MODE_DIGIT][c] = c - '0' + 2;
        }
        CHAR_MAP[MODE_DIGIT][','] = 12;
        CHAR_MAP[MODE_DIGIT]['.'] = 13;

        int[] mixedTable = {
                '\0', ' ', '\1', '\2', '\3', '\4', '\5', '\6', '\7', '\b', '\t', '\n',
                '\13', '\f', '\r', '\33', '\34', '\35', '\36', '\37', '@', '\\', '^',
                '_', '`', '|', '~', '\177'
        };
        // In MIXED mode a character's index in mixedTable is its code.
        for (int i = 0; i < mixedTable.length; i++) {
            CHAR_MAP[MODE_MIXED][mixedTable[i]] = i;
        }

        int[] punctTable = {
                '\0', '\r', '\0', '\0', '\0', '\0', '!', '\'', '#', '$', '%', '&', '\'',
                '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?',
                '[', ']', '{', '}'
        };
        // In PUNCT mode the index is the code too; zero entries are skipped, so those codes map no
        // character.
        for (int i = 0; i < punctTable.length; i++) {
            if (punctTable[i] > 0) {
                CHAR_MAP[MODE_PUNCT][punctTable[i]] = i;
            }
        }

        // Every entry starts at -1, so only the pairs set below allow a shift in shiftMode.
        LATCH_TABLE = new int[6][6];

        for (int i = 0; i < LATCH_TABLE.length; i++) {
            Arrays.fill(LATCH_TABLE[i], -1);
        }
        LATCH_TABLE[MODE_UPPER][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_LOWER][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_LOWER][MODE_UPPER] = 28;
        LATCH_TABLE[MODE_MIXED][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_DIGIT][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_DIGIT][MODE_UPPER] = 15;
    }

}
