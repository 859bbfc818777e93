package com.es.analytis;

import android.app.Activity;

import com.es.utils.JNIBridge;
import com.es.utils.PackageReflection;

import net.aihelp.AIHelpSupport;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Customer support through AIHelp: its start with the app's id, and the unread messages' count
 * for the game.
 */
public class PluginAIHelpImpl extends PluginAIHelp {

    @Override
    public void init(Activity activity) {
        AIHelpSupport.init(activity, PackageReflection.getRClassStringRes("aiHelp_app_id"));
    }

    @Override
    public void fetchUnreadMsgCount() {
        AIHelpSupport.fetchUnreadMessageCount(count ->
                Cocos2dxHelper.runOnGLThread(() -> JNIBridge.nativeAiHelpUnreadMsgCountData(String.valueOf(count))));
    }
}
