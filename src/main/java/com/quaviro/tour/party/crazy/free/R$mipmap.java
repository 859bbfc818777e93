/*
 * Integer IDs of the launcher icon resources, in plain, foreground and round forms.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
}
