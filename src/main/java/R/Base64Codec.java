/*
 * Converts between bytes and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and '/'
 * with '=' padding. The static initializer builds encodeTable and its inverse decodeTable once,
 * and both encode and decode index them. encode emits four characters for every three input bytes
 * and pads the tail, with no line breaks. decode first compacts whitespace out in place, then
 * checks every character and the padding shape, and returns null rather than throwing on malformed
 * input.
 */
package R;

abstract class Base64Codec
{
    /**
     * Maps a 6-bit value 0–63 to its alphabet character.
     */
    private static final char[] encodeTable;
    /**
     * Indexed by character codes below 128; holds the 6-bit value of each alphabet character and
     * -1 for every other character, including '='.
     */
    private static final byte[] decodeTable;

    /**
     * Moves non-whitespace characters toward the front of the same array and returns how many were
     * kept; characters past that count are stale and must be ignored. A null array yields 0.
     */
    private static int stripWhitespace(final char[] array) {
        int i = 0;
        if (array == null) {
            return 0;
        }
        final int length = array.length;
        int j = 0;
        while (i < length) {
            if (!isWhitespace(array[i])) {
                array[j] = array[i];
                ++j;
            }
            ++i;
        }
        return j;
    }

    /**
     * Returns null for null input and "" for an empty array. The output length rounds the bit
     * count up to whole 24-bit groups: 5 bytes is 40 bits, one full group plus 16 leftover bits,
     * so 8 characters.
     */
    protected static String encode(final byte[] array) {
        if (array == null) {
            return null;
        }
        final int n = array.length * 8;
        if (n == 0) {
            return "";
        }
        // The leftover bit count can only be 0, 8 or 16, and it selects which tail branch runs
        // below.
        final int n2 = n % 24;
        final int n3 = n / 24;
        final char[] array2 = new char[(n2 != 0) ? ((n3 + 1) * 4) : (n3 * 4)];
        int i = 0;
        int n4;
        int n5;
        // Each pass splits three bytes into four 6-bit indexes; for "Man" (77, 97, 110) they are
        // 19, 22, 5 and 46, giving "TWFu".
        for (n4 = n5 = 0; n5 < n3; ++n5) {
            byte b = array[n4];
            byte b2 = array[n4 + 1];
            final byte b3 = array[n4 + 2];
            final byte b4 = (byte)(b2 & 0xF);
            final byte b5 = (byte)(b & 0x3);
            byte b6 = (byte)(b >> 2);
            // Java's >> sign-extends negative bytes, so the XOR clears the copied-in high bits:
            // 0xFF >> 2 stays 0xFF, and XOR with 0xC0 leaves 63.
            if ((b & 0xFFFFFF80) != 0x0) {
                b6 ^= (byte)192;
            }
            b = (byte)(b2 >> 4);
            if ((b2 & 0xFFFFFF80) != 0x0) {
                b ^= (byte)240;
            }
            // The same correction for the top two bits of the third byte; after the XOR with 0xFC
            // and the byte cast, only values 0–3 remain.
            b2 = (byte)((b3 & 0xFFFFFF80) == 0x0 ? (b3 >> 6) : (b3 >> 6 ^ 0xFC));
            array2[i] = Base64Codec.encodeTable[b6];
            array2[i + 1] = Base64Codec.encodeTable[b | b5 << 4];
            array2[i + 2] = Base64Codec.encodeTable[b4 << 2 | b2];
            array2[i + 3] = Base64Codec.encodeTable[b3 & 0x3F];
            i += 4;
            n4 += 3;
        }
        // One byte is left: two characters carry its 8 bits, the second padded with four zero
        // bits, followed by two '='.
        if (n2 == 8) {
            final byte b7 = array[n4];
            final byte b8 = (byte)(b7 & 0x3);
            byte b9 = (byte)(b7 >> 2);
            if ((b7 & 0xFFFFFF80) != 0x0) {
                b9 ^= (byte)192;
            }
            array2[i] = Base64Codec.encodeTable[b9];
            array2[i + 1] = Base64Codec.encodeTable[b8 << 4];
            array2[i + 2] = '=';
            array2[i + 3] = '=';
        }
        else if (n2 == 16) {
            // Two bytes are left: three characters carry the 16 bits plus two zero bits, followed
            // by one '='.
            final byte b10 = array[n4];
            final byte b11 = array[n4 + 1];
            final byte b12 = (byte)(b11 & 0xF);
            final byte b13 = (byte)(b10 & 0x3);
            byte b14 = (byte)(b10 >> 2);
            if ((b10 & 0xFFFFFF80) != 0x0) {
                b14 ^= (byte)192;
            }
            byte b15 = (byte)(b11 >> 4);
            if ((b11 & 0xFFFFFF80) != 0x0) {
                b15 ^= (byte)240;
            }
            array2[i] = Base64Codec.encodeTable[b14];
            array2[i + 1] = Base64Codec.encodeTable[b15 | b13 << 4];
            array2[i + 2] = Base64Codec.encodeTable[b12 << 2];
            array2[i + 3] = '=';
        }
        return new String(array2);
    }

    /**
     * The range check keeps the table index within its 128 entries; '=' fails here because its
     * entry is -1.
     */
    private static boolean isBase64Char(final char c) {
        return c < '\u0080' && Base64Codec.decodeTable[c] != -1;
    }

    /**
     * Returns null for null input, for a whitespace-stripped length that is not a multiple of
     * four, and for a bad character or padding shape; input that is empty after stripping gives an
     * empty array.
     */
    protected static byte[] decode(final String s) {
        if (s == null) {
            return null;
        }
        // toCharArray returns a new array, so compacting it in place leaves the caller's string
        // untouched.
        final char[] charArray = s.toCharArray();
        final int stripWhitespace = stripWhitespace(charArray);
        if (stripWhitespace % 4 != 0) {
            return null;
        }
        final int n = stripWhitespace / 4;
        if (n == 0) {
            return new byte[0];
        }
        // Sized for the case with no padding; the padded branches below copy into a shorter array.
        final byte[] array = new byte[n * 3];
        int i = 0;
        int j = 0;
        int n2 = 0;
        // Every quad except the last must be four alphabet characters, so '=' anywhere before the
        // final quad makes the result null.
        while (i < n - 1) {
            final char c = charArray[j];
            if (!isBase64Char(c)) {
                return null;
            }
            final char c2 = charArray[j + 1];
            if (!isBase64Char(c2)) {
                return null;
            }
            final char c3 = charArray[j + 2];
            if (!isBase64Char(c3)) {
                return null;
            }
            final char c4 = charArray[j + 3];
            if (!isBase64Char(c4)) {
                return null;
            }
            final byte b = Base64Codec.decodeTable[c];
            final byte b2 = Base64Codec.decodeTable[c2];
            final byte b3 = Base64Codec.decodeTable[c3];
            final byte b4 = Base64Codec.decodeTable[c4];
            // Table values are 0–63, so these shifts never see a sign bit; the byte cast drops the
            // bits above the low eight.
            array[n2] = (byte)(b << 2 | b2 >> 4);
            array[n2 + 1] = (byte)((b2 & 0xF) << 4 | ((b3 >= 0) ? (b3 >> 2 & 0xF) : 0));
            array[n2 + 2] = (byte)((b3 >= 0) ? (b3 << 6 | b4) : 0);
            ++i;
            j += 4;
            n2 += 3;
        }
        final char c5 = charArray[j];
        if (!isBase64Char(c5)) {
            return null;
        }
        final char c6 = charArray[j + 1];
        if (!isBase64Char(c6)) {
            return null;
        }
        final byte b5 = Base64Codec.decodeTable[c5];
        final byte b6 = Base64Codec.decodeTable[c6];
        final char c7 = charArray[j + 2];
        final char c8 = charArray[j + 3];
        // A final quad with no padding yields three more bytes.
        if (isBase64Char(c7) && isBase64Char(c8)) {
            final byte b7 = Base64Codec.decodeTable[c7];
            final byte b8 = Base64Codec.decodeTable[c8];
            array[n2++] = (byte)(b5 << 2 | b6 >> 4);
            array[n2++] = (byte)((b6 & 0xF) << 4 | (b7 >> 2 & 0xF));
            array[n2++] = (byte)(b8 | b7 << 6);
            return array;
        }
        // A "xx==" tail yields one byte and requires the unused low four bits of the second
        // character to be zero: "TQ==" gives 19<<2 | 16>>4 = 77, while "TR==" is rejected.
        if (isPadding(c7) && isPadding(c8)) {
            if ((b6 & 0xF) != 0x0) {
                return null;
            }
            // Here n2 equals 3*i, so the copied prefix ends exactly where the tail byte goes.
            final byte[] array2 = new byte[3 * i + 1];
            System.arraycopy(array, 0, array2, 0, 3 * i);
            array2[n2] = (byte)(b5 << 2 | b6 >> 4);
            return array2;
        }
        else {
            // Getting past this check needs a non-'=' third character and '=' as the fourth; every
            // other mix returns null.
            if (isPadding(c7) || !isPadding(c8)) {
                return null;
            }
            final byte b9 = Base64Codec.decodeTable[c7];
            // The two unused low bits of the third character must be zero; for example, "TWE="
            // decodes to 77, 97.
            if ((b9 & 0x3) != 0x0) {
                return null;
            }
            final byte[] array3 = new byte[i * 3 + 2];
            System.arraycopy(array, 0, array3, 0, 3 * i);
            array3[n2++] = (byte)(b5 << 2 | b6 >> 4);
            array3[n2] = (byte)((b9 >> 2 & 0xF) | (b6 & 0xF) << 4);
            return array3;
        }
    }

    /**
     * Only space, CR, LF and tab count here; any other control character makes decode fail.
     */
    private static boolean isWhitespace(final char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(final char c) {
        return c == '=';
    }

    static {
        // Every decode slot starts at -1, then 'A'–'Z', 'a'–'z', '0'–'9', '+' and '/' receive 0–63
        // in that order; encodeTable is filled as the exact inverse.
        decodeTable = new byte[128];
        encodeTable = new char[64];
        for (int i = 0; i < 128; ++i) {
            Base64Codec.decodeTable[i] = -1;
        }
        for (int j = 90; j >= 65; --j) {
            Base64Codec.decodeTable[j] = (byte)(j - 65);
        }
        for (int k = 122; k >= 97; --k) {
            Base64Codec.decodeTable[k] = (byte)(k - 97 + 26);
        }
        for (int l = 57; l >= 48; --l) {
            Base64Codec.decodeTable[l] = (byte)(l - 48 + 52);
        }
        Base64Codec.decodeTable[43] = 62;
        Base64Codec.decodeTable[47] = 63;
        for (int n = 0; n <= 25; ++n) {
            Base64Codec.encodeTable[n] = (char)(65 + n);
        }
        int n2 = 26;
        for (int n3 = 0; n2 <= 51; ++n2, ++n3) {
            Base64Codec.encodeTable[n2] = (char)(97 + n3);
        }
        int n4 = 52;
        for (int n5 = 0; n4 <= 61; ++n4, ++n5) {
            Base64Codec.encodeTable[n4] = (char)(48 + n5);
        }
        Base64Codec.encodeTable[62] = '+';
        Base64Codec.encodeTable[63] = '/';
    }
}
