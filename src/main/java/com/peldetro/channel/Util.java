package com.peldetro.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldetro.common.base.string.BaseStrTable;

public class Util {
    public static final int NETWORK_HUAWEI_TDS_HSDPA = 18;
    public static final int NETWORK_TD_SCDMA = 17;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_NONE = -1;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WIFI = 1;
    private static boolean sdkExistsCache = false;
    private static int analysisState = -1;

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(getActiveNetworkInfo(context));
    }

    public static boolean isNetworkAvailable(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            // Any failure, including a missing context service, is reported as no network rather
            // than thrown.
            return ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        } catch (Throwable th) {
            return null;
        }
    }

    public static int getNetworkSubType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(BaseStrTable.ANALYSIS_SDK_connectivity);
        // Wi-Fi is checked first, so a device on both Wi-Fi and mobile data reports TYPE_WIFI (1).
        NetworkInfo networkInfo = cm.getNetworkInfo(1);
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return 1;
        }
        NetworkInfo networkInfo2 = cm.getNetworkInfo(0);
        if (networkInfo2 != null && networkInfo2.isAvailable() && networkInfo2.isConnectedOrConnecting()) {
            // Mobile subtypes map onto the TYPE_ constants: 13 gives TYPE_4G, the listed 2G and 3G
            // codes give 2 and 3, and unlisted codes give TYPE_UNKNOWN (0).
            switch (networkInfo2.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                case 18:
                    return 3;
                case 13:
                    return 4;
                default:
                    return 0;
            }
        } else {
            // Neither Wi-Fi nor usable mobile data gives TYPE_NONE (-1).
            return -1;
        }
    }

    public static String getNetworkSubTypeName(int networkSubType) {
        return getNetworkSubTypeName(networkSubType, "NA");
    }

    public static String getNetworkSubTypeName(int networkSubType, String defaultValue) {
        switch (networkSubType) {
            case -1:
                return "NONE";
            case 0:
                return "NA";
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                // Codes outside -1..4 fall back to the caller's default; the one-argument form
                // uses "NA", the same text as TYPE_UNKNOWN.
                return defaultValue;
        }
    }

    public static String getNetworkSubTypeName(Context context) {
        return getNetworkSubTypeName(context, "NA");
    }

    public static String getNetworkSubTypeName(Context context, String defaultValue) {
        return getNetworkSubTypeName(getNetworkSubType(context), defaultValue);
    }

    public static int getNetworkType(Context context) {
        return getNetworkSubType(context);
    }

    public static boolean analysisNewExists() {
        try {
            // The state is fixed at 1 on the first call, so this returns true from then on.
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

    public static boolean analysisSdkExists() {
        // Only a positive result is cached; a false result would be worked out again on the next
        // call.
        if (sdkExistsCache) {
            return true;
        }
        sdkExistsCache = analysisNewExists();
        return sdkExistsCache;
    }
}
