/*
 * Holds the analytics SDK's text as public static final String constants, many under numbered
 * group names with readable aliases next to them; the request classes read them as parameter keys.
 * loadAll uses reflection to check that every such constant is non-empty. These are compile-time
 * constants, so javac copies their values into the classes that use them, and a change here
 * reaches a caller only when that caller is recompiled.
 */
package app.settings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The analytics SDK's string table: HTTP headers, request parameter names, config keys, the event
 * table's SQL fragments and the server's field names.
 */
public abstract class SettingsCache {
    // HTTP headers
    public static final String group2Setting1 = "Content-Type";
    /**
     * Same text as group2Setting4, but only group2Setting4 backs contentTypeValue, so editing this
     * one changes no alias.
     */
    public static final String group2Setting2 = "application/x-www-form-urlencoded";
    public static final String group2Setting3 = "application/json";
    public static final String group2Setting4 = "application/x-www-form-urlencoded";
    public static final String group2Setting5 = "Accept";
    public static final String group2Setting6 = "*/*";
    public static final String group2Setting7 = "Accept-Charset";
    public static final String group2Setting8 = "UTF-8";
    public static final String group2Setting9 = "Authorization";
    /**
     * Same text as group24Setting2 but a separate constant; changing one leaves the other as it
     * is.
     */
    public static final String group3Setting0 = "install";
    /**
     * Each alias is defined as its group constant, so the pair always holds the same text, and
     * loadAll checks both fields.
     */
    public static final String contentTypeHeader = group2Setting1;
    public static final String contentTypeValue = group2Setting4;
    public static final String acceptHeader = group2Setting5;
    public static final String acceptValue = group2Setting6;
    public static final String charsetHeader = group2Setting7;
    public static final String charsetValue = group2Setting8;
    public static final String authHeader = group2Setting9;

    // keys of the signed feature requests
    public static final String group1Setting7 = "party_tour_access";
    public static final String group1Setting8 = "party_tour_secret";
    public static final String accessKey = group1Setting7;
    public static final String secretKey = group1Setting8;
    public static final String group22Setting6 = "android";
    public static final String platform = group22Setting6;
    /**
     * Holds the same text as group12Setting5, but uidConfigKey follows this one and uidParam
     * follows the other, so editing one splits the config key from the request key.
     */
    public static final String group7Setting1 = "gaid";
    public static final String uidConfigKey = group7Setting1;
    public static final String group12Setting5 = "gaid";
    public static final String uidParam = group12Setting5;
    public static final String group13Setting0 = "device";
    public static final String deviceParamKey = group13Setting0;
    /**
     * A literal, not an alias of group12Setting3, though both read "did"; SdkInfoRequest sends the
     * device id under this one.
     */
    public static final String deviceIdParam = "did";
    /**
     * A separate literal from FIELD_CODE, although both read "code".
     */
    public static final String responseCodeKey = "code";

    // parameters of the install and log requests
    public static final String group5Setting6 = "install_count";
    public static final String group5Setting9 = "net";
    public static final String group6Setting0 = "lat";
    public static final String group6Setting1 = "lon";
    public static final String group6Setting2 = "gms";
    public static final String group12Setting2 = "appid";
    public static final String group12Setting3 = "did";
    public static final String group12Setting4 = "os";
    public static final String group12Setting6 = "utm_campaign";
    public static final String group12Setting7 = "vcode";
    public static final String group12Setting8 = "ver";
    public static final String group12Setting9 = "sdk";
    public static final String group13Setting1 = "nt";
    public static final String group13Setting2 = "plat";
    public static final String group13Setting4 = "os_ver";
    public static final String group14Setting1 = "app_ver";
    public static final String group14Setting2 = "sdk_ver";
    public static final String group14Setting3 = "cur_ver";
    public static final String group16Setting0 = "pkg";
    public static final String group16Setting1 = "lang";
    public static final String group16Setting3 = "self_build";
    public static final String group16Setting5 = "device_type";
    public static final String group16Setting6 = "vendor";
    public static final String group16Setting7 = "wifi";
    public static final String group19Setting2 = "abtest";
    /**
     * The key under which AbTestRequest, ConversionRequest, SdkInfoRequest and DlLayerRequest put
     * the session's product id.
     */
    public static final String group19Setting3 = "pdtid";
    /**
     * The key under which the request classes except SdkInfoRequest put the session's user id;
     * FIELD_USER_ID is a separate constant with the same text.
     */
    public static final String group19Setting4 = "userid";
    public static final String group19Setting5 = "par1";
    public static final String group19Setting6 = "mlek";
    public static final String group19Setting7 = "utm_term";
    public static final String group19Setting8 = "utm_sign";
    public static final String group19Setting9 = "unknown";
    /**
     * Same text as group21Setting0 but a separate constant.
     */
    public static final String group20Setting0 = "organic";
    public static final String group20Setting1 = "install_type";
    public static final String group20Setting2 = "reinstall";
    public static final String group20Setting3 = "tracked";
    public static final String group20Setting4 = "utm_medium";
    public static final String group20Setting5 = "utm_source";
    public static final String group20Setting6 = "utm_content";
    /**
     * Single-character fragments; as constants they are part of the reflection check in loadAll
     * like any other value.
     */
    public static final String group20Setting7 = "&";
    public static final String group20Setting8 = "=";
    public static final String group20Setting9 = "google-play";
    public static final String group21Setting0 = "organic";
    public static final String group22Setting8 = "|";
    public static final String group24Setting2 = "install";
    /**
     * Joined after group24Setting2, it would give "install_".
     */
    public static final String group24Setting3 = "_";

    // config keys
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PRIVACY_DISABLED = "privacy_disabled";
    public static final String KEY_LAST_REQUEST_TIME = "last_request_time";
    public static final String KEY_CI = "ci";
    public static final String KEY_CODE_OK = "code_ok";
    public static final String group25Setting0 = "install_referrer";
    /**
     * Alias of group25Setting0, so the two cannot drift apart.
     */
    public static final String KEY_REFERRER = group25Setting0;
    public static final String group7Setting8 = "install_called";
    public static final String group7Setting9 = "install_retried";
    public static final String group24Setting9 = "install_summary";
    public static final String group25Setting1 = "installed";
    public static final String group25Setting3 = "install_times";
    public static final String group25Setting4 = "install_uid";
    public static final String group25Setting5 = "install_key";
    public static final String group25Setting6 = "install_tracking";

    // the event table and its SQL
    public static final String DB_NAME_PREFIX = "aly_";
    public static final String group10Setting3 = "events";
    /**
     * Alias of the table name, so SQL built from either names the same table.
     */
    public static final String TABLE_EVENTS = group10Setting3;
    /**
     * The trailing space lets a table name follow directly: joined with TABLE_EVENTS it gives
     * "DELETE FROM events".
     */
    public static final String group10Setting7 = "DELETE FROM ";
    /**
     * Joined with TABLE_EVENTS it gives "SELECT COUNT(*) FROM events".
     */
    public static final String group10Setting9 = "SELECT COUNT(*) FROM ";
    /**
     * The leading space lets it follow a FROM clause, and a row count must come after LIMIT; with
     * 50 it returns at most 50 rows, the highest level first and the oldest date first within a
     * level.
     */
    public static final String group11Setting0 = " ORDER BY level DESC, date ASC LIMIT ";
    /**
     * An UPDATE fragment: it sets sendState to '1', adds one to extra_int on each application (3
     * becomes 4), and needs the failtime value appended.
     */
    public static final String group11Setting2 = " SET sendState='1',extra_int=extra_int+1,failtime=";
    /**
     * Opens a parenthesis the caller must close after appending its conditions; only rows whose
     * sendState is '1' match.
     */
    public static final String group11Setting4 = " WHERE sendState='1' AND (";
    public static final String group16Setting8 = "ID";
    public static final String group16Setting9 = "key";
    public static final String group17Setting0 = "value";

    // the servers' fields
    public static final String FIELD_SUCCESS = "success";
    public static final String FIELD_USER_ID = "userid";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VALUES = "values";
    public static final String FIELD_CONFIG = "config";
    public static final String FIELD_EVENT_SWITCH = "switch";
    /**
     * Separate literals with the same text as FIELD_VALUES and FIELD_CONFIG.
     */
    public static final String CONFIG_KEY_VALUES = "values";
    public static final String CONFIG_KEY_MAP = "config";

    // events, broadcasts and keys
    public static final String ACTION_USER_ID = "com.zaltavik.analysis.USER_ID";
    /**
     * Same text as KEY_USER_ID but a separate constant.
     */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EVENT_USER_ID = "_aly_userid";
    /**
     * Success and failure are the strings "1" and "0", so they must be compared as text, not as
     * numbers.
     */
    public static final String VALUE_SUCCESS = "1";
    public static final String VALUE_FAIL = "0";
    public static final String launchEventName = "_aly_launch";
    /**
     * Held as text, not as a class literal, so loading this class never needs that library to be
     * present.
     */
    public static final String referrerClientClass = "com.android.installreferrer.api.InstallReferrerClient";
    public static final String authKey = "party_tour_auth";
    public static final String authKeySuffix = "_aly";

    /**
     * True when no value of the table is empty.
     */
    public static boolean loadAll() {
        try {
            // getFields lists only public fields, and every constant here is public static String,
            // so each one is checked.
            for (Field field : SettingsCache.class.getFields()) {
                // The static check comes first because get(null) reads only static fields, and the
                // type check makes the cast hold; the first empty value returns false.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                        && ((String) field.get(null)).isEmpty()) {
                    return false;
                }
            }
            // Reached only after every field passes; with the values above, all of them are
            // non-empty.
            return true;
        } catch (IllegalAccessException e) {
            // Any access failure counts the table as not loaded instead of propagating.
            return false;
        }
    }
}
