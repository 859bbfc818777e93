/*
 * Sends log reports as POST requests to a fixed analytics endpoint, with retries. report gathers
 * base and common parameters plus the caller's tag, message and properties, wraps them in a
 * ReportTask, records the task in a shared pending list and hands it to retryRequest. retryRequest
 * waits for a user id and a network before starting the request; ReportTask listens for the user
 * id, network changes and the HTTP result, and calls back into retryRequest or removePending. A
 * task leaves the pending list on success or once retries run out.
 */
package logging;

import app.config.ConfigManager;
import app.connectivity.NetworkListener;
import app.connectivity.NetworkMonitor;
import app.install.InstallTracker;
import app.network.AsyncHttpRequest;
import app.network.StatusCallback;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ParamsHelper;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.__;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogReporter {
    /**
     * Tasks still waiting to finish; every access synchronizes on this list, since tasks are added
     * from report and removed from callbacks.
     */
    private ArrayList<ReportTask> pending = new ArrayList();

    private static volatile LogReporter instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock makes sure only one is created.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }

        return instance;
    }

    private void fillCommonParams(Context context, Map params, String jId, String code) {
        String value18_1 = ConfigManager.getConfig(
                SettingsCache.group26Setting2);
        // Config lookups that return null are stored as empty strings, so these params are never
        // null.
        value18_1 = value18_1 == null ? "" : value18_1;
        params.put(SettingsCache.group18Setting1, value18_1);
        String value18_7 = ConfigManager.getConfig(
                SettingsCache.group26Setting3);
        value18_7 = value18_7 == null ? "" : value18_7;
        params.put(SettingsCache.group18Setting6, DeviceUtils.getContextInfo(context));
        params.put(SettingsCache.group18Setting3,
                AnalysisController.getInstance().getSessionData().appKey);
        params.put(SettingsCache.group17Setting5, String.valueOf(
                AnalysisController.getInstance().getSessionData().versionCode));
        // A fresh DeviceInfo snapshot is taken on every report, so the device data reflects the
        // moment of the call.
        params.put(SettingsCache.group17Setting4,
                new DeviceInfo(context).toJson());

        params.put(SettingsCache.group17Setting6,
                context.getPackageName());
        params.put(SettingsCache.group17Setting7,
                AnalysisController.getInstance().getSessionData().userId);
        params.put(SettingsCache.group17Setting8,
                InstallTracker.getKey());
        params.put(SettingsCache.group17Setting9,
                InstallTracker.getUid());
        params.put(SettingsCache.group18Setting0,
                (__._ˉ().containsKey(SettingsCache.group18Setting7)? (String) __._ˉ().get(SettingsCache.group18Setting7) : ""));
        params.put(SettingsCache.group18Setting2, value18_7);
        params.put(SettingsCache.group18Setting4,
                code);
        params.put(SettingsCache.group18Setting5,
                jId);
        params.put(SettingsCache.group1Setting1,
                "4.2.1.4");
        params.put("drmid", ParamsHelper.getDrmId());
    }

    private void logStatus(String code, String message) {

    }

    private void onBeforeSend(Map params) {

    }

    private void fillBaseParams(Map params, Context context, String jId, String code) {
        // Base params go in first, so any key that fillCommonParams also writes ends up with the
        // common value.
        params.putAll(ParamsHelper.getBaseParams(context));

        fillCommonParams(context, params, jId, code);
    }

    protected void retryRequest(ReportTask task) {
        // A task already in flight is left alone, so repeated triggers from callbacks do not start
        // a second request.
        if (task.isRunning()) {
            return;
        }

        // Without a user id the request is deferred; the task's user-id callback stores the id and
        // calls back into this method.
        if (!task.hasUserId()) {
            task.requestUserId();
            Logger.debug("logReportRequest() The userId is not exist, wait to send after got it");
            logStatus(SettingsCache.group24Setting6,
                    "logReportRequest() The userId is not exist, wait to send after got it.");
            return;
        }

        if (AnalysisController.getInstance().isNetworkAvailable()) {
            // When the network is up, canRetry fails only because the retry count is over 3, so
            // the task is dropped for good.
            if (task.canRetry()) {
                logStatus(SettingsCache.group24Setting6,
                        "logReportRequest() start, left retry times: " + task.getRetryCount());
                task.startRequest();
            } else {
                logStatus(SettingsCache.group24Setting8,
                        "logReportRequest() give up after max retry times.");
                removePending(task);
            }
        } else if (ALYSDKConstant.___) {
            __.＿("NoNetWorkException");
        }
    }

    public boolean report(String tag, String message, String jId, String code, HashMap props) {
        Context context = AnalysisController.getInstance().getContext();
        // Without a context nothing is queued and false is returned.
        if (context == null) {
            Logger.error("The  TASDK is not inited, the context can't be null.");
            if (!TextUtils.isEmpty(__.＿ˉ())) {
                __.___19("NPE_ZF_LOG", tag);
            }
            return false;
        }

        Map params = new HashMap(14);
        fillBaseParams(params, context, jId, code);
        params.put(SettingsCache.group18Setting8, tag);
        // The message and the properties are added only when non-empty, so those keys may be
        // absent.
        if (!TextUtils.isEmpty(message)) {
            params.put(SettingsCache.group19Setting0, message);
        }
        if (props != null && props.size() > 0) {
            params.put(SettingsCache.group18Setting9, DeviceUtils.mapToString(props));
        }

        // The id is the hash of the fully built params, so two reports with equal params get the
        // same id.
        ReportTask task = new ReportTask(params.hashCode(), params, 0);
        synchronized (pending) {
            pending.add(task);
        }

        onBeforeSend(params);
        // The task is added to pending before the first attempt, so it is tracked even while
        // waiting for a user id or a network.
        retryRequest(task);

        return true;
    }

    protected void removePending(ReportTask task) {
        synchronized (pending) {
            // The contains check means removing a task that is already gone does nothing.
            if (pending.contains(task)) {
                pending.remove(task);
            }
        }
    }

    /**
     * One report's request and its listeners: it joins the network monitor on creation and leaves
     * it in onSuccess, the only place it unregisters.
     */
    private class ReportTask extends AsyncHttpRequest implements StatusCallback, NetworkListener, GetUerIdListener {
        public int id;
        public Map reportParams;
        public int retries;

        public ReportTask(int id, Map params, int retries) {
            this.id = id;
            this.reportParams = params;
            this.retries = retries;
            // Registering here means a network change can restart a task that could not start yet.
            NetworkMonitor.getInstance().register(this);
            setCallback(this);
        }

        @Override
        public void onSuccess(String result, int code) {
            if (ALYSDKConstant._＿) {
                Logger.debug("ZFLogReport complete: " + result);
            }

            try {
                JSONObject json = new JSONObject(result);
                String status = json.optString("message", "");
                if (status.toLowerCase().equals("ok")) {
                } else {
                }
            } catch (Throwable e) {
                if (ALYSDKConstant._＿) {
                    e.printStackTrace();
                }
            }

            // Whatever the response body says, the task is treated as finished: logged, removed
            // from pending and unregistered.
            logStatus(SettingsCache.group24Setting7, "result: " + result);
            removePending(this);
            NetworkMonitor.getInstance().unregister(this);
        }

        @Override
        public void onFailure(String url, int code) {

        }

        @Override
        public void onNetworkChanged(boolean inited, boolean hasChanged) {
            // Only acts on network-ready events while no request is running; a task that may not
            // retry is finished through onSuccess with a placeholder result, which cleans it up.
            if (inited && !isRunning()) {
                if (ALYSDKConstant._＿) {
                    Logger.debug("ZFLogReport after network ok, request again!");
                }

                if (canRetry()) {
                    retryRequest(this);
                } else {
                    onSuccess(SettingsCache.group22Setting7, 0);
                }
            }
        }

        @Override
        public Map buildParams() {
            return reportParams;
        }

        @Override
        public boolean allowNullParams() {
            return false;
        }

        @Override
        public String getAuthHeader() {
            return ParamsHelper.buildAuthHeader(AnalysisController.getInstance().getContext());
        }

        @Override
        public String getUrl() {
            return "https://ssl08.analytics.example/p/ggdirect";
        }

        @Override
        public boolean usePost() {
            return true;
        }

        @Override
        public boolean canRetry() {
            // Allows attempts while the retry count is at most 3, so up to four attempts, and only
            // while the network is available.
            return getRetryCount() <= 3 && AnalysisController.getInstance().isNetworkAvailable();
        }

        @Override
        public void onFail(String code) {
            Logger.error("getuserId fail:" + code);
        }

        @Override
        public void onSuccess(String userId) {
            // The id is written into the params that buildParams returns, so the next request
            // carries it and hasUserId now passes.
            reportParams.put(SettingsCache.group17Setting7, userId);
            if (ALYSDKConstant._＿) {
                Logger.debug("ZFLogReport getUserid: " + userId);
            }
            __.＿(this);
            // The retry starts only if no request is running, so an attempt already under way is
            // not duplicated.
            if (!isRunning()) {
                if (ALYSDKConstant._＿) {
                    Logger.debug("ZFLogReport after getuser, request again!");
                }
                retryRequest(this);
            }
        }

        boolean hasUserId() {
            // A key with an empty or missing value counts as no user id.
            if (reportParams != null && reportParams.containsKey(SettingsCache.group17Setting7)) {
                return !TextUtils.isEmpty((CharSequence) reportParams.get(SettingsCache.group17Setting7));
            }
            return false;
        }

        void requestUserId() {
            __.___12(this);
        }
    }
}
