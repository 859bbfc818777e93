/*
 * Adds no members to SimpleCallback.
 */
package deeplink;

import app.network.SimpleCallback;

public interface DlLayerDataListener extends SimpleCallback {
}
