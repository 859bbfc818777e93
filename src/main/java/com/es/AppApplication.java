/*
 * Application class that starts the analytics, attribution and Google login helpers once per
 * process. The application is handed to PackageReflection before super.onCreate and before any
 * helper starts, and AppsFlyer starts only when BaseConfig.IS_HOLA is true.
 */
package com.es;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.es.analytis.HolaLog;
import com.es.analytis.PluginAdjust;
import com.es.analytis.PluginAppsFlyer;
import com.es.analytis.PluginMgr;
import com.es.login.LoginGoogle;
import com.es.utils.BaseConfig;
import com.es.utils.PackageReflection;

public class AppApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        PackageReflection.setApplication(this);
        super.onCreate();
        PluginMgr.initESAnalysis(this, () -> {
            Log.d("AppApplication", "init ESAnalysis success");
        });
        // Registers the ALYAnalysis lifecycle listener when HolaLogImpl is in use; the no-op base
        // ignores it.
        HolaLog.getInstance().initActivityLifecycleCallbacks(this);
        PluginAdjust.getInstance().initAdjust(this);
        LoginGoogle.getInstance().init(this);
        if (BaseConfig.IS_HOLA) {
            PluginAppsFlyer.getInstance().initAppsFlyer(getApplicationContext());
        }
    }
}
