/*
 * Subtype of LazyFactory that declares no members of its own.
 */
package lazy;

public abstract class SafeLazy extends LazyFactory {
}
