/*
 * Assembles the parameter map for a one-time install report, which the asynchronous HTTP base
 * class sends. buildParams collects device, session and configuration values with putParam. It
 * returns null when product id, user id or par1 is missing. Otherwise it adds campaign attribution
 * fields, taken either from a stored referrer string or from the tracking settings, and writes a
 * URL-encoded summary of them to ConfigManager before returning the map. A stored "called" flag
 * chooses between two value sets in each branch, and the overrides below set the retry limit, the
 * header and the endpoint the base class uses.
 */
package app.install;

import app.util.DeviceInfo;
import app.util.Logger;
import R.Crypto;
import app.config.ConfigManager;

import app.analytics.ApiUrls;
import app.network.AsyncHttpRequest;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import app.session.AnalysisController;
import app.settings.SettingsCache;

public class InstallRequest extends AsyncHttpRequest {
    @Override
    public Map buildParams() {
        Context context = AnalysisController.getInstance().getContext();
        // Play services availability is sent as the text "1" or "0", never as a boolean.
        String gmsAvailable = isGmsAvailable(context) ? "1" : "0";
        putParam(SettingsCache.group6Setting2, gmsAvailable);
        String networkType = resolveNetworkType(context);
        putParam(SettingsCache.group5Setting9, networkType);
        String latitude = ConfigManager.getString(SettingsCache.group6Setting0);
        putParam(SettingsCache.group6Setting0, latitude);
        String longitude = ConfigManager.getString(SettingsCache.group6Setting1);
        putParam(SettingsCache.group6Setting1, longitude);
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            putParam(SettingsCache.group16Setting0, packageName);
        }
        // These keys are sent with empty values, so the entry is present even though it carries no
        // data.
        String currentVer = SettingsCache.group14Setting3;
        putParam(currentVer, "");
        int isWifi = DeviceInfo.getWifiStatus(context);
        putParam(SettingsCache.group16Setting7, String.valueOf(isWifi));
        String abTest = SettingsCache.group19Setting2;
        putParam(abTest, "");
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            putParam(SettingsCache.group16Setting1, language);
        }
        String pdtid = AnalysisController.getInstance().getSessionData().productId;
        // Collects misses from the three required fields: product id, user id and par1. The checks
        // do not stop at the first miss, so every missing field is logged and the remaining params
        // are still put before the null return below.
        boolean notEnough = false;
        if (!TextUtils.isEmpty(pdtid)) {
            putParam(SettingsCache.group19Setting3, pdtid);
        } else {
            if (ALYSDKConstant.devMode) {
                Logger.debug("===> pdtid notEnoughParameters");
            }
            notEnough = true;
        }
        int isSelfBuild = AnalysisController.getInstance().getSessionData().selfBuild;
        putParam(SettingsCache.group16Setting3, String.valueOf(isSelfBuild));
        String useId = AnalysisController.getInstance().getSessionData().userId;
        if (!TextUtils.isEmpty(useId)) {
            putParam(SettingsCache.group19Setting4, useId);
        } else {
            if (ALYSDKConstant.devMode) {
                Logger.debug("===> getUseId notEnoughParameters");
            }
            notEnough = true;
        }
        String par1 = DeviceInfo.getPar1(context);
        if (!TextUtils.isEmpty(par1)) {
            putParam(SettingsCache.group19Setting5, par1);
        } else {
            if (ALYSDKConstant.devMode) {
                Logger.debug("===> par1 notEnoughParameters");
            }
            notEnough = true;
        }
        String mlek = DeviceInfo.getMlek(context);
        if (!TextUtils.isEmpty(mlek)) {
            putParam(SettingsCache.group19Setting6, mlek);
        }
        String versionName = DeviceInfo.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            putParam(SettingsCache.group14Setting1, versionName);
        }
        String sdkVersion = DeviceInfo.getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            putParam(SettingsCache.group14Setting2, sdkVersion);
        }
        String deviceType = String.valueOf(DeviceInfo.getDeviceType());
        if (!TextUtils.isEmpty(deviceType)) {
            putParam(SettingsCache.group16Setting5, deviceType);
        }
        String vendor = DeviceInfo.getVendor();
        if (!TextUtils.isEmpty(vendor)) {
            putParam(SettingsCache.group16Setting6, vendor);
        }
        putParam("o", "");
        String screenParam = AnalysisController.getInstance().getSessionData().screenParam;
        if (!TextUtils.isEmpty(screenParam)) {
            putParam(SettingsCache.group12Setting8, screenParam);
        }
        // The listener writes into this instance's params through InstallRequest.this, so the
        // token is added whenever requestToken calls back, whether before or after this method
        // returns.
        DeviceInfo.requestToken(context, new DeviceInfo.DeviceInfoListener() {
            @Override
            public void onTokenReceived(String s) {
                // The value is delivered through the callback; store it when it arrives.
                InstallRequest.this.putParam(SettingsCache.group12Setting5, s);
            }
        });
        String osVersion = DeviceInfo.getOsVersion();
        if (!TextUtils.isEmpty(osVersion)) {
            putParam(SettingsCache.group13Setting4, osVersion);
        }
        int installCount = InstallTracker.getInstallCount(context);
        putParam(SettingsCache.group5Setting6, String.valueOf(installCount));
        // On this path the attribution fields and the stored summary are not written; null tells
        // the caller the required fields were incomplete.
        if (notEnough) {
            return null;
        } else {
            String installReferrer = ConfigManager.getString(SettingsCache.group25Setting0);
            String calledVal = ConfigManager.getString(SettingsCache.group7Setting8);
            boolean called = false;
            // Only the exact string "1" sets called; a null, empty or any other stored value
            // leaves it false.
            if (calledVal != null && calledVal.equals("1")) {
                called = true;
            }
            String delimiter = SettingsCache.group24Setting3;
            // With no stored referrer, attribution comes from the screen parameter and the
            // tracking settings instead of parsed pairs.
            if (TextUtils.isEmpty(installReferrer)) {
                String uid = InstallTracker.getUid();
                // When tracking is enabled, the screen parameter is stored under two keys: as is,
                // and encoded together with the user id as userId + delimiter + screenParam.
                if (!TextUtils.isEmpty(screenParam) && InstallTracker.isTrackingEnabled()) {
                    putParam(SettingsCache.group19Setting7, screenParam);
                    String param19 = Crypto.encodeWithKey(SettingsCache.group24Setting2, new StringBuilder()
                            .append(AnalysisController.getInstance().getSessionData().userId)
                            .append(delimiter)
                            .append(screenParam)
                            .toString());
                    putParam(SettingsCache.group19Setting8, param19);
                }
                // Not called: the campaign value stays group20Setting0 unless tracking is on. In
                // that case it becomes the stored uid, or group19Setting9 when the uid is empty;
                // for example, tracking on with uid "" gives group19Setting9.
                if (!called) {
                    String mediaKey = SettingsCache.group12Setting6;
                    String mediaValue = SettingsCache.group20Setting0;
                    if (InstallTracker.isTrackingEnabled()) {
                        if (TextUtils.isEmpty(uid)) {
                            uid = SettingsCache.group19Setting9;
                        }
                        mediaValue = uid;
                    }
                    putParam(mediaKey, mediaValue);
                    putParam(SettingsCache.group20Setting1, SettingsCache.group20Setting0);
                } else {
                    String mediaKey = SettingsCache.group12Setting6;
                    String mediaValue = SettingsCache.group20Setting2;
                    if (InstallTracker.isTrackingEnabled()) {
                        if (TextUtils.isEmpty(uid)) {
                            uid = SettingsCache.group19Setting9;
                        }
                        mediaValue = uid;
                    }
                    putParam(mediaKey, mediaValue);
                    putParam(SettingsCache.group20Setting1,
                            InstallTracker.isTrackingEnabled() ? SettingsCache.group20Setting3 : SettingsCache.group20Setting2);
                }
            } else {
                // The referrer is URL-decoded, then split into pairs and each pair into key and
                // value. String.split treats both separators as regular expressions. A pair that
                // does not split into exactly two parts is skipped; for example, a trailing empty
                // value is dropped by split, leaving one part.
                String decoded = decodeValue(installReferrer);
                String[] pairs = decoded.split(SettingsCache.group20Setting7);
                boolean missingCampaign = true;
                boolean sourceUnset = false;
                boolean mediumUnset = false;
                for (String pair : pairs) {
                    String[] kv = pair.split(SettingsCache.group20Setting8);
                    if (kv.length == 2) {
                        String key = kv[0];
                        String value = kv[1];
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            // Keys are compared after trimming, but putParam below stores the
                            // untrimmed key and value.
                            if (key.trim().equals(SettingsCache.group12Setting6.trim())) {
                                missingCampaign = false;
                            } else if (key.trim().equals(SettingsCache.group19Setting8.trim())) {
                                // This key's value is transformed with the user id and delimiter
                                // before it is stored, as the screen parameter is above.
                                value = Crypto.encodeWithKey(SettingsCache.group24Setting2, new StringBuilder()
                                        .append(AnalysisController.getInstance().getSessionData().userId)
                                        .append(delimiter)
                                        .append(value)
                                        .toString());
                            } else if (SettingsCache.group20Setting4.equals(key.trim())) {
                                mediumUnset = InstallTracker.isUnsetMedium(value);
                            } else if (SettingsCache.group20Setting5.equals(key.trim())) {
                                sourceUnset = InstallTracker.isUnsetSource(value);
                            }
                            // Every pair with a non-empty key and value is stored, recognised or
                            // not. Recognised keys only set flags or, for group19Setting8, replace
                            // the value first.
                            putParam(key, value);
                        }
                        // Logs any two-part pair, including ones skipped above for an empty key or
                        // value.
                        if (ALYSDKConstant.devMode) {
                            StringBuilder msg = new StringBuilder()
                                    .append("===> sendAppsflyer referrers key:")
                                    .append(key)
                                    .append("=")
                                    .append(value);
                            Logger.debug(msg.toString());
                        }
                    }
                }
                // Set only when no pair supplied a non-empty campaign value.
                if (missingCampaign) {
                    putParam(SettingsCache.group12Setting6, "unkown");
                }
                // The campaign is overwritten only when both source and medium are unset markers.
                // For example, a source of "(not set)" and a medium of "(not+set)" set both flags,
                // and the campaign becomes group20Setting0 here, or group20Setting2 in the called
                // branch.
                if (!called) {
                    if (sourceUnset && mediumUnset) {
                        putParam(SettingsCache.group12Setting6, SettingsCache.group20Setting0);
                    }
                    putParam(SettingsCache.group20Setting1, SettingsCache.group20Setting0);
                } else {
                    if (sourceUnset && mediumUnset) {
                        putParam(SettingsCache.group12Setting6, SettingsCache.group20Setting2);
                    }
                    putParam(SettingsCache.group20Setting1, sourceUnset && mediumUnset ? SettingsCache.group20Setting2 : SettingsCache.group20Setting3);
                }
            }
            // Builds "campaign,source,ua" from the final params, with each part URL-decoded and an
            // absent part left empty. The result is URL-encoded and stored: campaign "abc", no
            // source and ua "x y" become "abc,,x y", stored as "abc%2C%2Cx+y".
            String installerPackage = SettingsCache.group24Setting9;
            StringBuilder installerSb = new StringBuilder();
            installerSb.append(decodeValue((String) this.params.get(SettingsCache.group12Setting6))).append(",");
            String source = TextUtils.isEmpty((CharSequence) this.params.get(SettingsCache.group19Setting7)) ? "" : decodeValue((String) this.params.get(SettingsCache.group19Setting7));
            installerSb.append(source).append(",");
            String ua = TextUtils.isEmpty((CharSequence) this.params.get(SettingsCache.group20Setting6)) ? "" : decodeValue((String) this.params.get(SettingsCache.group20Setting6));
            installerSb.append(ua);
            String installerValue = installerSb.toString();
            String encoded = encodeValue(installerValue);
            ConfigManager.putString(installerPackage, encoded);
            return this.params;
        }
    }

    @Override
    public boolean canRetry() {
        // Retries while getRetryCount is 0 through 5 and the controller reports ready.
        return this.getRetryCount() < 6 && AnalysisController.getInstance().isReady();
    }

    @Override
    public boolean shouldAcceptEmpty() {
        return true;
    }

    @Override
    public boolean allowNullParams() {
        return false;
    }

    @Override
    public String getAuthHeader() {
        return SettingsCache.group3Setting0;
    }

    @Override
    public String getUrl() {
        return ApiUrls.resolve("https://stat.analytics.example/install");
    }

    private String resolveNetworkType(Context context) {
        return "-1";
    }

    /**
     * Codes 1, 3 and 9 are ConnectionResult's SERVICE_MISSING, SERVICE_DISABLED and
     * SERVICE_INVALID. Any other code, such as an update being required, counts as available.
     * Catching Throwable also turns a missing Play services library into false.
     */
    public boolean isGmsAvailable(Context context) {
        try {
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            return status != 1 && status != 3 && status != 9;
        } catch (Throwable error) {
            if (ALYSDKConstant.devMode) {
                error.printStackTrace();
            }
            Logger.error(new StringBuilder()
                    .append("===> isGMSExist error:")
                    .append(error.getMessage())
                    .toString());
            return false;
        }
    }

    private String decodeValue(String encoded) {
        // Null or empty input gives an empty string, and a malformed escape the input as it is,
        // rather than an exception.
        try {
            // The one-argument URLDecoder.decode uses the platform default charset and turns "+"
            // into a space.
            return !TextUtils.isEmpty(encoded) ? URLDecoder.decode(encoded) : "";
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    private String encodeValue(String raw) {
        // URLEncoder.encode uses the platform default charset and encodes commas as "%2C" and
        // spaces as "+".
        return !TextUtils.isEmpty(raw) ? URLEncoder.encode(raw) : "";
    }
}
