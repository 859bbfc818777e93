/*
 * Registers with the product id, the device id, the session token, the package name and the SDK
 * version, all read from the controller's context and session when the params are built.
 */
package app.sdkinfo;

import android.content.Context;

import app.analytics.ApiUrls;
import app.network.UserRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.DeviceInfo;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

import java.util.Map;

/**
 * Registers this device for the product and gets its user id.
 */
public class SdkInfoRequest extends UserRequest {
    @Override
    public Map buildParams() {
        Context context = AnalysisController.getInstance().getContext();
        putParam(SettingsCache.group19Setting3, AnalysisController.getInstance().getSessionData().productId);
        putParam(SettingsCache.deviceIdParam, DeviceInfo.getDeviceId(context));
        // uidParam holds the same text as uidConfigKey; the value sent under it is the session
        // token.
        putParam(SettingsCache.uidParam, AnalysisController.getInstance().getSessionData().sessionToken);
        putParam(SettingsCache.group16Setting0, context.getPackageName());
        // Sent under sdk_ver, the key group14Setting2 holds.
        putParam(SettingsCache.group14Setting2, ALYSDKConstant.sdkVersion);
        return this.params;
    }

    @Override
    public String getTaskName() {
        return "userRegister";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUserRegisterUrl();
    }
}
