package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

/**
 * Stand-in for Facebook's game request dialog: while a user is signed in the request goes to its
 * recipients; otherwise it is cancelled.
 */
public class GameRequestDialog {
    private FacebookCallback<Result> callback;

    public static class Result {
        private final List<String> recipients;

        Result(List<String> recipients) {
            this.recipients = recipients;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> requestCallback) {
        callback = requestCallback;
    }

    public void show(GameRequestContent content) {
        // No dialog appears here; the result is posted to the main thread at once instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AccessToken.getCurrentAccessToken() == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new Result(content.getRecipients()));
            }
        });
    }
}
