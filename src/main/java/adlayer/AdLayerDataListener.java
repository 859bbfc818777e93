/*
 * Adds no members to SimpleCallback; it is only a distinct type for that callback.
 */
package adlayer;

import app.network.SimpleCallback;

public interface AdLayerDataListener extends SimpleCallback {
}
