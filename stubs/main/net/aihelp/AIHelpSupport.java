package net.aihelp;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AIHelp's customer support, a service that is not served: the support desk's
 * messages to the player stay unread until read; receiveMessage, a test's own call, is a message
 * from the desk.
 */
public class AIHelpSupport {
    private static final AtomicInteger unread = new AtomicInteger();
    private static String appId;

    public interface UnreadMessageCallback {
        void onUnreadMessageCount(int count);
    }

    public static void init(Context context, String applicationId) {
        appId = applicationId;
    }

    public static void fetchUnreadMessageCount(UnreadMessageCallback callback) {
        callback.onUnreadMessageCount(appId == null ? 0 : unread.get());
    }

    public static void receiveMessage() {
        unread.incrementAndGet();
    }
}
