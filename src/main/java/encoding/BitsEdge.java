/*
 * An Edge that emits a fixed bit pattern: it stores a value and a bit width as shorts and writes
 * them unchanged through BitWriter.writeBits, without reading the data array.
 */
package encoding;

import bits.BitWriter;

final class BitsEdge extends Edge {

    private final short value;

    private final short bitCount;

    BitsEdge(Edge next, int value, int bitCount) {
        super(next);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    void write(BitWriter output, byte[] data) {
        output.writeBits(value, bitCount);
    }

    @Override
    public String toString() {
        return '<' + Integer.toBinaryString(value & ((1 << bitCount) - 1) | (1 << bitCount) | (1 << bitCount))
                .substring(1) + '>';
    }
}
