/*
 * Most getters pass the DeviceInfo singleton's value straight through; getAppID asks LoginHuawei
 * instead. prepareAdsID fetches the advertising id on a background thread and keeps it in two
 * volatile fields, so a caller should check isAdsIDReady before relying on getAdsID. getAppList
 * collects the launchable packages and hands them to the game on the GL thread through JNIBridge.
 */
package com.es.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.telemetry.DeviceInfo;

import com.es.login.LoginHuawei;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;

/**
 * Device and app values for the game, read from the telemetry's DeviceInfo.
 */
public class MetaInfo {
    /**
     * Volatile so that a value written by the ads_id thread is seen by the threads that read it.
     */
    private static volatile String adsId = "";
    /**
     * Written after adsId on the same thread, so a reader that sees true here also sees the final
     * adsId.
     */
    private static volatile boolean adsIdReady;

    public static String getSystemLocale() {
        return DeviceInfo.INSTANCE.getLanguage();
    }

    public static String getSystemVersion() {
        return DeviceInfo.INSTANCE.getOsVersion();
    }

    public static String getSystemNetCountryIso() {
        return DeviceInfo.INSTANCE.getNetworkCountryIso();
    }

    public static String getSystemModel() {
        return DeviceInfo.INSTANCE.getModel();
    }

    /**
     * Returns the same value as getSystemModel.
     */
    public static String getModel() {
        return DeviceInfo.INSTANCE.getModel();
    }

    public static String getAndroidID() {
        return DeviceInfo.INSTANCE.getAndroidId();
    }

    public static String getIMEI() {
        return DeviceInfo.INSTANCE.getImei();
    }

    public static String getUUID() {
        return DeviceInfo.INSTANCE.getDuid();
    }

    public static String getAppName() {
        return DeviceInfo.INSTANCE.getAppName();
    }

    public static String getPackageName() {
        return DeviceInfo.INSTANCE.getPackageName();
    }

    public static String getAmazonFireId() {
        return DeviceInfo.INSTANCE.getFireAdid();
    }

    public static String getDRMId() {
        return DeviceInfo.INSTANCE.getDrmId();
    }

    public static String getAppID() {
        return LoginHuawei.getInstance().getAppId();
    }

    /**
     * The advertising id prepareAdsID fetched, or "" before it is ready.
     */
    public static String getAdsID() {
        return adsId;
    }

    public static boolean isAdsIDReady() {
        return adsIdReady;
    }

    /**
     * Fetches the advertising id off the main thread; without Play services it stays "", and is
     * ready all the same.
     */
    public static void prepareAdsID() {
        final Context context = PackageReflection.getApplication();
        // Each call starts a new thread, so two calls fetch twice and the one that finishes later
        // sets the value.
        new Thread(() -> {
            try {
                String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                adsId = id == null ? "" : id;
            } catch (Throwable e) {
                LogUtils.w(e, "ads id unavailable");
            }
            adsIdReady = true;
        }, "ads_id").start();
    }

    /**
     * Sends the game the packages of the launchable apps, as a JSON array, in the APP_LIST event.
     */
    public static void getAppList() {
        Context context = PackageReflection.getApplication();
        JSONArray packages = new JSONArray();
        // Matches every activity that declares MAIN with LAUNCHER, so an app with several launcher
        // activities puts its package in the array more than once.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            packages.put(info.activityInfo.packageName);
        }
        // The JSON text is built on the calling thread; only the event dispatch runs on the GL
        // thread.
        Cocos2dxHelper.runOnGLThread(() -> JNIBridge.dispatchCustomEvent("APP_LIST", packages.toString()));
    }
}
