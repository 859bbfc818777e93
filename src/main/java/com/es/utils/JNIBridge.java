/*
 * Static bridge between the Cocos2d-x native layer and Android. The native methods declared here
 * are callbacks into the native library. The static Java methods read device and app data or start
 * sign-in, billing, sharing, email, SMS and clipboard actions. Results sent back to native code
 * are posted to the GL thread, while UI work is posted to the main thread with runOnUiThread.
 * Structured data is returned as Gson JSON, and storage and memory sizes are returned as byte
 * counts in decimal strings.
 */
package com.es.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import com.es.analytis.CustomInstallReceiver;
import com.es.billing.BillingManager;
import com.es.login.LoginGoogle;
import com.es.login.LoginHuawei;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class JNIBridge {

    /**
     * Each native method needs a matching symbol in a loaded native library; calling one before
     * that library is loaded throws UnsatisfiedLinkError.
     */
    public static native void nativeSetStringForKey(String key, String value);

    public static native void nativeOnNetworkON(int netType);

    public static native void nativeOnNetworkOFF();

    public static native void nativePurchaseFailed(String orderId);

    public static native void nativePurchaseSuccess(String orderId);

    public static native void nativeHandleLocalePrice(String itemId, String price);

    public static native void nativeCheckUnVerifiedPurchaseFinished();

    public static native void nativeAfterShowPrivacy();

    public static native void nativeAiHelpUnreadMsgCountData(String data);

    /**
     * 广告回调
     *
     * @param code 广告code
     */
    public static native void nativeOnAdmobResult(int code, String tag);

    public static native void dispatchCustomEvent(String key, String data);

    public static native void nativeVerifyOrder(String orderId, String data);



    /**
     * Builds one JSON object of device and app identifiers from MetaInfo, with the system details
     * nested as an object under "sysinfo". The maps are HashMaps, so key order in the output is
     * not fixed.
     */
    public static String getMetaInfo() {

        //系统信息
        Map<String, String> sysinfo = new HashMap<>();
        sysinfo.put("Locale", MetaInfo.getSystemLocale());
        sysinfo.put("SDK", MetaInfo.getSystemVersion());
        sysinfo.put("NetworkCountryIso", MetaInfo.getSystemNetCountryIso());
        sysinfo.put("MODEL", MetaInfo.getSystemModel());

        Map<String, Object> params = new HashMap<>();
        params.put("android", MetaInfo.getAndroidID());
        params.put("imei", MetaInfo.getIMEI());
        params.put("duid", MetaInfo.getUUID());
        params.put("model", MetaInfo.getModel());
        params.put("appname", MetaInfo.getAppName());
        params.put("packagename", MetaInfo.getPackageName());
        params.put("ads_id", MetaInfo.getAdsID());
        params.put("sysinfo", sysinfo);
        params.put("app_id", MetaInfo.getAppID());
        params.put("fire_adsid", MetaInfo.getAmazonFireId());
        params.put("drmId", MetaInfo.getDRMId());

        return new Gson().toJson(params);
    }


    public static native void nativeAllowPermission(int allow);

    /**
     * The boolean result reaches native code as 1 for allowed and 0 for denied.
     */
    public static void doesUserAllowTheNeededPermissions(boolean allow) {
        try {
            Cocos2dxHelper.runOnGLThread(() -> {
                if (allow) {
                    nativeAllowPermission(1);
                } else {
                    nativeAllowPermission(0);
                }
            });
        } catch (NullPointerException ex) {
            // If posting to the GL thread throws a NullPointerException, the native callback is
            // called directly on the current thread instead.
            if (allow) {
                nativeAllowPermission(1);
            } else {
                nativeAllowPermission(0);
            }
        }
    }

    public static String getDefaultCountry() {
        // Country of the default locale, such as "US", or an empty string when the locale has no
        // country.
        return Locale.getDefault().getCountry();
    }

    public static String getReferrer() {
        return CustomInstallReceiver.getReferrer(Cocos2dxActivity.getContext());
    }


    public static String getSource() {
        // Looks up the "utm_source" value of the install referrer, with "" as the fallback.
        return CustomInstallReceiver.getReferrerValue(Cocos2dxActivity.getContext(), "utm_source", "");
    }


    public static native void nativeOnRewardedVideoLoadSuccess();

    /**
     * Calls the hidden android.os.SystemProperties.get(String) by reflection. Any reflection
     * failure prints the stack trace and returns null.
     */
    public static String getSystemProperty(String propName) {

        Class<?> clazz = null;
        String s = null;
        try {
            clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            s = (String) method.invoke(null, propName);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return s;
    }


    public static String getDevicePlatform() {

        PackageManager pm = PackageReflection.getApplication().getPackageManager();
        // play games for pc.
        if (pm.hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
            return "pc";
        }

        return "android";
    }

    public static String getTotalStorageSize() {
        StatFs stat = new StatFs(PackageReflection.getApplication().getFilesDir().getAbsolutePath());
        // Size of the filesystem that holds the app's files directory, as block size times block
        // count. For example, 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes.
        long stotal = stat.getBlockSizeLong() * stat.getBlockCountLong();

        return String.valueOf(stotal);
    }

    public static String getAvailableStorageSize() {
        StatFs stat = new StatFs(PackageReflection.getApplication().getFilesDir().getAbsolutePath());
        // Uses the available block count, that is, the blocks the app can still use, so the result
        // is never more than the total size.
        long savailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

        return String.valueOf(savailable);
    }

    public static String getTotalMemorySize() {

        ActivityManager am = (ActivityManager) PackageReflection.getApplication().getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills mi in place; the fields are read only after this call.
        am.getMemoryInfo(mi);

        // The value is in bytes.
        long totalBytes = mi.totalMem;

        return String.valueOf(totalBytes);
    }

    public static String getAvailableMemorySize() {
        ActivityManager am = (ActivityManager) PackageReflection.getApplication().getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // availMem is the memory the system reports as available right now, in bytes.
        long availableBytes = mi.availMem;

        return String.valueOf(availableBytes);
    }

    public static void huaweiLogin() {
        // Has no effect when the LoginHuawei implementation class is absent.
        LoginHuawei.getInstance().login();
    }

    public static native void nativeHuaweiLoginSuccess(String json);
    public static native void nativeHuaweiLoginFailed(String reason);
    public static native void nativeGoogleLoginSuccess(String json);
    public static native void nativeGoogleLoginFailed(String reason);

    public static void getAppList(){
        MetaInfo.getAppList();
    }

    public static int initNetwork(String host, int port){
        // The return value is whatever NetworkService.initNetwork returns.
        return NetworkService.initNetwork();

    }

    public static void initBillingMgr(String playerId){
        // Initialises billing with the Cocos2d-x context and tags Crashlytics reports with the
        // given player id.
        BillingManager.getInstance().init(Cocos2dxActivity.getContext());
        FirebaseCrashlytics.getInstance().setUserId(playerId);
    }

    public static void googleLogin(){
        // Has no effect when LoginGoogle fell back to its base class.
        LoginGoogle.getInstance().login();
    }

    public static void getNotifyState(){
        // Nothing is returned to the caller. The state arrives on the GL thread as the custom
        // event "NOTIFY_STATE_ON" or "NOTIFY_STATE_OFF" with empty data. The cast requires the
        // Cocos2d-x context to be a Cocos2dxActivity.
        if (NotificationUtils.isNotificationEnabled(Cocos2dxActivity.getContext())) {
            Log.d("JNIBridge", "getNotifyState on");
            ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dispatchCustomEvent("NOTIFY_STATE_ON", "");
                }
            });
        } else {
            Log.d("JNIBridge", "getNotifyState off");
            ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dispatchCustomEvent("NOTIFY_STATE_OFF", "");
                }
            });
        }
    }

    public static void toNotifySetting(){
        NotificationUtils.toNotifySetting(Cocos2dxActivity.getContext());
    }

    public static void shareAny(String html_title, String share_content, String url){
    }

    public static void shareText(String text){
        Activity activity = Cocos2dxHelper.getActivity();
        // The chooser is started on the UI thread. When no app accepts plain-text ACTION_SEND, a
        // long toast is shown instead.
        activity.runOnUiThread(()-> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, text);

            share.setType("text/plain");
            try{
                activity.startActivity(Intent.createChooser(share, "Bingo Party"));
            } catch (ActivityNotFoundException e){
                activity.runOnUiThread(()->{
                    Toast.makeText(Cocos2dxHelper.getActivity(), "There is no app to share.", Toast.LENGTH_LONG).show();
                });
            } catch (NullPointerException e){
                Log.e("NetworkService", e.toString());
            }
        });
    }

    public static void buyProductWithId(String itemId, String orderId){
        // Starts the purchase of itemId on the current activity, tagged with orderId.
        BillingManager.getInstance().buyItem(Cocos2dxHelper.getActivity(), itemId, orderId);
    }

    public static void verifyOver(String orderId){
        BillingManager.getInstance().verifyOver(orderId);
    }

    public static boolean checkUnverifiedPurchase(String itemId){
        return BillingManager.getInstance().checkUnverifiedPurchase(itemId);
    }

    public static void copyTextToClipboard(String text){
        // The clipboard is written on the UI thread, and any exception while writing is ignored
        // without logging.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardManager cm = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("party copy", text);
                    cm.setPrimaryClip(clip);
                } catch (Exception e) {
                }
            }
        });
    }

    public static void sendEmail(String mail, String subject, String content){
        String emailAddress[] = {mail};
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the data set by the constructor, so the intent is matched by the
        // message/rfc822 type rather than by the mailto URI.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, content);

        final Activity activity = Cocos2dxHelper.getActivity();
        try{
            // The activity is started from the calling thread. If no app can handle the intent,
            // the toast is posted to the UI thread.
            activity.startActivity(email);
        } catch (android.content.ActivityNotFoundException e){
            activity.runOnUiThread(()->{
                Toast.makeText(Cocos2dxHelper.getActivity(), "There is no email app.", Toast.LENGTH_LONG).show();
            });
        } catch (NullPointerException e){
            Log.e("NetworkService", e.toString());
        }
    }

    public static void sendSMS(String content){
        Uri smsUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        // The "sms_body" extra prefills the message text; the smsto URI carries no recipient.
        intent.putExtra("sms_body", content);

        final Activity activity = Cocos2dxHelper.getActivity();
        try{
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e){
            activity.runOnUiThread(()->{
                Toast.makeText(Cocos2dxHelper.getActivity(), "There is no message app.", Toast.LENGTH_LONG).show();
            });
        } catch (NullPointerException e){
            Log.e("NetworkService", e.toString());
        }
    }

    public static boolean isAdsIDReady(){
        // Passes through MetaInfo's readiness flag for the ads id, which getMetaInfo reports under
        // "ads_id".
        return MetaInfo.isAdsIDReady();
    }

    public static void prepareAdsID(){
        MetaInfo.prepareAdsID();
    }
}
