package com.es.analytis;

import android.app.Activity;

import com.es.utils.JNIBridge;
import com.es.utils.PackageReflection;

import net.aihelp.AIHelpSupport;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.util.HashMap;

/**
 * Customer support through AIHelp: its start with the app's id, the unread messages' count for
 * the game, the desk's pages, and the player it serves.
 */
public class PluginAIHelpImpl extends PluginAIHelp {

    @Override
    public void init(Activity activity) {
        // The app id comes from the string resource named aiHelp_app_id.
        AIHelpSupport.init(activity, PackageReflection.getRClassStringRes("aiHelp_app_id"));
    }

    @Override
    public void fetchUnreadMsgCount() {
        // The count arrives on AIHelp's thread. It reaches native as a string, on the GL thread.
        AIHelpSupport.fetchUnreadMessageCount(count ->
                Cocos2dxHelper.runOnGLThread(() -> JNIBridge.nativeAiHelpUnreadMsgCountData(String.valueOf(count))));
    }

    /**
     * Opens the desk at the FAQ entry; an empty id opens its main page.
     */
    @Override
    public void show(String faqId) {
        AIHelpSupport.show(faqId);
    }

    @Override
    public void updateUserInfo(HashMap<String, Object> map) {
        // The map is handed to AIHelp as it is.
        AIHelpSupport.updateUserInfo(map);
    }

    @Override
    public void cleanUserInfo() {
        AIHelpSupport.cleanUserInfo();
    }

    @Override
    public void loginWithUserId(String uid) {
        AIHelpSupport.login(uid);
    }

    @Override
    public void setLanguage(String language) {
        AIHelpSupport.setLanguage(language);
    }
}
