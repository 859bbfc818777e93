/*
 * Posts analytics payloads over HTTP to either the log endpoint or the sandbox log endpoint. Both
 * senders first require a product id in the session data. They then call buildCommonParams to
 * gather device and app fields, URL-encode those into a query string appended to the endpoint URL,
 * and POST the caller's string as UTF-8 in the body. sendLog also appends an app set id and
 * succeeds only when the JSON reply says ok, while sendSandboxData succeeds on any 200 reply.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.DeviceInfo;
import app.util.Logger;
import app.util.ParamsHelper;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import appset.AppSetIdHelper;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class AnalyticsUploader {
    /**
     * Adds the pair only when the map exists, the key is non-empty and the value is non-null, so
     * an empty value is still stored. The null checks matter because the map passed in is a
     * ConcurrentHashMap, which throws NullPointerException on null keys or values.
     */
    private static void putIfNotEmpty(Map map, String k, String v) {
        if (map != null && !TextUtils.isEmpty(k) && v != null) {
            map.put(k, v);
        }
    }

    /**
     * Returns true only after a 200 reply whose body parses as JSON with a "content" field equal
     * to "ok". A missing product id, bad URL, non-200 status, empty body, unparsable body or
     * exception while connecting gives false.
     */
    public static boolean sendLog(String data) {
        // Without a product id, nothing is built or sent.
        if (TextUtils.isEmpty(AnalysisController.getInstance().getSessionData().productId)) {
            return false;
        }
        String urlString = ApiUrls.getLogUrl();
        Map map = buildCommonParams();
        String response = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        if (map != null) {
            // Each entry becomes key=value, with both parts URL-encoded and pairs joined by '&'; a
            // key "lang" with value "en US" gives "lang=en+US". Pair order follows the map's
            // iteration order, which a ConcurrentHashMap does not fix.
            StringBuilder query = new StringBuilder();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = (String) map.get(key);
                if (query.length() > 0) {
                    query.append('&');
                }
                if (value == null) {
                    value = "";
                }
                try {
                    query.append(URLEncoder.encode(key, "UTF-8"));
                    query.append('=');
                    query.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // The asid pair is added only for a non-empty app set id, after the common parameters
            // and always preceded by '&'.
            if (!AppSetIdHelper.getAppSetId().equals("") && !AppSetIdHelper.getAppSetId().equals(null)) {
                try {
                    query.append('&');
                    query.append(URLEncoder.encode("asid", "UTF-8"));
                    query.append('=');
                    query.append(URLEncoder.encode(AppSetIdHelper.getAppSetId(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (urlString.contains("?")) {
                urlString = urlString + "&" + query.toString();
            } else {
                urlString = urlString + "?" + query.toString();
            }
        }
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            if (ALYSDKConstant.analysisEnabled) {
                AnalysisApi.log("LogHttpUrlException");
            }
            e.printStackTrace();
        }
        // A malformed URL has already been logged above, and no connection is attempted.
        if (url == null) {
            return false;
        }
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Waits up to 25 s to connect and up to 12 s for each read.
            httpURLConnection.setConnectTimeout(25000);
            httpURLConnection.setReadTimeout(12000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            // Redirects are not followed, so a 3xx reply fails the 200 check below.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-type", "text/plain;application/json;charset=UTF-8");
            httpURLConnection.setRequestProperty("Accept", "*/*");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            Context context = AnalysisController.getInstance().getContext();
            if (context != null) {
                httpURLConnection.setRequestProperty("User-Agent", ParamsHelper.getUserAgent(context));
            }
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // The body is the caller's string encoded as UTF-8 and sent as given; a null payload
            // throws inside the try and ends as false.
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.close();
            // Any status other than 200 returns false without reading the body.
            if (httpURLConnection.getResponseCode() != 200) {
                return false;
            }
            InputStream inputStream = null;
            try {
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies the reply in 1024-byte chunks until read returns -1.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // toString decodes the collected bytes with the platform default charset.
                response = byteArrayOutputStream.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            }
            if (TextUtils.isEmpty(response)) {
                return false;
            } else if ("ok".equals(new JSONObject(response).getString("content"))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            if (ALYSDKConstant.analysisEnabled) {
                AnalysisApi.log("LogHttpConnectionException");
            }
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Runs on every exit, including the early returns. If openConnection failed, the
                // variable is still null, and the resulting NullPointerException is caught and
                // printed here.
                httpURLConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the same request as sendLog but to the sandbox endpoint and without the asid pair.
     * Success needs only a 200 status; the reply body is read just for logging.
     */
    public static Boolean sendSandboxData(String data) {
        // An empty payload returns false before any work, while a null payload throws
        // NullPointerException here, outside the try blocks.
        if (data.isEmpty()) {
            return false;
        }
        if (TextUtils.isEmpty(AnalysisController.getInstance().getSessionData().productId)) {
            return false;
        }
        String urlString = ApiUrls.getSandboxLogUrl();
        Map map = buildCommonParams();
        if (map != null) {
            StringBuilder query = new StringBuilder();
            for (String key : (Set<String>) map.keySet()) {
                String value = (String) map.get(key);
                if (query.length() > 0) {
                    query.append('&');
                }
                if (value == null) {
                    value = "";
                }
                try {
                    query.append(URLEncoder.encode(key, "UTF-8"));
                    query.append('=');
                    query.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            if (urlString.contains("?")) {
                urlString = urlString + "&" + query.toString();
            } else {
                urlString = urlString + "?" + query.toString();
            }
        }
        String response = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return false;
        }
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(25000);
            httpURLConnection.setReadTimeout(12000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-type", "text/plain;application/json;charset=UTF-8");
            httpURLConnection.setRequestProperty("Accept", "*/*");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            Context context = AnalysisController.getInstance().getContext();
            if (context != null) {
                httpURLConnection.setRequestProperty("User-Agent", ParamsHelper.getUserAgent(context));
            }
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.close();
            // With privacy logging on, the full URL goes to the debug log, including every query
            // parameter.
            if (ALYSDKConstant.accessPrivacyInformation) {
                Log.d("ALY Android", "sendDataByPostGameHub: " + httpURLConnection.getURL());
            }
            if (httpURLConnection.getResponseCode() != 200) {
                return false;
            }
            InputStream inputStream = null;
            try {
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                response = byteArrayOutputStream.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            }
            if (ALYSDKConstant.accessPrivacyInformation) {
                Logger.debug("===> sendData body: " + response);
            }
            // Returns true for any 200 reply, even when the body is empty or reading it failed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the parameters shared by both senders, building a new map on each call. Keys come
     * from SettingsCache fields, and values come from the session data, DeviceInfo and two fixed
     * numbers; any null value is skipped.
     */
    private static Map buildCommonParams() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting2, AnalysisController.getInstance().getSessionData().productId);
        Context context = AnalysisController.getInstance().getContext();
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting3, DeviceInfo.getDeviceId(context));
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting4, DeviceInfo.getOsVersion());
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting7, String.valueOf(AnalysisController.getInstance().getSessionData().versionCode));
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting8, AnalysisController.getInstance().getSessionData().versionName);
        putIfNotEmpty(concurrentHashMap, SettingsCache.group12Setting9, String.valueOf(4214));
        putIfNotEmpty(concurrentHashMap, SettingsCache.group13Setting1, String.valueOf(DeviceInfo.getNetworkType(AnalysisController.getInstance().getContext())));
        putIfNotEmpty(concurrentHashMap, SettingsCache.group13Setting2, String.valueOf(1));
        putIfNotEmpty(concurrentHashMap, SettingsCache.group13Setting0, DeviceInfo.getLanguage(AnalysisController.getInstance().getContext()));
        // Extras are added last with putAll, so an extra whose key matches an earlier one replaces
        // its value. A null key or value among them makes ConcurrentHashMap throw
        // NullPointerException.
        concurrentHashMap.putAll(ParamsHelper.getExtraParams(context));

        return concurrentHashMap;
    }
}
