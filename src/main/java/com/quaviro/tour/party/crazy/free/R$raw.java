/*
 * Holds the integer ID of the single raw resource, awsconfiguration.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$raw {
    private R$raw() {
    }

    public static int awsconfiguration = 2131886081;
}
