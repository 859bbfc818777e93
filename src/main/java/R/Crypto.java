/*
 * Turns a string into keyed, salted cipher text. encodeWithKey Base64-encodes the UTF-8 bytes, and
 * authCodeCore derives sub-keys from MD5 hex digests of the key joined with
 * SettingsCache.authKeySuffix. It then prepends a zero field and a 16-character check of the
 * input, XORs everything with an RC4-style keystream, and returns a new four-character prefix
 * followed by the Base64 of the result. The DECODE branch of authCodeCore reverses these steps and
 * verifies the check.
 */
package R;

import android.util.Base64;

import app.settings.SettingsCache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Crypto {
    private static long currentTime() {
        return System.currentTimeMillis();
    }

    private static String hashLong(long value) {
        return hashHex(String.valueOf(value));
    }

    private static String decodeBase64(String value) {
        String data = null;
        try {
            data = new String(Base64Codec.decode(value));
        } catch (Exception e) {
            return e.getMessage();
        }
        return data;
    }

    /**
     * A positive start slices from that index; zero or below counts back from the end, so -4 keeps
     * the last four characters and 0 returns an empty string.
     */
    private static String substringFrom(String s, int start) {
        if (start > 0) {
            return s.substring(start);
        } else {
            int l = s.length();
            return s.substring(l + start);
        }
    }

    private static String substringLen(
            String source, int start, int length) {
        return source.substring(start, start + length);
    }

    /**
     * Left-pads the number with zeros and keeps the last ten characters: 12345 becomes
     * "0000012345", and 0 becomes ten zeros.
     */
    private static String lastTenDigits(String key, long currentTime) {
        String time = "0000000000" + currentTime;
        int end = time.length();
        return time.substring(end - 10);
    }

    private static String authCode(String string, String operation, String key) {
        return authCodeCore(string, operation, key, 0);
    }

    private static String authCodeCore(String string, String operation, String key, int expiry) {

        // hashHex yields 32 lowercase hex characters, so both 16-character halves below are in
        // range.
        key = hashHex(key);
        String keya = hashHex(substringLen(key, 0, 16));
        String keyb = hashHex(substringLen(key, 16, 16));
        String keyc;

        // The last four hex digits of the MD5 of the current millisecond time, so repeated encodes
        // of the same text use different keystreams.
        String StrCode = substringFrom(hashLong(currentTime()), -4);
        // 解码时沿用密文前 4 位作为动态密钥，编码时改用新生成的 4 位
        keyc = operation.equals("DECODE") ? substringLen(string, 0, 4) : StrCode;

        // 64 characters: keya followed by a digest that mixes in the four-character prefix.
        String cryptkey = keya + hashHex(keya + keyc);
        int key_length = cryptkey.length();
        String source = string;
        string = operation.equals("DECODE") ? decodeBase64(substringFrom(string, 4)) : string;

        // Encoded plaintext is ten zeros, then 16 check characters from the MD5 of the input plus
        // keyb, then the input itself; decode tests both fields.
        string = operation.equals("DECODE") ? string : lastTenDigits("", 0)
                + substringLen(hashHex(source + keyb), 0, 16)
                + source;

        int string_length = string.length();

        StringBuffer result = new StringBuffer();

        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        // The 64-character key is repeated cyclically to fill 256 slots, and the RC4 key schedule
        // then permutes box with it.
        int[] rndKey = new int[256];
        for (int i = 0; i <= 255; i++) {
            rndKey[i] = ((int) cryptkey.charAt(i % key_length));
        }

        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + box[i] + rndKey[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        int i = 0, j1 = 0;
        // Each character is XORed with one keystream byte, which changes only its low eight bits.
        for (int m = 0; m < string_length; m++) {
            i = (i + 1) % 256;
            j1 = ((j1 + box[i]) % 256);
            int tmp = box[i];
            box[i] = box[j1];
            box[j1] = tmp;
            result.append((char) (((int) string.charAt(m)) ^ box[(box[i] + box[j1]) % 256]));
        }
        if (operation.equals("DECODE")) {
            String sss = result.substring(0, result.length());

            // Integer.parseInt throws if the first ten characters are not digits; otherwise a
            // wrong key or altered text makes the method return an empty string.
            if (Integer.parseInt(substringLen(sss.toString(), 0, 10)) == 0
                    && substringLen(sss, 10, 16).equals(
                    substringLen(hashHex(substringFrom(sss, 26)
                            + keyb), 0, 16))) {
                return substringFrom(sss, 26);
            } else {
                return "";
            }
        } else {
            return keyc + encodeBase64(result.toString());
        }

    }

    /**
     * Masks each byte with 0xFF so negative bytes show as 80–ff, and pads single digits, giving
     * two lowercase hex characters per byte.
     */
    private static String toHex(byte[] buff) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buff.length; i++) {
            String s = Integer.toHexString(buff[i] & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
                sb.append(s);
            } else {
                sb.append(s);
            }
        }
        return sb.toString();

    }

    public static String encode(String str) {
        return encodeWithKey(str, SettingsCache.authKey);
    }

    /**
     * Returns the MD5 of the bytes in the platform default charset as 32 hex characters, or null
     * if MD5 is unavailable.
     */
    public static String hashHex(String text) {

        MessageDigest msgDigest = null;

        try {
            msgDigest = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return toHex(msgDigest.digest(text.getBytes()));

    }

    private static String encodeBase64(String str) {
        String data = null;
        try {

            data = new String(Base64Codec.encode(str.getBytes()));
        } catch (Throwable e) {
            data = null;
        }
        return data;
    }

    /**
     * Any failure, including a null str, is caught and yields null.
     */
    public static String encodeWithKey(String str, String key) {
        String data = null;
        String s = null;
        try {
            s = Base64.encodeToString(str.getBytes("utf-8"), Base64.DEFAULT);
            data = authCode(s, "ENCODE", key
                    + SettingsCache.authKeySuffix);
        } catch (Throwable e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
