/*
 * Marker type: pay-layer data listeners take SimpleCallback's methods and add none.
 */
package paylayer;

import app.network.SimpleCallback;

public interface PayLayerDataListener extends SimpleCallback {
}
