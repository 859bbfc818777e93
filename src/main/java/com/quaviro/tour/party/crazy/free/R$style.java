/*
 * Holds the integer ID of the splash theme style resource.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$style {
    private R$style() {
    }

    public static int Theme_App_Splash = 2132017801;
}
