/*
 * Stores and reads per-regulation consent choices (GDPR, CCPA, COPPA) as integers in the app's
 * private SharedPreferences file named by AdConfig.PREFS_NAME, keyed by each regulation's
 * lowercase name. Callers holding raw ints first map them to enums with the two lookup methods,
 * which match on ordinal. putPrivacyInfo writes the status ordinal and getPrivacyInfo reads it
 * back, so the stored numbers 0, 1 and 2 mean Unknown, Accepted and Denied. Saving any status
 * other than Accepted also disables the tracking and analysis libraries' use of private data.
 */
package com.ms.sdk.privacy;

import ads.AdConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.sdk.ALYAnalysis;
import com.peldetro.common.base.utils.BaseTrackingHelper;

public class PrivacyManager {
    /**
     * Ordinals 0, 1 and 2 are the values persisted and passed across the engine bridge, so
     * reordering or inserting constants changes the meaning of stored data.
     */
    public enum AccessPrivacyInfoStatusEnum {
        AccessPrivacyInfoStatusUnkown, // 表示未设置
        AccessPrivacyInfoStatusAccepted, // 表示接受，用户允许获取该信息
        AccessPrivacyInfoStatusDenied // 表示拒绝，用户不允许获取该信息
    }

    public enum AccessPrivacyNameEnum {
        GDPR("gdpr"),
        CCPA("ccpa"),
        COPPA("coppa");

        AccessPrivacyNameEnum(String privacyName) {
            this.privacyName = privacyName;
        }

        public String getPrivacyName() {
            return privacyName;
        }

        private String privacyName;
    }

    /**
     * Any int other than 1 or 2, such as -1 or 7, yields Unknown rather than failing.
     */
    public static AccessPrivacyInfoStatusEnum getAccessPrivacyInfoStatusEnum(int statusType) {
        if (statusType == AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusAccepted.ordinal()) {
            return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusAccepted;
        }
        if (statusType == AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied.ordinal()) {
            return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied;
        }
        return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusUnkown;
    }

    /**
     * Returns null for any int outside 0 to 2.
     */
    public static AccessPrivacyNameEnum getAccessPrivacyNameEnum(int statusType) {
        if (statusType == AccessPrivacyNameEnum.GDPR.ordinal()) {
            return AccessPrivacyNameEnum.GDPR;
        }
        if (statusType == AccessPrivacyNameEnum.CCPA.ordinal()) {
            return AccessPrivacyNameEnum.CCPA;
        }
        if (statusType == AccessPrivacyNameEnum.COPPA.ordinal()) {
            return AccessPrivacyNameEnum.COPPA;
        }
        return null;
    }

    public static AccessPrivacyInfoStatusEnum getPrivacyInfo(Context context, AccessPrivacyNameEnum privacyNameEnum) {
        if (context == null) {
            return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusUnkown;
        }
        SharedPreferences prefs = context.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // A key never written reads as 0, which the switch maps to Unknown; a stored CCPA value of
        // 2 gives Denied.
        int consentStatus = prefs.getInt(privacyNameEnum.getPrivacyName(), 0);
        switch (consentStatus) {
            case 1:
                return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusAccepted;
            case 2:
                return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied;
            default:
                return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusUnkown;
        }
    }

    public static void putPrivacyInfo(Context context, AccessPrivacyNameEnum privacyNameEnum, AccessPrivacyInfoStatusEnum statusEnum) {
        if (context == null) {
            return;
        }
        // Unknown and Denied both count as not accepted here, so either one disables tracking
        // before the value is saved.
        if (statusEnum != AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusAccepted) {
            BaseTrackingHelper.removePrivacyInfoConfigDefined();
            ALYAnalysis.disableAccessPrivacyInformation();
        }
        SharedPreferences prefs = context.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(privacyNameEnum.getPrivacyName(), statusEnum.ordinal());
        editor.apply();
    }
}
