/*
 * Main Cocos2d-x activity that relays its lifecycle callbacks to the billing, ads, analytics,
 * login and network helpers. It also runs the phone-state permission request for the game.
 * onCreate sets up the window, registers the billing result listener and hands this activity to
 * several singletons. Pause, resume, result and destroy then forward to the same helpers. The
 * permission flow has two steps: hasAllPermissionNeed starts the request and returns false, and
 * onRequestPermissionsResult later reports the answer through JNIBridge.
 */
package com.es;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.es.analytis.HolaLog;
import com.es.analytis.PluginAIHelp;
import com.es.analytis.PluginAdsSDK;
import com.es.analytis.PluginMgr;
import com.es.billing.BillingManager;
import com.es.facebook.FBHandler;
import com.es.login.LoginGoogle;
import com.es.utils.BaseConfig;
import com.es.utils.JNIBridge;
import com.es.utils.MetaInfo;
import com.es.utils.NetworkService;
import com.es.utils.PackageReflection;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameActivity extends Cocos2dxActivity {
    /**
     * Passed to the Play services error dialog so its outcome comes back through onActivityResult
     * with this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    /**
     * Returns false without any check when billing is not Google. When Play services are
     * unavailable, a dialog is shown only if the user can resolve the error.
     */
    private boolean checkPlayServices() {
        if (!BillingManager.getInstance().isGoogle()) {
            return false;
        }
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // The raw availability code is sent to both analytics channels as "T0G" before it is
        // judged, so failures are recorded too.
        PluginMgr.holaLogEvent("T0G", result + "");
        PluginMgr.firebaseLogEvent("T0G", result + "");
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                googleApiAvailability.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * On Android 10 (Q) and later it returns true with no check. Below that, a missing
     * READ_PHONE_STATE grant starts the request and returns false. The final answer arrives later
     * in onRequestPermissionsResult.
     */
    public static boolean hasAllPermissionNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(Cocos2dxActivity.getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Static method, so the request goes through the activity Cocos2dxHelper holds rather than
        // through an instance of this class.
        Activity activity = Cocos2dxHelper.getActivity();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_CODE_ASK_PERMISSIONS);
        return false;
    }

    /**
     * Reads the extras of the current intent; onNewIntent calls setIntent first, so a relaunch's
     * extras are read instead of the first launch's.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        processBundleData(intent.getExtras());
    }

    /**
     * Title and text are looked up by resource name through PackageReflection. Any dismissal,
     * whether by OK, back or an outside tap, runs nativeAfterShowPrivacy on the GL thread rather
     * than on the UI thread where the listener fires.
     */
    public static void showUserPrivacy() {
        String privacyTitle = PackageReflection.getRClassStringRes("privacy_title");
        String privacyTips = PackageReflection.getRClassStringRes("privacy_tips");
        AlertDialog.Builder privacyDialog = new AlertDialog.Builder(Cocos2dxActivity.getContext());
        privacyDialog.setTitle(privacyTitle).setMessage(privacyTips).setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> Cocos2dxHelper.runOnGLThread(JNIBridge::nativeAfterShowPrivacy)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook callback manager and PluginMgr both receive every result, with no filtering
        // by request code.
        FBHandler.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        PluginMgr.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PluginAdsSDK.getInstance().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // On Android 9 (P) and later, lets the game draw into the display cutout along the short
        // screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        Cocos2dxHelper.addOnActivityResultListener(BillingManager.getInstance().getResultListener());
        NetworkService.getInstance().startListener();
        // The ads plugin gets its activity before its own onCreate is forwarded.
        PluginAdsSDK.getInstance().setActivity(this);
        PluginAdsSDK.getInstance().onCreate(savedInstanceState);
        // The return value is unused; only the logging and any error dialog matter here.
        checkPlayServices();
        if (BaseConfig.IS_HOLA) {
            processExtraData();
        }
        // In HolaLogImpl this may start the ads SDK, if analytics init has already succeeded.
        HolaLog.getInstance().setActivity(this);
        LoginGoogle.getInstance().setActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PluginAIHelp.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        // Helpers are torn down before super.onDestroy, so the activity is still valid while they
        // clean up.
        stopService(new Intent(this, NetworkService.class));
        BillingManager.getInstance().onDestroy();
        PluginMgr.onDestroy();
        NetworkService.getInstance().onDestroy();
        PluginAdsSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    @Override
    protected void onPause() {
        // Plugins are paused before the base class pauses the game.
        PluginMgr.onPause();
        PluginAdsSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_ASK_PERMISSIONS) {
            return;
        }
        // Only the first result is checked, which matches the single permission requested. On
        // grant, the IMEI from MetaInfo is stored under the native key "imei" before true is
        // reported.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String UDID = MetaInfo.getIMEI();
            JNIBridge.nativeSetStringForKey("imei", UDID);
            JNIBridge.doesUserAllowTheNeededPermissions(true);
            return;
        }
        JNIBridge.doesUserAllowTheNeededPermissions(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginAdsSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginMgr.onResume();
        // Purchases are queried on every resume, not only at start-up.
        BillingManager.getInstance().queryPurchase();
        PluginAdsSDK.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PluginAdsSDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginAdsSDK.getInstance().onStop();
    }

    /**
     * Only the "id" extra is used; when present it is logged as "T0I". Any exception while reading
     * is caught and printed, so bad extras do not abort onCreate or onNewIntent.
     */
    public void processBundleData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        try {
            String adId = bundle.getString("id");
            if (adId != null) {
                PluginMgr.holaLogEvent("T0I", adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
