/*
 * Tracks device connectivity as an int code in a shared static field and reports changes to the
 * native Cocos2d-x side. On API 24 and up, init registers a default-network callback. Below that,
 * init only builds a broadcast receiver, and startListener registers it for connectivity
 * broadcasts. A callback or broadcast reading notifies native code only if the state had already
 * been set before it. onNetWorkStatusChanged then posts an on or off call to the GL thread.
 * initNetwork takes a one-off synchronous reading without notifying, and onDestroy unregisters
 * whichever listener init prepared.
 */
package com.es.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class NetworkService {
    /**
     * Connectivity code: -1 means no reading yet, 0 means no network, 1 means Wi-Fi, unmetered or
     * any other connected type, and 2 means mobile or metered. It is written from callback threads
     * and read later inside the GL-thread lambda.
     */
    static int networkState = -1;

    private volatile static NetworkService mSingleton = null;
    private ConnectivityManager manager;
    private ConnectivityManager.NetworkCallback mCallback;
    private BroadcastReceiver mReceiver;

    private NetworkService() {

    }

    /**
     * Creates the single instance lazily under the class lock and calls init on it. The first call
     * therefore also registers the API 24+ network callback.
     */
    public static NetworkService getInstance() {
        if (mSingleton == null) {
            synchronized (NetworkService.class) {
                if (mSingleton == null) {
					mSingleton = new NetworkService();
					mSingleton.init();
                }
            }
        }
        return mSingleton;
    }

    public static int getNetWorkState() {
        return networkState;
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager = (ConnectivityManager) PackageReflection.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            mCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Captured before the new value is stored. A first reading from -1 is stored
                    // without notifying, and a later reading notifies even when the code is
                    // unchanged, e.g. 1 followed by 1 again.
                    boolean changed = (networkState != -1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Only meteredness of the active network is checked, e.g. a metered
                        // cellular link gives 2 and an unmetered one gives 1.
                        networkState = manager.isActiveNetworkMetered() ? 2 : 1;
                    }
                    if (changed)
                        onNetWorkStatusChanged();
                    Log.d("NetworkService", "networkState = " + networkState);
                    Log.d("NetworkService", "注册，网络可用");
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    boolean changed = (networkState != -1);
                    // Loss of the default network always maps to 0, which makes the posted
                    // notification call the native off hook.
                    networkState = 0;
                    if (changed)
                        onNetWorkStatusChanged();
                    Log.d("NetworkService", "注册，网络不可用");
                }
            };
            // Registration happens inside init, so on this path updates arrive without calling
            // startListener.
            manager.registerDefaultNetworkCallback(mCallback);
        } else {
            // Below API 24 the receiver is only created here; it receives nothing until
            // startListener registers it.
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        checkNetworkState();
                        Log.d("NetworkService", "网络状态发生变化");
                    }
                }
            };

        }
    }

    /**
     * Re-reads the active network through legacy NetworkInfo. Wi-Fi gives 1, mobile gives 2, any
     * other available type (e.g. Ethernet) gives 1, and no active or unavailable network gives 0.
     */
    private void checkNetworkState() {
        Log.d("NetworkService", "checkNetworkState");
        ConnectivityManager manager = (ConnectivityManager) PackageReflection.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean changed = (networkState != -1);
        Log.d("NetworkService", "networkstate = " + networkState);
        if (manager == null) {
            networkState = 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            int netType = info.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                networkState = 1;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                networkState = 2;
            } else {
                networkState = 1;
            }

            if (changed)
                onNetWorkStatusChanged();

        } else {
            //no network
            networkState = 0;
            if (changed)
                onNetWorkStatusChanged();
        }
        Log.d("NetworkService", "after networkstate = " + networkState);
    }

    /**
     * Both native hooks drop the event when the Cocos2d-x activity context is null.
     */
    public static void _nativeOnNetworkOFF() {
        Context  context = Cocos2dxActivity.getContext();
        if(context == null) {
            return;
        }
        JNIBridge.nativeOnNetworkOFF();
    }
    public static void _nativeOnNetworkON(int state) {
        Context  context = Cocos2dxActivity.getContext();
        if(context == null) {
            return;
        }
        JNIBridge.nativeOnNetworkON(state);
    }
    /**
     * The lambda reads networkState when it runs, not when it is posted, so two quick changes can
     * both report the latest value. A NullPointerException thrown while posting is swallowed, and
     * that notification is lost.
     */
    private static void onNetWorkStatusChanged() {
        // notify the native side on the GL thread
        try {
            Cocos2dxHelper.runOnGLThread(() -> {
                int state = networkState;
                if (state == 0) {
                    _nativeOnNetworkOFF();
                    Log.d("NetworkService", "nativeOnNetworkOFF");//onNetworkOFF
                } else {
                    _nativeOnNetworkON(state);
                    Log.d("NetworkService", "nativeOnNetworkOn");//onNetworkON
                }
            });
        }catch (NullPointerException e){
        }
    }

    /**
     * Uses the same API-level check as init to undo the matching listener; the callback path logs
     * failures instead of throwing.
     */
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                manager.unregisterNetworkCallback(mCallback);
            } catch (Exception e) {
                Log.e("NetworkService", e.toString());
            }
        } else {
            Context context = PackageReflection.getApplication();
            if (context == null) {
                return;
            }
            context.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Registers mReceiver for legacy connectivity broadcasts; only init's pre-API-24 branch
     * creates that receiver.
     */
    public void startListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        PackageReflection.getApplication().registerReceiver(mReceiver, filter);
    }

    /**
     * Uses the same type mapping as checkNetworkState, but reads through the activity's
     * application context. It stores and returns the code without notifying native code, e.g. on
     * mobile data it returns 2.
     */
    public static int initNetwork() {
        Context context = Cocos2dxHelper.getActivity().getApplicationContext();
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            networkState = 0;
            return 0;
        }
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
            int netType = mNetworkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                networkState = 1;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                networkState = 2;
            } else {
                networkState = 1;
            }
            return networkState;
        } else {
            //no network
            networkState = 0;
            return 0;
        }
    }
}
