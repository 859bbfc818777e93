package com.es.facebook;

/**
 * Static entry points for game code; each method forwards to the FBHandler singleton, which does
 * the Facebook work. The native declarations are how results return: FBHandler posts most of them
 * to the GL thread, but calls nativeInsertInfo directly from the profile request callback.
 */
public class FBManager {

    public static void login() {
        FBHandler.getInstance().login();
    }

    public static boolean isLogin() {
        return FBHandler.getInstance().isLogin();
    }

    /**
     * The ids string is a comma-separated recipient list; an empty string opens a request aimed at
     * people who do not use the app.
     */
    public static void inviteFriends(String title, String content, String ids) {
        FBHandler.getInstance().sendFriendMessage(title, content, ids);
    }

    public static void facebookLogEvent(String name, String params) {
        FBHandler.getInstance().logEvent(name, params);
    }

    public static void facebookLogEventThird(String name, String params) {
        FBHandler.getInstance().logEventThird(name, params);
    }

    public static void shareToFriends(String bigTitle, String title, String desc, String url, String image, String actionStr) {
        FBHandler.getInstance().shareToFriends(bigTitle, title, desc, url, image, actionStr);
    }

    public static void shareToFriendsImage(String bigTitle, String title, String desc, String url, String image, String actionStr) {
        FBHandler.getInstance().shareToFriendsImage(bigTitle, title, desc, url, image, actionStr);
    }

    public static void logout() {
        FBHandler.getInstance().logout();
    }

    /**
     * Implemented in native code and called by FBHandler. For each login, nativeInsertInfo runs
     * once for the token and once for each profile field before nativeLoginSuccess.
     */
    public static native void nativeLoginSuccess();
    public static native void nativeLoginFailed(String error);
    public static native void nativeInsertInfo(String key, String value);
    public static native void nativeSendInviteSuccess(String ids);
    public static native void nativeSendMessageFailed();
    public static native void nativeSendMessageSuccess();
}
