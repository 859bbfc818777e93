/*
 * Receives connectivity flips, with the new state first and the prior one second.
 */
package app.connectivity;

public interface NetworkListener {
    void onNetworkChanged(boolean available, boolean previous);
}
