/*
 * Requests the online config through the app's request layer and turns the answer into exactly one
 * callback call: the config text, or an error string naming the status or error code. The request
 * is an anonymous subclass that supplies its params, task name and URL. Its status callback is
 * attached before the request is started.
 */
package onlineconfig;

import android.text.TextUtils;

import app.analytics.ApiUrls;
import app.network.StatusCallback;
import app.network.UserRequest;

import java.util.Map;

/**
 * Fetches the online config of a product and channel.
 */
public class OnlineConfigFetcher {

    public interface ConfigCallback {
        void onConfigReceived(String config);

        void onError(String error);
    }

    public void requestConfig(final String apiKey, final String version, final String channelId, final String extra,
                              final ConfigCallback callback) {
        UserRequest request = new UserRequest() {
            @Override
            public Map buildParams() {
                putParam("apikey", apiKey);
                putParam("version", version);
                putParam("channel", channelId);
                putParam("extra", extra);
                return this.params;
            }

            @Override
            public String getTaskName() {
                return "onlineConfig";
            }

            @Override
            public String getUrl() {
                return ApiUrls.getOnlineConfigUrl();
            }
        };
        request.setCallback(new StatusCallback() {
            @Override
            public void onSuccess(String result, int statusCode) {
                // Only a 200 with a non-empty body counts as a config, so a 204, or a 200 with an
                // empty body, reaches onError as "online config: 204" or "online config: 200".
                if (statusCode == 200 && !TextUtils.isEmpty(result)) {
                    callback.onConfigReceived(result);
                } else {
                    callback.onError("online config: " + statusCode);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Transport failures carry both the code and the message, so errorCode 500 with
                // message "x" gives "online config: 500 x".
                callback.onError("online config: " + errorCode + " " + errorMsg);
            }
        });
        request.startRequest();
    }
}
