/*
 * Edges form a backward-linked chain of output steps: each factory method wraps the current edge
 * as prev, EMPTY with a null prev ends the chain, and each subclass writes its own bits.
 */
package encoding;

import bits.BitWriter;

abstract class Edge {

    static final Edge EMPTY = new BitsEdge(null, 0, 0);

    private final Edge prev;

    Edge(Edge prev) {
        this.prev = prev;
    }

    final Edge addBits(int value, int bitCount) {
        return new BitsEdge(this, value, bitCount);
    }

    final Edge addBinaryRun(int start, int byteCount) {
        return new BinaryEdge(this, start, byteCount);
    }

    final Edge getPrev() {
        return prev;
    }

    abstract void write(BitWriter output, byte[] data);
}
