/*
 * Runs one HTTP request on a new thread per start, named by getTaskName, and passes the outcomes
 * through onComplete, which clears running and picks success, retry or failure for the
 * StatusCallback. Subclasses supply the URL, parameters, auth header, task name and retry rule.
 * GetterTask puts the parameters in the query, connects with 2 s timeouts and reads the body on
 * HTTP 200. Retries re-enter startRequest from the worker thread after onComplete has cleared
 * running. Unlike AsyncHttpRequest, an empty 200 always counts as success and no request body is
 * written.
 */
package app.network;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;

import app.util.MapSerializer;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GetRequest {
    private StatusCallback listener;
    /**
     * Volatile so isRunning sees the worker's reset; it is set under the startRequest lock and
     * cleared in onComplete.
     */
    private volatile boolean running;
    protected Map params = new ConcurrentHashMap();
    /**
     * Raised by each retry and never reset here; canRetry implementations compare it to their cap.
     */
    private int retryCount;

    private class GetterTask implements Runnable {
        private GetterTask() {
        }

        @Override // java.lang.Runnable
        public void run() {
            String urlStr = GetRequest.this.getUrl();
            if (TextUtils.isEmpty(urlStr)) {
                GetRequest.this.onComplete("url is null", null, -400);
                return;
            }
            try {
                // A null map ends the task as a failure, so running is cleared.
                Map buildParams = GetRequest.this.buildParams();
                if (buildParams == null) {
                    GetRequest.this.onComplete("map is null", null, -400);
                    return;
                }
                // fetch reports its own outcome through onComplete; an exception from buildParams
                // is only printed here, with no callback.
                fetch(buildParams, urlStr);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        private void fetch(Map param, String urlString) {
            if (param == null && !GetRequest.this.allowNullParams()) {
                if (ALYSDKConstant.analysisEnabled) {
                    AnalysisApi.reportException("httpMapIsNUll");
                }
                GetRequest.this.onComplete("map is null", null, -400);
                return;
            }
            // Parameters always travel in the query here, even when usePost selects POST.
            String requestUrl = GetRequest.this.buildUrl(param, urlString);
            if (ALYSDKConstant.accessPrivacyInformation) {
                Logger.log("GetterTask urlStr: " + requestUrl);
                Logger.log("GetterTask param: " + MapSerializer.toJson(param));
            }
            // A malformed URL leaves url null; openConnection then throws a NullPointerException,
            // which the catch below reports before onComplete runs with code 0.
            URL url = null;
            try {
                url = new URL(requestUrl);
            } catch (MalformedURLException e) {
                if (ALYSDKConstant.analysisEnabled) {
                    AnalysisApi.reportException("httpUrlException");
                }
                e.printStackTrace();
            }
            HttpURLConnection connection = null;
            int responseCode = 0;
            String body = "";
            try {
                connection = (HttpURLConnection) url.openConnection();
                // 2 s connect and read timeouts, much shorter than those in AsyncHttpRequest.
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setUseCaches(false);
                connection.setRequestMethod(GetRequest.this.usePost() ? "POST" : "GET");
                // Redirects are not followed; a 3xx leaves body empty and goes to the retry or
                // failure branches of onComplete.
                connection.setInstanceFollowRedirects(false);
                connection.setDoOutput(false);
                if (GetRequest.this.useJsonBody()) {
                    connection.setRequestProperty(SettingsCache.group2Setting1, SettingsCache.group2Setting3);
                } else {
                    connection.setRequestProperty(SettingsCache.group2Setting1, SettingsCache.group2Setting2);
                }
                connection.setRequestProperty(SettingsCache.group2Setting5, SettingsCache.group2Setting6);
                connection.setRequestProperty(SettingsCache.group2Setting7, SettingsCache.group2Setting8);
                String authHeader = GetRequest.this.getAuthHeader();
                if (!TextUtils.isEmpty(authHeader)) {
                    connection.setRequestProperty(SettingsCache.group2Setting9, authHeader);
                }
                // getResponseCode sends the request; the code stays 0 if it or any step before it
                // throws.
                responseCode = connection.getResponseCode();
                if (ALYSDKConstant.accessPrivacyInformation) {
                    Logger.log("GetterTask http code: " + responseCode);
                }
                if (responseCode == 200) {
                    InputStream input = connection.getInputStream();
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    // The bytes are decoded with the platform default charset.
                    body = output.toString();
                    input.close();
                    output.close();
                }
            } catch (Exception e) {
                if (ALYSDKConstant.analysisEnabled) {
                    AnalysisApi.reportException("HttpConnectionException");
                }
                Logger.log("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                // the outcome is reported whether or not the request succeeded
                GetRequest.this.onComplete("", body, responseCode);
                // Disconnect errors, including a null connection, are printed and ignored.
                try {
                    connection.disconnect();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    private String buildUrl(Map param, String urlString) {
        if (param == null) {
            return urlString;
        }
        StringBuilder query = new StringBuilder();
        Iterator keys = param.keySet().iterator();
        while (keys.hasNext()) {
            String name = (String) keys.next();
            String value = (String) param.get(name);
            if (query.length() > 0) {
                query.append('&');
            }
            if (value == null) {
                value = "";
            }
            try {
                query.append(URLEncoder.encode(name, "UTF-8"));
                query.append('=');
                query.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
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

    public abstract boolean allowNullParams();

    public abstract boolean canRetry();

    public abstract String getAuthHeader();

    public abstract Map buildParams();

    /**
     * Used in log lines and as the worker thread's name.
     */
    public abstract String getTaskName();

    public abstract String getUrl();

    /**
     * Runs on the worker thread. Running is cleared before any callback, so a callback or the
     * retry below can start the request again; with no listener set, the method stops there and no
     * retry happens.
     */
    private void onComplete(String errorMsg, String result, int errCode) {
        if (ALYSDKConstant.accessPrivacyInformation) {
            StringBuilder message = new StringBuilder();
            message.append("didComplete in ");
            message.append(getTaskName());
            message.append(" body:");
            message.append(result == null ? "null" : result);
            message.append(", code:");
            message.append(errCode);
            message.append(", errorMsg:");
            message.append(errorMsg);
            Logger.log(message.toString());
        }
        this.running = false;
        if (this.listener == null) {
            return;
        }
        // Order: a non-empty body, then code 200 even with an empty body, then retry, then the
        // not-ready check, then a plain failure with the given message and code, e.g. -400 for a
        // null map or the HTTP code.
        if (!TextUtils.isEmpty(result)) {
            this.listener.onSuccess(result, errCode);
        } else if (errCode == 200) {
            this.listener.onSuccess(result, errCode);
        } else if (canRetry()) {
            incrementRetry();
            startRequest();
        } else if (!AnalysisController.getInstance().isReady()) {
            if (ALYSDKConstant.analysisEnabled) {
                AnalysisApi.reportException("NoNetworkException");
            }
            this.listener.onFailure("no network", 10004);
        } else {
            this.listener.onFailure(errorMsg, errCode);
        }
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void incrementRetry() {
        this.retryCount++;
    }

    public boolean usePost() {
        return false;
    }

    /**
     * Stores AbTestStore.abTest already URL-encoded under ab; buildUrl encodes it again, so a
     * space becomes + here and %2B in the query.
     */
    public void addAbParam() {
        try {
            String encode = URLEncoder.encode(AbTestStore.abTest, "utf-8");
            this.params.put("ab", encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setCallback(StatusCallback callback) {
        this.listener = callback;
    }

    /**
     * Skips empty names and null values, which the ConcurrentHashMap would reject.
     */
    public void putParam(String name, String value) {
        if (!TextUtils.isEmpty(name) && value != null) {
            this.params.put(name, value);
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean useJsonBody() {
        return false;
    }

    /**
     * The running check and set happen under the lock, so two threads calling at once start one
     * worker.
     */
    public synchronized void startRequest() {
        if (isRunning()) {
            return;
        }
        this.running = true;
        synchronized (this) {
            Thread worker = new Thread(new GetterTask());
            worker.setName(getTaskName());
            worker.start();
        }
        if (ALYSDKConstant.accessPrivacyInformation) {
            Logger.log("start " + getTaskName() + "  Request through HttpGet...");
        }
    }
}
