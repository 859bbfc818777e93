/*
 * Unity-facing layer on MsBaseProxy: the engine passes a GameObject name and a method name, and
 * every SDK event is packed as JSON and delivered to that pair. The Activity is found lazily by
 * tryToGetGameActivity, first from the cache, then from UnityPlayer's static fields, then from
 * ActivityThread. The Unity lookup also caches a send-message method and player instance for the
 * callback, which falls back to a static UnityPlayer call when none was found. initSDK and
 * AndroidUmp both store the target names before anything that can send a callback, and privacy
 * calls arrive as ordinals resolved through PrivacyManager.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import ads.AdConfig;
import app.adapter.AdapterDetector;
import com.ads.sdk.SdkCore;

import com.applovin.sdk.AppLovinSdk;
import com.ms.sdk.privacy.PrivacyManager;
import com.ms.sdk.privacy.PrivacyManager.AccessPrivacyInfoStatusEnum;
import com.ms.sdk.privacy.PrivacyManager.AccessPrivacyNameEnum;
import com.peldetro.common.tool.LogHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class MsPolyProxy extends MsBaseProxy {
    /**
     * Set only by ivokeUnityActivity; while null, callbacks go through the static sendMessage
     * path.
     */
    private static Method sUnitySendMessageMethod;
    private static Object sUnityPlayerObject;
    /**
     * Target GameObject and method for every callback; null until initSDKNative or AndroidUmp
     * runs.
     */
    private static String sGameObjectName;
    private static String sGameFunctionName;



    // 回调给引擎数据
    private static UnityCallback polyProxyCallback = new UnityCallback() {
        @Override
        public void sendCallback(String functionName, String callbackName, String parameter) {
            // Both branches build the same JSON; init success, for instance, gives function name
            // MS_Init_Complete, callback name "success" and an empty parameter. They differ only
            // in how the message reaches Unity.
            if (sUnitySendMessageMethod != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("callbackMessageKeyFunctionName", functionName);
                    jsonObject.put(AdConfig.KEY_CALLBACK_NAME, callbackName);
                    jsonObject.put("callbackMessageKeyParameter", parameter);
                    String callbackMessaage = jsonObject.toString();
                    // Invoked on the player instance found by reflection; any failure, including a
                    // signature mismatch, is only printed.
                    sUnitySendMessageMethod.invoke(sUnityPlayerObject, sGameObjectName, sGameFunctionName, callbackMessaage);
                    unityLogi(TAG, AdConfig.LOG_SEND_PREFIX + callbackMessaage);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("callbackMessageKeyFunctionName", functionName);
                    jsonObject.put(AdConfig.KEY_CALLBACK_NAME, callbackName);
                    jsonObject.put("callbackMessageKeyParameter", parameter);
                    String callbackMessaage = jsonObject.toString();
                    // Static UnityPlayer.UnitySendMessage path; unlike the branch above, nothing
                    // is logged on success.
                    sendMessage(sGameObjectName, sGameFunctionName, callbackMessaage);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

    };



    public static void AndroidUmp(String objectName,String functionName ){

        // Names are stored first so consent results from ConsentManager reach the right
        // GameObject.
        sGameObjectName = objectName;
        sGameFunctionName = functionName;
        tryToGetGameActivity();
        // getActivity may still return null if every lookup failed; it is passed on as is.
        ConsentManager.getInstance().setActivity(getActivity());
        // 设置回调功能
        ConsentManager.getInstance().setCallback(polyProxyCallback);
        //请求用户的隐私授权弹窗
        ConsentManager.getInstance().requestConsent();

    }

    public static String initSDK(String objectName, String functionName) {
        return initSDKNative(objectName, functionName);
    }




    /**
     * 用于 Unity 游戏的初始化
     */
    public static String initSDKNative(String objectName, String functionName) {
        MsPolyProxy.unityLogi(TAG, "iniSDK, sGameObjectName :" + objectName);
        MsPolyProxy.unityLogi(TAG, "iniSDK, sGameFunctionName :" + functionName);
        sGameObjectName = objectName;
        sGameFunctionName = functionName;

        tryToGetGameActivity();
        Activity currentActivity = getActivity();
        // The returned string only says whether an Activity was found and binding started; the
        // init outcome arrives separately through the MS_Init_Complete callback.
        if (currentActivity != null) {
            bindSDKWithPolyProxyCallback(currentActivity, polyProxyCallback);
            return "---- unity ini MsSDK Susscess-----";
        }
        return "---- unity init MsSDK Fail-----";
    }


    public static void grantConsent() {
        // Same as setAccessPrivacyInfoStatus(0, 1): GDPR ordinal 0 with Accepted ordinal 1.
        setAccessPrivacyInfoStatus(AccessPrivacyNameEnum.GDPR.ordinal(), AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusAccepted.ordinal());
    }



    public static void revokeConsent() {
        // Same as setAccessPrivacyInfoStatus(0, 2): GDPR with Denied.
        setAccessPrivacyInfoStatus(AccessPrivacyNameEnum.GDPR.ordinal(), AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied.ordinal());
    }

    /**
     * Returns a status ordinal: 0 (Unknown) when no Activity can be found, otherwise the ordinal
     * SdkCore reports; privacyNameValue 1, for example, asks about CCPA.
     */
    public static int getAccessPrivacyInfoStatus(int privacyNameValue) {
        tryToGetGameActivity();
        Context currentActivity = getActivity();
        if (currentActivity == null) {
            return AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusUnkown.ordinal();
        }
        AccessPrivacyNameEnum privacyNameEnum = PrivacyManager.getAccessPrivacyNameEnum(privacyNameValue);
        if (privacyNameEnum == null) {
            MsPolyProxy.unityLogi(TAG, "Fail to Call setAccessPrivacyInfoStatus, because unkonwn privacy");
        }
        return SdkCore.getPrivacyStatus(currentActivity.getApplicationContext(), privacyNameEnum).ordinal();
    }

    private static void setAccessPrivacyInfoStatus(int privacyNameValue, int privacyStatusValue) {
        tryToGetGameActivity();
        Context currentActivity = getActivity();
        if (currentActivity == null) {
            return;
        }
        AccessPrivacyNameEnum privacyNameEnum = PrivacyManager.getAccessPrivacyNameEnum(privacyNameValue);
        // An unknown status int becomes Unknown, while an unknown regulation int becomes null.
        AccessPrivacyInfoStatusEnum accessPrivacyInfoStatusEnum = PrivacyManager.getAccessPrivacyInfoStatusEnum(privacyStatusValue);
        if (privacyNameEnum == null) {
            MsPolyProxy.unityLogi(TAG, "Fail to Call setAccessPrivacyInfoStatus, because unkonwn privacy");
        }
        SdkCore.setPrivacyStatus(currentActivity.getApplicationContext(), privacyNameEnum, accessPrivacyInfoStatusEnum);
    }

    /**
     * Three stages in order, stopping at the first that yields an Activity; setActivity ignores a
     * null result, so a failed last stage leaves the cache empty.
     */
    private static void tryToGetGameActivity() {
        if (getActivity() != null) {
            return;
        }
        ivokeUnityActivity();
        if (getActivity() != null) {
            return;
        }
        setActivity(getCurrentActivity());
    }

    /**
     * 通过 UnityPlayer 静态字段自动获取 UnityPlayer 实例或者 Activity 实例
     */
    private static void ivokeUnityActivity() {
        try {
            // 获取 UnityPlayer
            Class<?> clazz = Class.forName(AdConfig.UNITY_PLAYER_CLASS);
            // Reads the static field named by AdConfig.ACTIVITY_FIELD on the class named by
            // AdConfig.UNITY_PLAYER_CLASS; a missing class or field jumps to the outer catch and
            // leaves the Activity unresolved.
            Field currentActivitField = clazz.getDeclaredField(AdConfig.ACTIVITY_FIELD);
            currentActivitField.setAccessible(true);
            Object obj = currentActivitField.get(null);
            if (obj instanceof Activity) {
                setActivity((Activity) obj);
            } else {
                // 直接注入 Activity 实例
                Field[] fields = clazz.getDeclaredFields();
                // Fallback: take the first declared field whose type name equals
                // AdConfig.ACTIVITY_TYPE_NAME and read it statically; a non-static match throws
                // and ends the whole lookup.
                if (fields != null) {
                    for (Field field : fields) {
                        Class<?> type = field.getType();
                        String clazzName = type.getName();
                        if (clazzName.equals(AdConfig.ACTIVITY_TYPE_NAME)) {
                            field.setAccessible(true);
                            setActivity((Activity) field.get(null));
                            break;
                        }
                    }
                }
            }

            Activity unityActivity = getActivity();
            if (unityActivity != null) {
                Object unityPlayer = null;
                // 获取 UnityPlayer
                Class cls = unityActivity.getClass();
                // Walks from the Activity's class up to Object; break only leaves the field loop,
                // so the walk continues and a matching field in an ancestor class replaces one
                // found lower down.
                while (cls != null) {
                    try {
                        Field[] fields = cls.getDeclaredFields();
                        if (fields != null) {
                            for (Field field : fields) {
                                Class<?> type = field.getType();
                                String clazzName = type.getName();
                                if (AdConfig.UNITY_PLAYER_CLASS.equals(clazzName)) {
                                    field.setAccessible(true);
                                    unityPlayer = field.get(unityActivity);
                                    break;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    cls = cls.getSuperclass();
                }
                if (unityPlayer != null) {
                    // Takes the first method declared on the player's own class with the
                    // configured name, without checking its parameters.
                    Method[] methods = unityPlayer.getClass().getDeclaredMethods();
                    if (methods != null) {
                        for (Method method : methods) {
                            String name = method.getName();
                            if (name.equals(AdConfig.SEND_MESSAGE_METHOD)) {
                                sUnitySendMessageMethod = method;
                                sUnitySendMessageMethod.setAccessible(true);
                                sUnityPlayerObject = unityPlayer;
                                break;
                            }
                        }
                    }
                }
            }


            if (sUnitySendMessageMethod != null) {
                // 找到 Unity 的消息发送方法，引擎类型记为 11
                setGameEngineType(11);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static boolean isUnityGame() {
        // True whenever any Activity is cached, including one found through ActivityThread.
        return getActivity() != null;
    }

    private static void sendMessage(String gameObjectName, String gameFucntionName, String callbackMessage) {
        try {
            // Looks up the static UnitySendMessage(String, String, String) on every call;
            // failures, such as the class being absent, are logged and swallowed.
            Class<?> unityClazz = Class.forName("com.unity3d.player.UnityPlayer");
            Method messageMethod =
                    unityClazz.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
            messageMethod.invoke(null, gameObjectName, gameFucntionName, callbackMessage);
        } catch (Throwable t) {
            try {
                t.printStackTrace();
                Log.d(TAG, "Failed to call static UnitySendMessage");
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
    }

    public static void showTestSuite() {
        tryToGetGameActivity();
        Context context = getActivity();
        // A Google adapter opens the AppLovin debugger, and an admob adapter gets only a toast.
        // Without an activity there is nothing to show on.
        if (context != null&& AdapterDetector.isGoogleAdapterAvailable()) {
            AppLovinSdk.getInstance(context).showMediationDebugger();
        } else if (context != null&& AdapterDetector.detectAdapter().equals("admob")){
            Toast.makeText(context, "please use admob ad inspector!", Toast.LENGTH_SHORT).show();
        }else if (context != null) {
            // Package-scoped intents keep both broadcasts inside this app; they carry the action
            // strings MssdkReceiver checks, with set sent before show.
            Intent setTestSuite = new Intent("setIronSourceTestSuite");
            setTestSuite.setPackage(context.getPackageName());
            context.sendBroadcast(setTestSuite);
            Intent showTestSuite = new Intent("showIronSourceTestSuite");
            showTestSuite.setPackage(context.getPackageName());
            context.sendBroadcast(showTestSuite);
        }
    }

    public static void unityLogi(String TAG, String logStr) {
        // Hides the inherited unityLogi with identical behaviour, so MsPolyProxy.unityLogi calls
        // resolve here.
        LogHelper.i(TAG + logStr);
    }

}
