/*
 * Fetches the Google Play services app set id asynchronously and caches it in a static field that
 * getAppSetId reads. init first checks by name that the AppSet client class is on the classpath;
 * without it, init only writes a log line. Until the task succeeds, or if it never does,
 * getAppSetId returns the empty string.
 */
package appset;

import app.util.Logger;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * 基于 AppSet SDK 的应用集 ID 获取
 */
public abstract class AppSetIdHelper {

    private static String appSetId = "";

    public static String getAppSetId() {
        return appSetId;
    }

    /**
     * This package-private setter also returns the id so callers can use it inline.
     */
    static String setAppSetId(String id) {
        appSetId = id;
        return id;
    }

    public static void init(Context context) {

        if (isClassPresent("com.google.android.gms.appset.AppSetIdClient")) {

            AppSetIdClient appSetIdClient = AppSet.getClient(context);
            Task<AppSetIdInfo> appSetIdInfoTask = appSetIdClient.getAppSetIdInfo();

            appSetIdInfoTask.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
                @Override
                public void onSuccess(AppSetIdInfo appSetIdInfo) {
                    // Only a success listener is registered, so a failed task leaves the cached
                    // value unchanged.
                    setAppSetId(appSetIdInfo.getId());
                }
            });

        } else {
            Logger.log("com.google.android.gms.appset is empty ");
        }
    }

    private static boolean isClassPresent(String className) {
        try {
            Class<?> cls = Class.forName(className);
            // 类存在
            return true;
        } catch (ClassNotFoundException e) {
            // 类不存在
            return false;
        }
    }

}
