/*
 * HolaLog implementation that sends events to ALYAnalysis and AppsFlyer, login data to
 * LoginTracker and UserIdTracker, and reports to PurchaseReporter. Ads SDK start-up waits on two
 * calls that may arrive in either order. The success callback of init sets isInit, and setActivity
 * sets isSet. Each then calls initMsSDK, which goes on only when both flags are true, and a
 * successful SDK start initialises the ad module through PluginAdsSDK.
 */
package com.es.analytis;

import init.InitializationCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.sdk.ALYAppLifecyleListener;
import com.appsflyer.AppsFlyerLib;
import com.es.utils.PackageReflection;
import com.google.android.gms.tagmanager.InstallReferrerReceiver;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Hashtable;
import java.util.Map;

import login.LoginTracker;
import com.ads.sdk.SdkCore;
import purchase.PurchaseReporter;
import userid.UserIdTracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HolaLogImpl extends HolaLog {
    /**
     * Activity handed to SdkCore.init; null until setActivity runs.
     */
    private Activity activity;
    private boolean isInit;
    private boolean isSet;

    // Runs only once analytics is initialised and an activity has been set
    private void initMsSDK() {
        if (!this.isInit) {
            return;
        }
        if (!this.isSet) {
            return;
        }
        // Devices that report this system feature skip the ads SDK entirely.
        if (PackageReflection.getApplication().getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
            return;
        }
        SdkCore.init(this.activity, new InitializationCallback() {
            @Override
            public void onInitializationFail(String msg) {
                Log.d("MSSDK", "onInitializationFail");
            }

            @Override
            public void onInitializationSuccess() {
                Log.d("MSSDK", "onInitializationSuccess");
                // The ad module starts only after the SDK reports success; a failure is just
                // logged.
                PluginAdsSDK.getInstance().initAdModule();
            }
        });
    }

    @Override
    public void setCustomerId(String userId) {
        ALYAnalysis.setCustomerId(userId);
    }

    @Override
    public void holaLogEvent(String eventName) {
        ALYAnalysis.log(eventName);
    }

    @Override
    public void holaLogEvent(String eventName, String value) {
        ALYAnalysis.log(eventName, value);
    }

    @Override
    public void holaLogEvent(String eventName, Hashtable<String, String> value) {
        ALYAnalysis.log(eventName, value);
    }

    @Override
    public void afLogEvent(String eventName, String value) {
        // A single value is wrapped in a map under the key "value".
        Hashtable<String, String> map = new Hashtable<>();
        map.put("value", value);
        PluginAppsFlyer.getInstance().logEvent(eventName, map);
    }

    @Override
    public void afLogEvent(String eventName, Hashtable<String, String> value) {
        PluginAppsFlyer.getInstance().logEvent(eventName, value);
        // "T0B" also fires milestone events: with A = "40" the same map is sent again as
        // "level_40". The map must hold a numeric "A", or parseInt throws NumberFormatException.
        if (eventName.compareTo("T0B") == 0) {
            String strChapterId = value.get("A");
            int iChapterId = Integer.parseInt(strChapterId);
            if (iChapterId == 20 || iChapterId == 40 || iChapterId == 60) {
                String afEventName = String.format("level_%d", iChapterId);
                PluginAppsFlyer.getInstance().logEvent(afEventName, value);
            }
        }
    }

    @Override
    public void afLogEvnet(String eventName) {
        // Goes straight to the AppsFlyer SDK with no event values, unlike afLogEvent, which goes
        // through PluginAppsFlyer.
        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(), eventName, null);
    }

    @Override
    public void holaLoginEvent(Map<String, Object> eventValue) {
        // String concatenation turns a missing key into the text "null", so a map without "fid"
        // passes "null" to LoginTracker.
        String platform = eventValue.get("platform") + "";
        String uid = eventValue.get("uid") + "";
        UserIdTracker.setIds(null, null, uid, null);
        // The platform match is case-sensitive; any other value, including "null", is logged as a
        // plain login.
        if ("Facebook".equals(platform)) {
            LoginTracker.logFacebookLogin(uid, eventValue.get("fid") + "", eventValue.get("token") + "");
        } else {
            LoginTracker.logLogin(uid);
        }
    }

    @Override
    public void afLoginEvent(Map<String, Object> eventValue) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Forwards to the Tag Manager install referrer receiver; exceptions are printed and
            // not rethrown.
            new InstallReferrerReceiver().onReceive(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(final Context context, String gameID, String channelID) {
        ALYAnalysis.init(context, gameID, channelID, new ALYAnalysis.TasdkinitializdListener() {
            @Override
            public void onFail(String msg) {
                Log.i("LOG_TAG", "init error " + msg);
            }

            @Override
            public void onSuccess(String msg) {
                // The AppsFlyer UID is passed to ALYAnalysis before isInit is set and the ads SDK
                // is tried.
                String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                ALYAnalysis.setAFId(afId);
                Log.i("AppsFlyerUID:", afId);
                HolaLogImpl.this.isInit = true;
                HolaLogImpl.this.initMsSDK();
            }
        });
        // The Firebase app instance id is requested regardless of the ALYAnalysis result and is
        // forwarded only when the task succeeds. It uses the application from PackageReflection,
        // not the context argument.
        Task<String> appInstanceId = FirebaseAnalytics.getInstance(PackageReflection.getApplication()).getAppInstanceId();
        appInstanceId.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    ALYAnalysis.setFirebaseId(task.getResult());
                }
            }
        });
    }

    @Override
    public void initActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ALYAppLifecyleListener());
    }

    @Override
    public void setActivity(Activity activity) {
        // The flag is set before initMsSDK so the readiness check can pass when init has already
        // succeeded.
        this.isSet = true;
        this.activity = activity;
        initMsSDK();
    }

    @Override
    public String getOpenId(Context context) {
        return ALYAnalysis.getOpenId(context);
    }

    @Override
    public void logReport(String category, String action, String label) {
        PurchaseReporter.report(category, action, label);
    }
}
