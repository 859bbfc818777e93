/*
 * Wraps an Amazon Pinpoint analytics client behind a lazily created singleton and the plugin
 * lifecycle callbacks. initAWS must run first; until it does, every attribute, logging and submit
 * call returns without effect. Attribute and event calls post their work to the Cocos2d-x
 * activity's UI thread. The lifecycle hooks drive the Pinpoint session directly: resume and pause
 * on the matching activity events, and stop followed by a final submit on destroy.
 */
package com.es.analytis;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;

import java.util.Hashtable;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PluginAWS implements PluginMgr.PluginListener {

    /**
     * Static, so it is shared by every PluginAWS object; null means initAWS has not run, which
     * each other method uses as its guard.
     */
    private static PinpointManager analytics;

    private static PluginAWS instance;

    public static PluginAWS getInstance() {
        if (instance == null)
            instance = new PluginAWS();

        return instance;
    }

    public void initAWS(Context context) {
        // A repeated call returns here, so the authentication setup and session start happen once
        // per process.
        if (analytics != null) {
            return;
        }

        final AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        // Initialize the AWS authentication
        AWSMobileClient.getInstance().initialize(context, awsConfiguration, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {
                // The user state is only logged; creation of the Pinpoint manager below does not
                // wait for this callback.
                Log.i("INIT", userStateDetails.getUserState().toString());
            }

            @Override
            public void onError(Exception e) {
                Log.e("INIT", "Initialization error.", e);
            }
        });

        // Create the AWS Pinpoint configuration
        final PinpointConfiguration awsConfig = new PinpointConfiguration(
                context,
                AWSMobileClient.getInstance(),
                awsConfiguration);

        // Create the AWS Pinpoint analytics client
        analytics = new PinpointManager(awsConfig);
        // Start the analytics session
        analytics.getSessionClient().startSession();
    }

    /**
     * Pinpoint attaches a global attribute to every event recorded afterwards, not just the next
     * one.
     */
    public void setPluginParam(String key, String value) {
        if (analytics == null)
            return;

        // The work runs when the UI thread takes it, so from another thread this method returns
        // before the attribute is set.
        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            analytics.getAnalyticsClient().addGlobalAttribute(key, value);
        });
    }

    public void logEvent(String eventName) {
        if (analytics == null)
            return;

        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            final AnalyticsEvent event = analytics.getAnalyticsClient().createEvent(eventName);
            analytics.getAnalyticsClient().recordEvent(event);
        });
    }

    /**
     * The attribute key is the event name itself, so logEvent("level_end", "5") records event
     * level_end with attribute level_end=5.
     */
    public void logEvent(String eventName, String eventParam) {
        if (analytics == null)
            return;

        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            final AnalyticsEvent event = analytics.getAnalyticsClient().createEvent(eventName);
            event.addAttribute(eventName, eventParam);
            analytics.getAnalyticsClient().recordEvent(event);
        });
    }

    /**
     * Each table entry becomes one attribute; the table is read later on the UI thread, so its
     * contents at that moment are what get recorded.
     */
    public void logEvent(String eventName, Hashtable<String, String> eventParam) {
        if (analytics == null)
            return;

        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            final AnalyticsEvent event = analytics.getAnalyticsClient().createEvent(eventName);
            Iterator<String> it = eventParam.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                event.addAttribute(key, eventParam.get(key));
            }

            analytics.getAnalyticsClient().recordEvent(event);
        });
    }

    /**
     * recordEvent only queues events in the client; this asks it to send what has been queued.
     */
    public void submitEvents() {
        if (analytics == null)
            return;

        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            analytics.getAnalyticsClient().submitEvents();
        });
    }

    @Override
    public void onResume() {
        if (analytics != null){
            analytics.getSessionClient().resumeSession();
        }
    }

    @Override
    public void onPause() {
        if (analytics != null){
            analytics.getSessionClient().pauseSession();
        }
    }

    @Override
    public void onDestroy() {
        if (analytics != null){
            // Stopping first lets the final submit include the session stop event.
            analytics.getSessionClient().stopSession();
            analytics.getAnalyticsClient().submitEvents();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
