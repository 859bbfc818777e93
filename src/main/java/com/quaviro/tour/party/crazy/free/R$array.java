/*
 * Integer IDs of the app's array resources; code refers to each resource through its field name
 * rather than through the number itself.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$array {
    private R$array() {
    }

    public static int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
    public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
    public static int com_google_firebase_crashlytics_build_ids_lib = 2130903042;
    public static int push_tips = 2130903044;
}
