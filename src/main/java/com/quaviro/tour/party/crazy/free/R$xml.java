/*
 * Integer IDs of the app's XML resources for backup rules and network security configuration.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$xml {
    private R$xml() {
    }

    public static int backup_rule = 2132148226;
    public static int network_security_config = 2132148230;
}
