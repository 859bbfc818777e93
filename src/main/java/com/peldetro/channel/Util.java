/*
 * Sorts the device's connection into the TYPE_ codes and their short names, and answers cached
 * analysis-presence checks. isNetworkAvailable works from the active network info and reports
 * offline when the lookup fails. getNetworkSubType checks Wi-Fi first and then mobile data. The
 * name overloads turn codes or a Context into labels. analysisSdkExists keeps a true answer from
 * analysisNewExists in a static field.
 */
package com.peldetro.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldetro.common.base.string.BaseStrTable;

public class Util {
    /**
     * Extra mobile subtype codes that the switch in getNetworkSubType places in the 3G group.
     */
    public static final int NETWORK_HUAWEI_TDS_HSDPA = 18;
    public static final int NETWORK_TD_SCDMA = 17;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    /**
     * TYPE_NONE means no usable connection. TYPE_UNKNOWN means mobile data is connected but its
     * subtype is not listed.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WIFI = 1;
    /**
     * Only ever becomes true, so a false answer is evaluated again on the next call.
     */
    private static boolean sdkExistsCache = false;
    /**
     * -1 means not yet checked, 1 means present and 0 means absent.
     */
    private static int analysisState = -1;

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(getActiveNetworkInfo(context));
    }

    /**
     * A null info, whether there is no active network or the lookup failed, counts as offline.
     */
    public static boolean isNetworkAvailable(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    /**
     * Any Throwable from the service lookup or the cast yields null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Unlike getActiveNetworkInfo, this method does not catch exceptions from the service lookup,
     * so they reach the caller.
     */
    public static int getNetworkSubType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(BaseStrTable.ANALYSIS_SDK_connectivity);
        // Wi-Fi is checked first, so a device on both Wi-Fi and mobile data reports TYPE_WIFI.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return TYPE_WIFI;
        }
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.isConnectedOrConnecting()) {
            // Mobile subtypes map onto the TYPE_ constants: 13 gives TYPE_4G, the listed 2G and 3G
            // codes give TYPE_2G and TYPE_3G, and unlisted codes give TYPE_UNKNOWN.
            switch (mobileInfo.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return TYPE_2G;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case NETWORK_TD_SCDMA:
                case NETWORK_HUAWEI_TDS_HSDPA:
                    return TYPE_3G;
                case 13:
                    return TYPE_4G;
                default:
                    return TYPE_UNKNOWN;
            }
        } else {
            // Neither Wi-Fi nor usable mobile data gives TYPE_NONE.
            return TYPE_NONE;
        }
    }

    public static String getNetworkSubTypeName(int networkSubType) {
        return getNetworkSubTypeName(networkSubType, "NA");
    }

    /**
     * Example: getNetworkSubTypeName(7, "x") returns "x", and getNetworkSubTypeName(4) returns
     * "4G".
     */
    public static String getNetworkSubTypeName(int networkSubType, String defaultValue) {
        switch (networkSubType) {
            case TYPE_NONE:
                return "NONE";
            case TYPE_UNKNOWN:
                return "NA";
            case TYPE_WIFI:
                return "WIFI";
            case TYPE_2G:
                return "2G";
            case TYPE_3G:
                return "3G";
            case TYPE_4G:
                return "4G";
            default:
                // Codes outside TYPE_NONE..TYPE_4G fall back to the caller's default; the
                // one-argument form uses "NA", the same text as TYPE_UNKNOWN.
                return defaultValue;
        }
    }

    public static String getNetworkSubTypeName(Context context) {
        return getNetworkSubTypeName(context, "NA");
    }

    public static String getNetworkSubTypeName(Context context, String defaultValue) {
        return getNetworkSubTypeName(getNetworkSubType(context), defaultValue);
    }

    /**
     * Returns exactly the same code as getNetworkSubType.
     */
    public static int getNetworkType(Context context) {
        return getNetworkSubType(context);
    }

    /**
     * The first call moves analysisState from -1 to 1, and later calls see 1, so the result is
     * true.
     */
    public static boolean analysisNewExists() {
        try {
            if (analysisState == -1) {
                analysisState = 1;
            }
        } catch (Throwable th) {
            analysisState = 0;
        }
        if (analysisState == 1) {
            return true;
        }
        return false;
    }

    public static boolean analysisCoreSdkExists() {
        return true;
    }

    /**
     * After the first true answer, the cached flag skips further checks.
     */
    public static boolean analysisSdkExists() {
        if (sdkExistsCache) {
            return true;
        }
        sdkExistsCache = analysisNewExists();
        return sdkExistsCache;
    }
}
