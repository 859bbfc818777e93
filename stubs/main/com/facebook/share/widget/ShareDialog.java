package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/**
 * Stand-in for Facebook's share dialog: a share goes through while a user is signed in, and is
 * cancelled otherwise; a photo without an image is an error. The answer goes to the callback last
 * registered on a share dialog, as Facebook's request code routes it.
 */
public class ShareDialog {
    private static FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> shareCallback) {
        callback = shareCallback;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Always true here; Facebook checks whether this content type can be shared on the device.
        return true;
    }

    public static void show(Activity activity, ShareContent content) {
        final FacebookCallback<Sharer.Result> answer = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (content instanceof SharePhotoContent) {
                for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                    if (photo.getBitmap() == null) {
                        answer.onError(new FacebookException("The photo has no image."));
                        return;
                    }
                }
            }
            if (AccessToken.getCurrentAccessToken() == null) {
                answer.onCancel();
            } else {
                answer.onSuccess(new Sharer.Result());
            }
        });
    }
}
