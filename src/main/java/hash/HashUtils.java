/*
 * Gives a static helper that returns a Hashable's own hash() result.
 */
package hash;

import com.yandex.div.data.Hashable;

public abstract class HashUtils {
    public static int hashOf(Hashable value) {
        return value.hash();
    }
}
