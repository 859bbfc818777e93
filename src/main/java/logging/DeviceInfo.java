/*
 * Snapshots device properties at construction: an id, SIM country, OS version, model, brand,
 * active network type, screen size, language and time zone. IMEI and IMSI are always set to empty
 * strings. The snapshot is rendered either as a JSON object string with fixed keys or as a single
 * string joined by a configured separator. Each lookup that can fail is wrapped on its own, so one
 * failure leaves just that field unset.
 */
package logging;

import app.settings.SettingsCache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfo implements Serializable {
    private String deviceId;

    private String imei;

    private String imsi;

    private String osVersion;

    private String model;

    private String brand;

    private String networkType;

    private String simCountry;

    private String resolution;

    private String language;

    private String timeZone;

    public DeviceInfo(Context context) {
        deviceId = app.util.DeviceInfo.getDeviceId(context);

        // If the telephony lookup fails, the exception is swallowed and simCountry stays null;
        // imei and imsi may stay null too if the failure comes before they are set.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = "";
            imsi = "";
            simCountry = tm.getSimCountryIso();
        } catch (Throwable e) {

        }

        // Combines the release name and the API level, giving a value such as "13:33".
        osVersion = Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT;
        model = Build.MODEL;
        brand = Build.BRAND;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, networkType is null rather than a type name.
            networkType = networkInfo != null ? networkInfo.getTypeName() : null;
        } catch (Exception e) {
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Gives width by height in pixels, for example "1080x2400".
        resolution = dm.widthPixels + "x" + dm.heightPixels;
        language = Locale.getDefault().getLanguage();

        TimeZone tz = TimeZone.getDefault();
        // Holds both the short display name (standard time, not daylight) and the zone id, in one
        // labelled string.
        timeZone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id " + tz.getID();
    }

    public String toJson() {
        // Values are quoted as JSON strings; null fields appear as empty strings.
        return "{\"device_id\":" + JSONObject.quote(deviceId) + ",\"imei\":" + JSONObject.quote(imei) + ",\"imsi\":" + JSONObject.quote(imsi)
                + ",\"system_os\":" + JSONObject.quote(osVersion) + ",\"product_model\":" + JSONObject.quote(model) + ",\"phone_model\":" + JSONObject.quote(brand)
                + ",\"net_status\":" + JSONObject.quote(networkType) + ",\"local_country\":" + JSONObject.quote(simCountry) + ",\"resolution\":" + JSONObject.quote(resolution) + ",\"language\":" + JSONObject.quote(language) + ",\"timezone\":" + JSONObject.quote(timeZone) + "}";
    }

    @Override
    public String toString() {
        // Fields are joined in the same order as toJson, separated by
        // SettingsCache.group22Setting8; null fields appear as "null" here.
        return deviceId + SettingsCache.group22Setting8 + imei + SettingsCache.group22Setting8 + imsi + SettingsCache.group22Setting8 + osVersion + SettingsCache.group22Setting8 + model + SettingsCache.group22Setting8
                + brand + SettingsCache.group22Setting8 + networkType + SettingsCache.group22Setting8 + simCountry + SettingsCache.group22Setting8 + resolution + SettingsCache.group22Setting8 + language + SettingsCache.group22Setting8 + timeZone;
    }
}
