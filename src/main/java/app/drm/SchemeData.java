/*
 * Holds final references to a scheme UUID, its byte data and a secure-decryption flag, plus a
 * static device check.
 */
package app.drm;

import R1.N_2;

import f1.b_2;

import java.util.UUID;

public final class SchemeData implements b_2 {
    /**
     * Computed once at class load; it is true only for one fixed N_2.c string paired with either
     * of two fixed N_2.d strings.
     */
    public static final boolean isAmazonFireTv = "Amazon".equals(N_2.c)
            && ("AFTM".equals(N_2.d) || "AFTB".equals(N_2.d));

    public final byte[] data;
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    public SchemeData(UUID uuid, byte[] data, boolean requiresSecureDecryption) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecryption = requiresSecureDecryption;
    }
}
