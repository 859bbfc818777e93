/*
 * Immutable search state for the encoder: the tail Edge of the output built so far, the current
 * mode, the length of any open binary run and a running bit cost. Each transition method returns a
 * new state whose edge extends the old chain, so many states can share earlier edges. TextEncoder
 * grows sets of these states one input position at a time, drops dominated ones and finally calls
 * toBits on the cheapest one, which replays its edge chain in order.
 */
package encoding;

import static encoding.TextEncoder.MODE_DIGIT;
import static encoding.TextEncoder.MODE_NAMES;
import static encoding.TextEncoder.MODE_PUNCT;
import static encoding.TextEncoder.MODE_UPPER;
import static encoding.TextEncoder.TRANSITION_COST;

import bits.BitWriter;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

final class EncoderState {

    static final EncoderState INITIAL = new EncoderState(Edge.EMPTY, MODE_UPPER, 0, 0);

    private final Edge edge;

    private final int mode;

    private final int binaryLen;

    private final int bits;

    private EncoderState(Edge edge, int mode, int binaryLen, int bits) {
        this.edge = edge;
        this.mode = mode;
        this.binaryLen = binaryLen;
        this.bits = bits;
    }

    EncoderState addByte(int pos) {
        Edge edge = this.edge;
        int bits = this.bits;
        int mode = this.mode;
        // A raw byte cannot follow PUNCT or DIGIT directly, so the state first latches to UPPER
        // and pays that latch's bit length from the high half of TRANSITION_COST.
        if (mode == MODE_PUNCT || mode == MODE_DIGIT) {
            int cost = TRANSITION_COST[mode][MODE_UPPER];
            edge = edge.addBits(0xFFFF & cost, cost >> 0x10);
            bits += cost >> 0x10;
            mode = MODE_UPPER;
        }
        // Cost depends on the byte's place in the run: the 1st and 32nd bytes cost 18 bits, the
        // 63rd costs 9, and every other byte costs 8.
        int bitCount = 8;
        if (binaryLen == 0 || binaryLen == 31) {
            bitCount = 18;
        } else if (binaryLen == 62) {
            bitCount = 9;
        }
        EncoderState result = new EncoderState(edge, mode, binaryLen + 1, bits + bitCount);
        // A run is closed once it reaches 2078 bytes; pos + 1 marks the end just after the current
        // byte, so the next byte starts a fresh run.
        if (result.binaryLen == 2047 + 31) {
            return result.endBinary(pos + 1);
        } else {
            return result;
        }
    }

    EncoderState endBinary(int position) {
        // With no open run there is nothing to close, and the same instance is returned.
        if (binaryLen == 0) {
            return this;
        }
        // The run ends just before position, so it starts binaryLen bytes earlier: with binaryLen
        // 3 at position 10, the run covers bytes 7 to 9.
        Edge newEdge = edge.addBinaryRun(position - binaryLen, binaryLen);
        return new EncoderState(newEdge, mode, 0, bits);
    }

    int getBinaryLen() {
        return binaryLen;
    }

    int getBits() {
        return bits;
    }

    int getMode() {
        return mode;
    }

    boolean dominates(EncoderState other) {
        // This state wins if, even after paying to latch into the other's mode, it costs no more
        // bits than the other. An open run on the other side that this state does not match (none
        // here, or a longer one) adds a 10-bit allowance, since closing or extending runs changes
        // later costs.
        int bits = this.bits + (TRANSITION_COST[mode][other.mode] >> 16);
        if (other.binaryLen > 0 && (binaryLen == 0 || binaryLen > other.binaryLen)) {
            bits += 10;
        }
        return bits <= other.bits;
    }

    EncoderState switchMode(int newMode, int value) {
        Edge edge = this.edge;
        int bits = this.bits;
        int mode = this.mode;
        if (newMode != mode) {
            int cost = TRANSITION_COST[mode][newMode];
            edge = edge.addBits(0xFFFF & cost, cost >> 0x10);
            bits += cost >> 0x10;
        }

        // The character code is 4 bits wide in DIGIT mode and 5 bits in every other mode; the
        // returned state has no open binary run, so callers pass a state already closed with
        // endBinary.
        int bitCount = (newMode == MODE_DIGIT) ? 4 : 5;
        edge = edge.addBits(value, bitCount);
        return new EncoderState(edge, newMode, 0, bits + bitCount);
    }

    EncoderState shiftMode(int newMode, int value) {
        // The shift code is written in the width of the current mode, then the character in 5
        // bits; the mode stays unchanged afterwards because a shift covers only one character.
        int bitCount = (mode == MODE_DIGIT) ? 4 : 5;
        Edge edge = this.edge.addBits(
                        TextEncoder.LATCH_TABLE[mode][newMode], bitCount)
                .addBits(value, 5);
        return new EncoderState(edge, mode, 0, bits + bitCount + 5);
    }

    BitWriter toBits(byte[] data) {
        Deque edges = new LinkedList();
        // Closing any trailing run at data.length first makes its bytes part of the chain; walking
        // prev links yields edges newest-first, so addFirst restores output order.
        for (Edge edge = endBinary(data.length).edge; edge != null; edge = edge.getPrev()) {
            edges.addFirst(edge);
        }
        BitWriter writer = new BitWriter();
        for (Iterator i = edges.iterator(); i.hasNext(); ) {
            Edge edge = (Edge) i.next();
            edge.write(writer, data);
        }
        return writer;
    }

    public String toString() {
        return String.format("%s bits=%d bytes=%d", MODE_NAMES[mode], bits, binaryLen);
    }
}
