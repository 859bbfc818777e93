/*
 * Handles debug broadcasts that open an ad network's test tooling, and only shows a toast while
 * SdkCore has no context. The set action stores an ironsource_test_suite flag through SpHelper,
 * which takes effect on the next game launch. The show action launches the LevelPlay test suite
 * only when that flag is set and the IronSource manager has finished initialising. Any other
 * action picks the tool by the detected adapter.
 */
package com.ms.sdk.receiver;

import sdk.config.SdkConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.adapter.AdapterDetector;

import com.applovin.sdk.AppLovinSdk;
import com.ms.sdk.adapter.networkInit.IronsourceInitManager;
import com.peldetro.common.tool.SpHelper;
import com.unity3d.mediation.LevelPlay;

import java.util.Objects;

import com.ads.sdk.SdkCore;

public class MssdkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(SdkConfig.getVersion(), "onReceive: has been executed ");
        if (SdkCore.getContext() == null){
            Toast.makeText(context,"还没有初始化mssdk",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first set action takes this branch; once the flag is true, a repeat set action
        // falls through to the adapter-based handling below.
        if(Objects.equals(intent.getAction(), "setIronSourceTestSuite")
                && !SpHelper.getBoolean(context,"ironsource_test_suite")) {
            //第一次预设置tesuite要给用户完全新提示，但是不影响功能
            SpHelper.putBoolean(context, "ironsource_test_suite", true);
            Toast.makeText(context, "ironsource debug模式会在下次重新打开游戏时候生效", Toast.LENGTH_LONG).show();
            return;
        }
        if ("showIronSourceTestSuite".equals(intent.getAction())) {
            if (SpHelper.getBoolean(context,"ironsource_test_suite")){
                if (!IronsourceInitManager.getInstance().isMgrInited()){
                    Toast.makeText(context, "ironsource还没有初始化完成", Toast.LENGTH_LONG).show();
                    return;
                }
                LevelPlay.setMetaData("is_test_suite", "enable");
                LevelPlay.launchTestSuite(context);
            }else{
                Toast.makeText(context, "请先调用setIronSourceTestSuite", Toast.LENGTH_LONG).show();
            }
            // Returning here keeps a show action from also reaching the adapter branch, which for
            // an ironsource adapter would set the flag and toast again.
            return;
        }

        // --- 启动适配器平台 测试套件
        if(AdapterDetector.detectAdapter().equals("max")) {
            AppLovinSdk.getInstance(SdkCore.getContext()).showMediationDebugger();
        } else if (AdapterDetector.detectAdapter().equals("admob")) {
            Toast.makeText(context, "admob testsuite已经移除,请添加设备gaid到admob白名单，然后使用ad inspector进行广告接入查看", Toast.LENGTH_LONG).show();
        }

            //ironsource的testsuite特殊处理
        if(AdapterDetector.detectAdapter().equals("ironsource")) {
            // This check stands apart from the max/admob chain; with an ironsource adapter it sets
            // the flag for the next launch, just like the first set action.
            SpHelper.putBoolean(context, "ironsource_test_suite", true);
            Toast.makeText(context, "ironsource debug模式会在下次重新打开游戏时候生效", Toast.LENGTH_LONG).show();
        }
        // ---------------- end
    }
}
