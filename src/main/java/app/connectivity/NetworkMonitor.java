/*
 * One shared receiver for connectivity broadcasts. register records the current state and
 * subscribes. Each broadcast then recomputes availability and, only when it has flipped, calls
 * every listener with the new and old values.
 */
package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.util.DeviceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches connectivity and tells its listeners when it changes.
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static final NetworkMonitor instance = new NetworkMonitor();
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch; the running loop
     * works on a snapshot.
     */
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;
    private boolean available;

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void register(Context context) {
        // Recorded before registering, so the sticky broadcast delivered on registration notifies
        // no one unless the state has already changed.
        available = DeviceInfo.isNetworkAvailable(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void addListener(NetworkListener listener) {
        // Checks by equals, so adding the same listener twice still yields one call per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean previous = available;
        available = DeviceInfo.isNetworkAvailable(context);
        // For example, available is true and a broadcast finds no network: listeners get (false,
        // true), and a second such broadcast calls no one.
        if (available != previous) {
            for (NetworkListener listener : listeners) {
                listener.onNetworkChanged(available, previous);
            }
        }
    }
}
