/*
 * Runs one HTTP request per subclass instance on a shared cached thread pool and reports the
 * outcome to a StatusCallback. Subclasses supply the URL, parameters, auth header and retry rule.
 * startRequest marks the instance running and queues a RequestTask, which builds the query, opens
 * an HttpURLConnection, reads the body on HTTP 200 and then picks success, retry or failure. The
 * running flag is the only guard against overlapping runs, and the task's outcome branches clear
 * it before calling back or restarting. A retry calls startRequest again, so retries loop through
 * the same path with retryCount raised.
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncHttpRequest {
    /**
     * Shared by all instances and subclasses; created on the first startRequest and never shut
     * down here.
     */
    private static volatile ExecutorService executor;
    /**
     * Counts retries; raised before each restart and never reset in this class, so canRetry
     * implementations can compare it to a cap.
     */
    private int retryCount;
    private StatusCallback listener;
    /**
     * True from startRequest until the task reaches an outcome; while it is set, further
     * startRequest calls do nothing.
     */
    private boolean running;
    /**
     * Filled by putParam; a ConcurrentHashMap rejects null keys and values, which is why putParam
     * filters them.
     */
    protected Map params = new ConcurrentHashMap();

    /**
     * Whether the task may go on when buildParams returns null; if false, a null map ends the run
     * with only a log line and no callback.
     */
    public abstract boolean allowNullParams();

    /**
     * Consulted only when the response has no usable body; returning true restarts the request.
     */
    public abstract boolean canRetry();

    public abstract String getAuthHeader();

    /**
     * The task sends the map returned here, which may or may not be the params field.
     */
    public abstract Map buildParams();

    public abstract String getUrl();

    private class RequestTask implements Runnable {
        private RequestTask() {
        }

        @Override // java.lang.Runnable
        public void run() {
            String url = AsyncHttpRequest.this.getUrl();
            // An empty URL fails at once with code -400, before any parameter is built.
            if (TextUtils.isEmpty(url)) {
                AsyncHttpRequest.this.resetRunning();
                if (AsyncHttpRequest.this.listener != null) {
                    AsyncHttpRequest.this.listener.onFailure("url is null", -400);
                    return;
                }
                return;
            }
            Map params = null;
            try {
                params = AsyncHttpRequest.this.buildParams();
                // Device info is added only to a non-empty map that lacks it; putParam writes into
                // the params field, so it reaches the request when buildParams returned that
                // field.
                if (params != null && params.size() > 0) {
                    if (!params.containsKey(SettingsCache.group13Setting0)) {
                        String deviceInfoStr = DeviceInfo.collect(AnalysisController.getInstance().getContext());
                        AsyncHttpRequest.this.putParam(SettingsCache.group13Setting0, deviceInfoStr);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (params != null || AsyncHttpRequest.this.allowNullParams()) {
                String requestUrl = url;
                // For GET the parameters go into the URL; for POST they are written as the body
                // further on.
                if (!AsyncHttpRequest.this.usePost()) {
                    requestUrl = AsyncHttpRequest.this.buildUrl(params, requestUrl);
                }
                // The full URL and parameters are logged only when the privacy-access flag is on.
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.log("GetterTask urlStr: " + requestUrl);
                    Logger.log("GetterTask param: " + MapSerializer.toJson(params));
                }
                URL httpUrlGet = null;
                try {
                    httpUrlGet = new URL(requestUrl);
                } catch (MalformedURLException e) {
                    if (ALYSDKConstant.analysisEnabled) {
                        AnalysisApi.reportException("HttpUrlException");
                    }
                    e.printStackTrace();
                }
                // A malformed URL clears running and ends without any callback.
                if (httpUrlGet == null) {
                    AsyncHttpRequest.this.resetRunning();
                    if (ALYSDKConstant.accessPrivacyInformation) {
                        Logger.log("GetterTask fail: url is null");
                        return;
                    }
                    return;
                }
                // Stays 0 if the connection throws before a response; that 0 is the code onFailure
                // gets when retries are used up, unless the no-network branch applies.
                int responseCode = 0;
                String responseMsg = "";
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) httpUrlGet.openConnection();
                    // Connect timeout 25 s and read timeout 15 s, given in milliseconds.
                    conn.setConnectTimeout(25000);
                    conn.setReadTimeout(15000);
                    conn.setUseCaches(false);
                    conn.setRequestMethod(AsyncHttpRequest.this.usePost() ? "POST" : "GET");
                    // Redirects are not followed, so a 3xx answer has no body read and falls to
                    // the retry or failure branch.
                    conn.setInstanceFollowRedirects(false);
                    // POST and GET set different values for the header named by group2Setting1;
                    // useJsonBody matters only for GET.
                    if (AsyncHttpRequest.this.usePost()) {
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setRequestProperty(SettingsCache.group2Setting1, SettingsCache.group2Setting4);
                    } else {
                        conn.setDoOutput(false);
                        if (AsyncHttpRequest.this.useJsonBody()) {
                            conn.setRequestProperty(SettingsCache.group2Setting1, SettingsCache.group2Setting3);
                        } else {
                            conn.setRequestProperty(SettingsCache.group2Setting1, SettingsCache.group2Setting2);
                        }
                    }
                    conn.setRequestProperty(SettingsCache.group2Setting5, SettingsCache.group2Setting6);
                    conn.setRequestProperty(SettingsCache.group2Setting7, SettingsCache.group2Setting8);
                    // The auth header is logged under the privacy flag and sent only when
                    // non-empty.
                    String authHeader = AsyncHttpRequest.this.getAuthHeader();
                    if (ALYSDKConstant.accessPrivacyInformation) {
                        Logger.log(SettingsCache.group2Setting9 + ": " + authHeader);
                    }
                    if (!TextUtils.isEmpty(authHeader)) {
                        conn.setRequestProperty(SettingsCache.group2Setting9, authHeader);
                    }
                    if (AsyncHttpRequest.this.usePost()) {
                        // The body is the bare query string that buildUrl gives for an empty base,
                        // e.g. a=1&b=2, encoded as UTF-8; it must be written before
                        // getResponseCode, which sends the request.
                        OutputStream os = conn.getOutputStream();
                        String urlParamStr = AsyncHttpRequest.this.buildUrl(params, "");
                        if (urlParamStr != null) {
                            os.write(urlParamStr.getBytes("UTF-8"));
                        }
                        os.close();
                    }
                    responseCode = conn.getResponseCode();
                    if (ALYSDKConstant.accessPrivacyInformation) {
                        Logger.log("GetterTask http code: " + responseCode + " message:" + conn.getResponseMessage());
                    }
                    // Only a 200 has its body read; any other code leaves responseMsg empty.
                    if (responseCode == 200) {
                        InputStream is = conn.getInputStream();
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int bufferLen = is.read(buffer);
                            if (bufferLen == -1) {
                                break;
                            }
                            output.write(buffer, 0, bufferLen);
                        }
                        // The bytes are decoded with the platform default charset.
                        responseMsg = output.toString();
                        is.close();
                        output.close();
                    }
                } catch (Exception e) {
                    if (ALYSDKConstant.analysisEnabled) {
                        AnalysisApi.reportException("HttpConnectionException");
                    }
                    Logger.log("GetterTask exception: " + e);
                    e.printStackTrace();
                } finally {
                    // Errors from disconnect, including the case where no connection was opened,
                    // are printed and ignored.
                    try {
                        conn.disconnect();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // Outcome order: a non-empty body is a success; an empty 200 counts as success
                // only if shouldAcceptEmpty; otherwise the request retries if allowed, else it
                // fails.
                if (!TextUtils.isEmpty(responseMsg)) {
                    AsyncHttpRequest.this.resetRunning();
                    if (AsyncHttpRequest.this.listener != null) {
                        AsyncHttpRequest.this.listener.onSuccess(responseMsg, responseCode);
                    }
                } else if (responseCode == 200 && AsyncHttpRequest.this.shouldAcceptEmpty()) {
                    AsyncHttpRequest.this.resetRunning();
                    if (AsyncHttpRequest.this.listener != null) {
                        AsyncHttpRequest.this.listener.onSuccess(responseMsg, responseCode);
                    }
                } else if (AsyncHttpRequest.this.canRetry()) {
                    // Running is cleared before startRequest, otherwise the restart would see
                    // isRunning true and return without queueing.
                    AsyncHttpRequest.this.incrementRetry();
                    AsyncHttpRequest.this.resetRunning();
                    AsyncHttpRequest.this.startRequest();
                } else {
                    AsyncHttpRequest.this.resetRunning();
                    if (AsyncHttpRequest.this.listener != null) {
                        // When the controller is not ready, the failure is reported as no network
                        // with code 10004 instead of the HTTP code.
                        if (!AnalysisController.getInstance().isReady()) {
                            if (ALYSDKConstant.analysisEnabled) {
                                AnalysisApi.reportException("NoNetworkException");
                            }
                            AsyncHttpRequest.this.listener.onFailure("no network", 10004);
                            return;
                        }
                        AsyncHttpRequest.this.listener.onFailure("", responseCode);
                    }
                }
            } else {
                AsyncHttpRequest.this.resetRunning();
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.log("GetterTask fail: map is null");
                }
            }
        }
    }

    private String buildUrl(Map param, String urlString) {
        if (param == null) {
            return urlString;
        }
        StringBuilder query = new StringBuilder();
        Iterator<String> it = param.keySet().iterator();
        while (it.hasNext()) {
            String name = it.next();
            String val = (String) param.get(name);
            if (query.length() > 0) {
                query.append('&');
            }
            if (val == null) {
                val = "";
            }
            try {
                query.append(URLEncoder.encode(name, "UTF-8"));
                query.append('=');
                query.append(URLEncoder.encode(val, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // An empty base means the caller wants the bare query, as for a POST body.
        if (urlString.isEmpty()) {
            return query.toString();
        }
        if (urlString.contains("?")) {
            StringBuilder sb = new StringBuilder(urlString);
            sb.append("&");
            sb.append(query.toString());
            return sb.toString();
        }
        StringBuilder urlWithQuery = new StringBuilder(urlString);
        urlWithQuery.append("?");
        urlWithQuery.append(query.toString());
        return urlWithQuery.toString();
    }

    private void resetRunning() {
        this.running = false;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * The task calls this before each retry.
     */
    public void incrementRetry() {
        this.retryCount++;
    }

    public void setCallback(StatusCallback callback) {
        this.listener = callback;
    }

    /**
     * Empty names and null values are dropped silently, so a null value leaves any earlier value
     * for that name in place.
     */
    public void putParam(String name, String value) {
        if (!TextUtils.isEmpty(name) && value != null) {
            this.params.put(name, value);
        }
    }

    /**
     * Returns at once if a run is in flight; otherwise it marks running before queueing, so a
     * later call made while the task is running returns without queueing.
     */
    public void startRequest() {
        if (isRunning()) {
            return;
        }
        this.running = true;
        // Double-checked creation of the shared pool; the field is volatile, so a thread that
        // skips the lock sees the pool whole.
        if (executor == null) {
            synchronized (AsyncHttpRequest.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(new RequestTask());
        if (ALYSDKConstant.accessPrivacyInformation) {
            Logger.log("startRequest...");
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Defaults to GET; override to send the parameters as a POST body.
     */
    public boolean usePost() {
        return false;
    }

    /**
     * Affects only which header value a GET request sends.
     */
    public boolean useJsonBody() {
        return false;
    }

    /**
     * Default false: an empty 200 body is handled like a failed response.
     */
    public boolean shouldAcceptEmpty() {
        return false;
    }
}
