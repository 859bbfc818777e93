/*
 * Reports the debug flag, which is fixed at false.
 */
package check;

public abstract class DebugSwitch {

    public static boolean isEnabled() {
        return false;
    }
}
