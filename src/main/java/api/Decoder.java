/*
 * Marks a decoder type as a SimpleCallback and adds no members of its own.
 */
package api;

import app.network.SimpleCallback;

public interface Decoder extends SimpleCallback {
}
