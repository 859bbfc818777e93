/*
 * Integer IDs of the app's drawable resources, covering the launcher background and the splash
 * images.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$drawable {
    private R$drawable() {
    }

    public static int ic_launcher_background = 2131231346;
    public static int splash = 2131231723;
    public static int splash_icon = 2131231724;
}
