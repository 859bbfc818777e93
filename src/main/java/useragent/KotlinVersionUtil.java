/*
 * Returns the Kotlin runtime version string, or null when the Kotlin classes cannot be loaded.
 */
package useragent;

import kotlin.KotlinVersion;

public abstract class KotlinVersionUtil {
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {

            return null;
        }
    }
}
