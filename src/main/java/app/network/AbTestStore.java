/*
 * Holds a shared A/B label string that UserDataManager updates from data responses.
 */
package app.network;

public abstract class AbTestStore {

    public static String abTest = "";
}
