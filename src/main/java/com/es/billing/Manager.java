/*
 * Static entry points that forward to the BillingManager singleton and to app-level helpers
 * reached through PackageReflection. initBillingMgr must run first: it creates the billing
 * implementation and sets the user id on Crashlytics and PluginAdjust. Before it runs, purchases
 * and verification results are ignored.
 */
package com.es.billing;

import com.es.analytis.PluginAdjust;
import com.es.utils.PackageReflection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Manager {
    public static boolean getIsFirstLaunch() {
        return false;
    }
    public static void initBillingMgr(String userId) {
        BillingManager.getInstance().init(Cocos2dxActivity.getContext());
        FirebaseCrashlytics.getInstance().setUserId(userId);
        PluginAdjust.getInstance().setUserId(userId);
    }
    public static void buyProductWithId(String sku, String payload) {
        BillingManager.getInstance().buyItem(Cocos2dxHelper.getActivity(), sku, payload);
    }
    public static void verifyOver(String result) {
        BillingManager.getInstance().verifyOver(result);
    }
    public static boolean checkUnverifiedPurchase(String userId) {
        return BillingManager.getInstance().checkUnverifiedPurchase(userId);
    }
    public static void showUserPrivacy() {
        // The reflective showUserPrivacy call runs on the UI thread.
        Cocos2dxHelper.getActivity().runOnUiThread(() -> PackageReflection.invokeAppStaticMethod("showUserPrivacy"));
    }
    public static boolean hasPermissionInAndroid() {
        Object retObj = PackageReflection.invokeAppStaticMethod("hasAllPermissionNeed");
        // A null reflective result counts as false; any other result is cast to Boolean.
        if (retObj != null) {
            return (Boolean)retObj;
        }
        return false;
    }
}
