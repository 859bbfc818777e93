/*
 * Exposes a held value and whether that value has been produced yet.
 */
package lazy;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
