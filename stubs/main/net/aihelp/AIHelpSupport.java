package net.aihelp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AIHelp's customer support, a service that is not served: it keeps the page that was
 * opened ("" is the desk's main page), the player's id, details and language; the desk's messages
 * to the player stay unread until the desk is opened; receiveMessage, a test's own call, is a
 * message from the desk.
 */
public class AIHelpSupport {
    private static final AtomicInteger unread = new AtomicInteger();
    private static String appId;
    private static volatile String openedEntry;
    private static volatile String userId;
    private static volatile String language;
    private static volatile Map<String, Object> userInfo = new HashMap<>();

    public interface UnreadMessageCallback {
        void onUnreadMessageCount(int count);
    }

    public static void init(Context context, String applicationId) {
        appId = applicationId;
    }

    public static void fetchUnreadMessageCount(UnreadMessageCallback callback) {
        callback.onUnreadMessageCount(appId == null ? 0 : unread.get());
    }

    public static void show(String entry) {
        openedEntry = entry == null ? "" : entry;
        unread.set(0);
    }

    public static void updateUserInfo(Map<String, Object> info) {
        userInfo = new HashMap<>(info);
    }

    public static void cleanUserInfo() {
        userInfo = new HashMap<>();
    }

    public static void login(String uid) {
        userId = uid;
    }

    public static void setLanguage(String languageCode) {
        language = languageCode;
    }

    public static void receiveMessage() {
        unread.incrementAndGet();
    }

    public static String openedEntry() {
        return openedEntry;
    }

    public static Map<String, Object> userInfo() {
        return userInfo;
    }

    public static String userId() {
        return userId;
    }

    public static String language() {
        return language;
    }
}
