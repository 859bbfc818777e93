/*
 * Declares nothing beyond SimpleCallback; it only gives that callback a separate type.
 */
package abtest;

import app.network.SimpleCallback;

public interface AbTestDataListener extends SimpleCallback {
}
