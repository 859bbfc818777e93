/*
 * Static helpers that gather device, app, network and identity values for the analytics requests.
 * Identity comes from three sources: a random UUID kept in the config store, the Android ID, and
 * the advertising id, which is fetched with a blocking call and cached under
 * SettingsCache.uidConfigKey. Version and device-type lookups take their context from
 * AnalysisController rather than from a parameter, so that controller must already hold one.
 * Several lookups catch failures and return "", 0, false or -1 instead of throwing.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.config.ConfigManager;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

import java.util.Locale;
import java.util.UUID;

/**
 * Device, network and identity values for the analytics requests.
 */
public abstract class DeviceInfo {
    /**
     * Config key under which the generated id persists across launches.
     */
    private static final String KEY_OPEN_ID = "open_id";

    public interface DeviceInfoListener {
        void onTokenReceived(String token);
    }

    /**
     * Class.forName also runs the class's static initializer, and any failure, linkage errors
     * included, counts as absent.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A random id kept in the config store, made on first use.
     */
    public static String getOpenId() {
        String openId = ConfigManager.getString(KEY_OPEN_ID);
        // A missing or empty value counts as absent, so the first call stores a new UUID and later
        // calls return that same one.
        if (TextUtils.isEmpty(openId)) {
            openId = UUID.randomUUID().toString();
            ConfigManager.putString(KEY_OPEN_ID, openId);
        }
        return openId;
    }

    public static String getDeviceId(Context context) {
        return getOpenId();
    }

    public static String getDid(Context context) {
        return getDeviceId(context);
    }

    public static String getAid(Context context) {
        // ANDROID_ID can come back null, which becomes "" so callers never see null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String getPar1(Context context) {
        return getDeviceId(context);
    }

    public static String getMlek(Context context) {
        return getAid(context);
    }

    /**
     * The advertising id last fetched, or "".
     */
    public static String getIdentifier() {
        // Reads the cache only; the value stays empty until fetchAdvertisingId has run.
        String id = ConfigManager.getString(SettingsCache.uidConfigKey);
        return id == null ? "" : id;
    }

    /**
     * Fetches the advertising id, blocking, and keeps it; "" when Play services cannot give one.
     */
    public static String fetchAdvertisingId(Context context) {
        // Starts as "" so that a thrown error, a null Info and a null id all end up storing and
        // returning the empty string.
        String id = "";
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && info.getId() != null) {
                id = info.getId();
            }
        } catch (Throwable e) {
            Logger.debug("advertising id unavailable: " + e);
        }
        // Stored even when empty, so a failed fetch overwrites an id cached earlier.
        ConfigManager.putString(SettingsCache.uidConfigKey, id);
        return id;
    }

    /**
     * Answers on a background thread, always, with the advertising id or "".
     */
    public static void requestToken(final Context context, final DeviceInfoListener listener) {
        // A new thread per call, because getAdvertisingIdInfo blocks and may not run on the main
        // thread; the listener is called on that thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onTokenReceived(fetchAdvertisingId(context));
            }
        }, "aly_token").start();
    }

    public static String collect(Context context) {
        return new logging.DeviceInfo(context).toString();
    }

    /**
     * The manifest meta-data flag aly_exception_report; false when absent.
     */
    public static boolean isExceptionReportEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The null check covers an app with no meta-data bundle; getBoolean's default covers a
            // missing key.
            return metaData != null && metaData.getBoolean("aly_exception_report", false);
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getProcessName(Context context) {
        String name = null;
        // From API 28 the name is read directly; before that, the running processes are scanned
        // for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    name = process.processName;
                }
            }
        }
        // Falls back to the package name, so a failed lookup makes isMainProcess report true.
        return TextUtils.isEmpty(name) ? context.getPackageName() : name;
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    public static int getSendState(Context context) {
        return isNetworkAvailable(context) ? 1 : 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 1 on Wi-Fi, else 0.
     */
    public static int getWifiStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Any other network type, such as mobile or ethernet, gives 0, and so does having no
        // network.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    /**
     * The active network's type, or -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Gives ConnectivityManager's TYPE_ constant, e.g. 0 for TYPE_MOBILE and 1 for TYPE_WIFI.
        return info == null ? -1 : info.getType();
    }

    /**
     * Any failure here, such as a missing permission, yields null, which the callers read as no
     * network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName() {
        try {
            // Any failure, including a missing controller context, gives "" here and 0 in
            // getVersionCode.
            return getPackageInfo().versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        Context context = AnalysisController.getInstance().getContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getSdkVersion() {
        return ALYSDKConstant.sdkVersion;
    }

    /**
     * 2 on a large screen (tablet), else 1.
     */
    public static int getDeviceType() {
        Context context = AnalysisController.getInstance().getContext();
        // Keeps only the size bits of screenLayout: LARGE and XLARGE give 2, while SMALL, NORMAL
        // and UNDEFINED give 1.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
