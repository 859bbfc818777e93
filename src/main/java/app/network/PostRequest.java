/*
 * Runs one HTTP request per start() on a new background thread and reports the outcome to a
 * StatusCallback. Subclasses supply the URL, query parameters, body, auth token and retry policy.
 * PostTask builds the URL, sends the request, reads the body only on HTTP 200 and hands the result
 * to onTaskComplete. onTaskComplete clears the running flag and then reports success, starts the
 * same object again as a retry, or reports failure.
 */
package app.network;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;

import app.util.MapSerializer;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.DeviceInfo;
import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public abstract class PostRequest {
    private StatusCallback callback;
    /**
     * Counts retries over the object's life; only incrementRetry raises it and nothing here resets
     * it.
     */
    private int retryCount;
    /**
     * Set by start() and cleared in onTaskComplete, so a start() call during a run does nothing.
     */
    private boolean running;
    String responseBody = "";

    /**
     * Joins map entries as key=value, each UTF-8 URL-encoded (a space becomes '+'), with '&'
     * between them; a null value becomes empty. Example: base "api" with {a: "b c", k: null} gives
     * "api?a=b+c&k=" in the map's iteration order, and a base that already holds '?' gets '&'
     * instead. A null map returns the base unchanged, but an empty map still adds a bare '?' or
     * '&'.
     */
    private String buildUrl(Map map, String baseUrl) {
        if (map == null) {
            return baseUrl;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Object key : map.keySet()) {
            String value = (String) map.get(key);
            if (stringBuilder.length() > 0) {
                stringBuilder.append('&');
            }
            if (value == null) {
                value = "";
            }
            try {
                stringBuilder.append(URLEncoder.encode((String) key, "UTF-8"));
                stringBuilder.append('=');
                stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException unused) {
            }
        }
        if (baseUrl.isEmpty()) {
            return stringBuilder.toString();
        }
        if (baseUrl.contains("?")) {
            return baseUrl + "&" + stringBuilder.toString();
        }
        return baseUrl + "?" + stringBuilder.toString();
    }

    /**
     * The checks run in this order: a non-empty response is success whatever the code; an empty
     * one is success only for 200 with shouldRetry() true; then canRetry() may start another
     * attempt; otherwise it fails, as "no network" with 10004 when AnalysisController is not
     * ready. Example: a 500 reply leaves the body empty, so with no retry allowed and the
     * controller ready, the callback gets onFailure("", 500).
     */
    private void onTaskComplete(String errorMsg, String response, int responseCode) {
        if (ALYSDKConstant.accessPrivacyInformation) {
            Logger.debug("didComplete in " + getTaskName() + " body:" + (response == null ? "null" : response) + ", code:" + responseCode + ", errorMsg:" + errorMsg);
        }
        // Cleared before the callback and before any retry, so the start() call below passes its
        // running check.
        this.running = false;
        // With no callback, no retry happens either.
        if (this.callback == null) {
            return;
        }

        if (!TextUtils.isEmpty(response)) {
            this.callback.onSuccess(response, responseCode);
            return;
        }
        // an empty body with HTTP 200 still counts as success when the subclass allows it
        if(responseCode == 200 && shouldRetry()){
            this.callback.onSuccess(response, responseCode);
        }else if (canRetry()) {
            incrementRetry();
            start();
        } else if (!AnalysisController.getInstance().isReady()) {
            if(ALYSDKConstant.analysisEnabled)
                AnalysisApi.reportException("NoNetworkException");
            this.callback.onFailure("no network", 10004);
        } else {
            this.callback.onFailure(errorMsg, responseCode);
        }
    }

    public void setCallback(StatusCallback statusCallback) {
        this.callback = statusCallback;
    }

    /**
     * Silently skips a null map, an empty key or a null value.
     */
    public void putParam(Map map, String key, String value) {
        if (map != null && !TextUtils.isEmpty(key) && value != null) {
            map.put(key, value);
        }
    }

    public void start() {
        if (!isRunning()) {
            this.running = true;
            synchronized (this) {
                Thread thread = new Thread(new PostTask());
                thread.setName(getTaskName());
                thread.start();
            }
            if (ALYSDKConstant.accessPrivacyInformation) {
                Logger.debug("start " + getTaskName() + " Post Request...");
            }
        }
    }

    public abstract boolean allowsEmptyParams();

    public abstract boolean canRetry();

    public abstract String getAuthToken();

    public abstract String getBody();

    public abstract Map getParams();

    public abstract String getTaskName();

    public abstract String getUrl();

    public void incrementRetry() {
        this.retryCount++;
    }

    public boolean shouldRetry() {
        return false;
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean isPost() {
        return true;
    }

    /**
     * A fresh instance runs for each start(), so url and params belong to one attempt.
     */
    private class PostTask implements Runnable {
        URL url = null;
        Map params = null;

        @Override
        public void run() {
            responseBody = "";
            String urlStr = getUrl();
            // A missing URL ends the run with code -400 and a null response, which onTaskComplete
            // treats as empty.
            if (TextUtils.isEmpty(urlStr)) {
                onTaskComplete("url is null", null, -400);
                return;
            }

            try {
                this.params = getParams();
                if (this.params == null) {
                    if (!allowsEmptyParams()) {
                        onTaskComplete("map is null", null, -400);
                        return;
                    }
                }
                // Adds device info only to a non-empty map that lacks it, so a caller's value is
                // kept and null or empty maps are sent without it.
                if (this.params != null && this.params.size() > 0 && !this.params.containsKey(SettingsCache.deviceParamKey)) {
                    putParam(this.params, SettingsCache.deviceParamKey, DeviceInfo.collect(AnalysisController.getInstance().getContext()));
                }
                urlStr = buildUrl(this.params, urlStr);
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.debug("PosterTask urlStr: " + urlStr);
                    Logger.debug("PosterTask param: " + MapSerializer.toJson(this.params));
                }

                this.url = new URL(urlStr);
            } catch (Exception e) {
                if(ALYSDKConstant.analysisEnabled)
                    AnalysisApi.reportException("HttpPostUrlException");
                e.printStackTrace();
            }
            // errorMsg is never reassigned below, so every completion from here passes an empty
            // message.
            String errorMsg = "";
            int responseCode = 0;

            HttpURLConnection ucon = null;
            try {
                ucon = (HttpURLConnection) this.url.openConnection();
                // A timeout throws into the catch below, leaving code 0 if no status had arrived.
                ucon.setConnectTimeout(25000);
                ucon.setReadTimeout(15000);
                ucon.setUseCaches(false);
                ucon.setRequestMethod(isPost() ? "POST" : "GET");
                // A 3xx status is returned as is; with no body read, it goes to the retry or
                // failure path.
                ucon.setInstanceFollowRedirects(false);

                if (isPost()) {
                    ucon.setDoInput(true);
                    ucon.setDoOutput(true);
                    ucon.setRequestProperty(SettingsCache.contentTypeHeader, SettingsCache.contentTypeValue);
                } else {
                    ucon.setDoOutput(false);
                    ucon.setRequestProperty(SettingsCache.contentTypeHeader, SettingsCache.contentTypeValue);
                }

                ucon.setRequestProperty(SettingsCache.acceptHeader, SettingsCache.acceptValue);
                ucon.setRequestProperty(SettingsCache.charsetHeader, SettingsCache.charsetValue);

                String authToken = getAuthToken();
                if (!TextUtils.isEmpty(authToken)) {
                    ucon.setRequestProperty(SettingsCache.authHeader, authToken);
                }

                // The body is written before getResponseCode(), which completes the request.
                if (isPost()) {
                    OutputStream out = ucon.getOutputStream();
                    out.write(getBody().getBytes("UTF-8"));
                    out.close();
                }

                responseCode = ucon.getResponseCode();
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.debug("PosterTask http code: " + responseCode);
                }

                // The body is read only on 200. For other codes responseBody stays "", as each
                // attempt starts with it empty.
                if (responseCode == 200) {
                    InputStream is = ucon.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // Reads 1 KB chunks until read() returns -1; toString() decodes the bytes
                        // with the platform default charset.
                        int len = is.read(buffer);
                        if (len != -1) {
                            bos.write(buffer, 0, len);
                        } else {
                            responseBody = bos.toString();
                            is.close();
                            bos.close();
                            break;
                        }
                    }

                }
            } catch (Exception e) {
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.debug("PosterTask exception: " + e);
                }
                if(ALYSDKConstant.analysisEnabled)
                    AnalysisApi.reportException("HttpPostConnectionException");
                e.printStackTrace();
            } catch (Throwable th) {
                try {
                    ucon.disconnect();
                } catch (Throwable disconnectError) {
                    disconnectError.printStackTrace();
                }
                onTaskComplete(errorMsg, responseBody, responseCode);
                throw th;
            }
            try {
                ucon.disconnect();
            } catch (Throwable disconnectError) {
                disconnectError.printStackTrace();
            }
            onTaskComplete(errorMsg, responseBody, responseCode);
        }
    }

    public int getRetryCount() {
        return this.retryCount;
    }
}
