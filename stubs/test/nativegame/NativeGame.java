/*
 * Every shadowed method goes through record, which appends to one static list that both shadow
 * classes share and nothing here empties; calls and last work on a copy, so a reader never sees it
 * change under them.
 */
package nativegame;

import com.es.facebook.FBManager;
import com.es.utils.JNIBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game's C++, the host program, which is not rebuilt: Robolectric shadows of the
 * native methods of JNIBridge and FBManager that record each call with its arguments.
 */
public class NativeGame {
    private static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());

    private static void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
    }

    /** Each call as its method's name followed by its arguments. */
    public static List<List<Object>> calls() {
        // Copying a synchronized list iterates over it, so its lock has to be held by hand.
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The arguments of the last call of the method, or null if it was not called. */
    public static List<Object> last(String name) {
        List<List<Object>> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).get(0).equals(name)) {
                // For calls ("a", 1), ("b"), ("a", 2), last("a") gives [2].
                return all.get(i).subList(1, all.get(i).size());
            }
        }
        return null;
    }

    @Implements(JNIBridge.class)
    public static class Bridge {
        @Implementation
        protected static void nativeSetStringForKey(String key, String value) {
            record("nativeSetStringForKey", key, value);
        }

        @Implementation
        protected static void nativeOnNetworkON(int netType) {
            record("nativeOnNetworkON", netType);
        }

        @Implementation
        protected static void nativeOnNetworkOFF() {
            record("nativeOnNetworkOFF");
        }

        @Implementation
        protected static void nativePurchaseFailed(String orderId) {
            record("nativePurchaseFailed", orderId);
        }

        @Implementation
        protected static void nativePurchaseSuccess(String orderId) {
            record("nativePurchaseSuccess", orderId);
        }

        @Implementation
        protected static void nativeAfterShowPrivacy() {
            record("nativeAfterShowPrivacy");
        }

        @Implementation
        protected static void nativeAiHelpUnreadMsgCountData(String data) {
            record("nativeAiHelpUnreadMsgCountData", data);
        }

        @Implementation
        protected static void nativeOnAdmobResult(int code, String tag) {
            record("nativeOnAdmobResult", code, tag);
        }

        @Implementation
        protected static void dispatchCustomEvent(String key, String data) {
            record("dispatchCustomEvent", key, data);
        }

        @Implementation
        protected static void nativeVerifyOrder(String orderId, String data) {
            record("nativeVerifyOrder", orderId, data);
        }

        @Implementation
        protected static void nativeAllowPermission(int allow) {
            record("nativeAllowPermission", allow);
        }

        @Implementation
        protected static void nativeOnRewardedVideoLoadSuccess() {
            record("nativeOnRewardedVideoLoadSuccess");
        }

        @Implementation
        protected static void nativeGoogleLoginSuccess(String json) {
            record("nativeGoogleLoginSuccess", json);
        }

        @Implementation
        protected static void nativeGoogleLoginFailed(String reason) {
            record("nativeGoogleLoginFailed", reason);
        }
    }

    @Implements(FBManager.class)
    public static class Facebook {
        @Implementation
        protected static void nativeLoginSuccess() {
            record("nativeLoginSuccess");
        }

        @Implementation
        protected static void nativeLoginFailed(String error) {
            record("nativeLoginFailed", error);
        }

        @Implementation
        protected static void nativeInsertInfo(String key, String value) {
            record("nativeInsertInfo", key, value);
        }

        @Implementation
        protected static void nativeSendInviteSuccess(String ids) {
            record("nativeSendInviteSuccess", ids);
        }

        @Implementation
        protected static void nativeSendMessageFailed() {
            record("nativeSendMessageFailed");
        }

        @Implementation
        protected static void nativeSendMessageSuccess() {
            record("nativeSendMessageSuccess");
        }
    }
}
