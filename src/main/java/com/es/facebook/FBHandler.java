/*
 * Connects a Cocos2d-x game to the Facebook SDK for login, profile fetch, app-event and purchase
 * logging, game requests and sharing. Results go back through the static native methods on
 * FBManager, mostly posted to the GL thread with Cocos2dxHelper.runOnGLThread. Invite and share
 * calls are two-step: the public method stores its arguments in instance fields and posts a
 * Message to the Handler built in init, and the Handler then calls the matching ...Show method
 * with those fields. Each login or dialog setup creates a new CallbackManager, which
 * getCallbackManager then returns.
 */
package com.es.facebook;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.es.analytis.PluginAdjust;
import com.es.analytis.PluginAppsFlyer;
import com.es.utils.BaseConfig;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class FBHandler {
    /**
     * Created lazily on the first getInstance call and reused after that; the posting methods
     * write their arguments into this object's fields.
     */
    private static FBHandler instance = null;

    /**
     * Set only by init, so init must run before sendFriendMessage, shareToFriends or
     * shareToFriendsImage, which send to it.
     */
    private Handler handler;
    /**
     * Replaced by login and by each dialog method, so it always holds the manager tied to the most
     * recent registration.
     */
    private CallbackManager callbackManager = null;
    private String TAG = "FBHandler";

    /**
     * These fields carry arguments from a posting method to the Handler. The Handler reads
     * whatever values are current when it runs, so a second call made before dispatch replaces the
     * first call's values.
     */
    private String title;
    private String content;
    private String url;
    private String desc;
    private String image;
    private String bigTitle;
    private String actionStr;

    public static FBHandler getInstance() {
        if (instance == null) {
            instance = new FBHandler();
        }
        return instance;
    }

    /**
     * Creates a manager only if none exists yet; otherwise it returns the one set up by the latest
     * login or dialog.
     */
    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that calls init, so the ...Show
     * methods run on that thread. The application argument is not read.
     */
    @SuppressLint("HandlerLeak")
    public void init(final Application application) {
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The what codes match the posting methods: 1 from sendFriendMessage, 2 from
                // shareToFriends, 3 from shareToFriendsImage.
                switch (msg.what) {
                    case 1:
                        sendFriendMessageShow(title, content, friends);
                        break;
                    case 2:
                        shareToFriendsShow(title, desc, url, image);
                        break;
                    // Case 3 falls into default, which only breaks, so the outcome is the same as
                    // having its own break.
                    case 3:
                        shareToFriendsImageShow(title, desc, url, image);
                    default:
                        break;
                }
            }
        };
    }

    public boolean isLogin() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Copies every top-level JSON value into a Bundle as a string, so the number 4.99 becomes
     * "4.99". For "bingo_purchase", for example {"price":"4.99","currency":"USD"}, it reports
     * revenue to Adjust, reports the purchase to AppsFlyer when IS_HOLA is set, and logs a
     * Facebook purchase of 4.99 USD. Any other name is logged as a plain event with the whole
     * bundle. If params is not valid JSON, the stack trace is printed and nothing is logged.
     */
    public void logEvent(String name, String params) {
        try {
            JSONObject jso = new JSONObject(params);
            Iterator<String> keys = jso.keys();
            Bundle bundle = new Bundle();
            while(keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, jso.get(key).toString());
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(Cocos2dxActivity.getContext());
            if (name.equals("bingo_purchase")) {
                // These reads have no defaults, so a missing key yields null here.
                String currencyStr = bundle.getString("currency");
                String priceStr = bundle.getString("price");
                PluginAdjust.getInstance().revenueEvent(priceStr, currencyStr);
                if (BaseConfig.IS_HOLA) {
                    String idStr =bundle.getString("id");
                    String typeStr =bundle.getString("type");
                    PluginAppsFlyer.getInstance().purchaseEvent(idStr, typeStr, priceStr, currencyStr);
                }
                BigDecimal price = new BigDecimal(priceStr);
                Currency currency = null;
                try {
                    currency = Currency.getInstance(currencyStr);
                } catch (IllegalArgumentException e) {
                    currency = Currency.getInstance(Locale.getDefault());
                    e.printStackTrace();
                }
                logger.logPurchase(price, currency);
            } else {
                logger.logEvent(name, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same path as logEvent, but missing keys take defaults and AppsFlyer gets more
     * purchase detail. For example, {"price":"1.99","quantity":"2"} becomes 1.99 USD with id "0",
     * quantity 2, validated true and an empty orderId.
     */
    public void logEventThird(String name, String params) {
        try {
            JSONObject jso = new JSONObject(params);
            Iterator<String> keys = jso.keys();
            Bundle bundle = new Bundle();
            while(keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, jso.get(key).toString());
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(Cocos2dxActivity.getContext());
            if (name.equals("bingo_purchase")) {
                String currencyStr = bundle.getString("currency", "USD");
                String priceStr = bundle.getString("price", "0");
                PluginAdjust.getInstance().revenueEvent(priceStr, currencyStr);
                if (BaseConfig.IS_HOLA) {
                    String idStr =bundle.getString("id", "0");
                    String typeStr =bundle.getString("type", "");
                    String contentIdStr =bundle.getString("contentId", "");
                    // Values were stored with putString, so they are read as strings and parsed.
                    int quantity =Integer.parseInt(bundle.getString("quantity", "1"));
                    // parseBoolean gives true only for "true" in any letter case, so any other
                    // stored text marks the purchase as not validated.
                    boolean validated =Boolean.parseBoolean(bundle.getString("validated", "true"));
                    String orderIdStr =bundle.getString("orderId", "");
                    PluginAppsFlyer.getInstance().purchaseEventThird(idStr, typeStr, priceStr, currencyStr, contentIdStr, quantity, validated, orderIdStr);
                }
                BigDecimal price = new BigDecimal(priceStr);
                Currency currency = null;
                try {
                    currency = Currency.getInstance(currencyStr);
                } catch (IllegalArgumentException e) {
                    currency = Currency.getInstance(Locale.getDefault());
                    e.printStackTrace();
                }
                logger.logPurchase(price, currency);
            } else {
                logger.logEvent(name, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If a token already exists, the login dialog is skipped and the profile is fetched directly.
     * Otherwise it registers the callback on a fresh CallbackManager first, so the result of the
     * permission request has a listener to reach.
     */
    public void login() {
        AccessToken currentAB = AccessToken.getCurrentAccessToken();
        if (currentAB != null) {
            sendFacebookRequest(currentAB);
        } else {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult v) {
                    sendFacebookRequest(AccessToken.getCurrentAccessToken());
                }

                @Override
                public void onCancel() {
                    Cocos2dxHelper.runOnGLThread(()-> {
                        FBManager.nativeLoginFailed("User Cancelled");
                    });
                }

                @Override
                public void onError(FacebookException error) {
                    Cocos2dxHelper.runOnGLThread(()-> {
                        FBManager.nativeLoginFailed(error.toString());
                    });
                }
            });
            // Asks for friend-list and email read permissions; the result comes back through the
            // callback registered above.
            LoginManager.getInstance().logInWithReadPermissions(Cocos2dxHelper.getActivity(), Arrays.asList("user_friends", "email"));
        }
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Fetches id, name and email for the token's user. On success it first passes the token and
     * then each returned field to nativeInsertInfo, and only after that posts nativeLoginSuccess,
     * so native code already holds every value when success arrives. A Graph error is posted as
     * nativeLoginFailed with its message.
     */
    public void sendFacebookRequest(AccessToken currentAB) {
        GraphRequest request = GraphRequest.newMeRequest(currentAB,
                (object, response) -> {
                    FacebookRequestError error = response.getError();
                    if (error != null) {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                FBManager.nativeLoginFailed(error.getErrorMessage());
                            }
                        });
                    } else {
                        // The insert calls run directly on the request callback's thread; only the
                        // success notice is posted to the GL thread.
                        FBManager.nativeInsertInfo("token", AccessToken.getCurrentAccessToken().getToken());
                        Iterator<String> keys = object.keys();
                        while(keys.hasNext()) {
                            String key =  keys.next();
                            FBManager.nativeInsertInfo(key, object.optString(key));
                        }
                        Cocos2dxHelper.runOnGLThread(()-> {
                            FBManager.nativeLoginSuccess();
                        });
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        GraphRequestBatch requestBatch = new GraphRequestBatch(request);
        // The timeout is in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
        requestBatch.setTimeout(30 * 1000);
        requestBatch.executeAsync();
    }

    private String friends;
    /**
     * Only stores the arguments and posts what 1; the dialog opens when the Handler runs
     * sendFriendMessageShow.
     */
    public void sendFriendMessage(String title, String content, String friends) {
        Message msg = Message.obtain();
        msg.what = 1;
        instance.title = title;
        instance.content = content;
        instance.friends = friends;
        instance.handler.sendMessage(msg);
    }

    /**
     * An empty friends string opens a game request filtered to people who do not use the app.
     * Otherwise the string is split on commas, so "11,22" becomes the recipients ["11","22"]. On
     * success, the recipient ids are joined back with commas and sent to nativeSendInviteSuccess.
     * Cancel and error both report nativeSendMessageFailed. The title argument is not read.
     */
    public void sendFriendMessageShow(String title, String content, String friends) {
        GameRequestContent.Builder requestContentBuilder;
        GameRequestContent requestContent;
        if (friends.equals("")) {
            requestContentBuilder = new GameRequestContent.Builder()
                    .setMessage(content)
                    .setFilters(GameRequestContent.Filters.APP_NON_USERS);

            requestContent = requestContentBuilder.build();
        } else {
            List<String> list = Arrays.asList(friends.split(","));
            requestContentBuilder = new GameRequestContent.Builder()
                    .setMessage(content)
                    .setRecipients(list);
            requestContent = requestContentBuilder.build();
        }
        callbackManager = CallbackManager.Factory.create();
        GameRequestDialog requestDialog = new GameRequestDialog(Cocos2dxHelper.getActivity());
        requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                List<String> invitedIds = result.getRequestRecipients();
                StringBuilder builder = new StringBuilder();
                // A comma goes after every id except the last, so ["11","22"] gives "11,22" and an
                // empty list gives "".
                for (int i = 0; i < invitedIds.size(); i++) {
                    builder.append(invitedIds.get(i));
                    if (i < invitedIds.size() - 1) {
                        builder.append(",");
                    }
                }
                String idsStr = builder.toString();
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendInviteSuccess(idsStr);
                });
            }

            @Override
            public void onCancel() {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }

            @Override
            public void onError(FacebookException error) {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }
        });
        requestDialog.show(requestContent);
    }

    // 分享链接
    public void shareToFriends(String bigTitle, String title, String desc, String url, String image, String actionStr) {
        Message msg = Message.obtain();
        msg.what = 2;
        instance.bigTitle = bigTitle;
        instance.title = title;
        instance.desc = desc;
        instance.url = url;
        instance.image = image;
        instance.actionStr = actionStr;
        instance.handler.sendMessage(msg);
    }

    /**
     * Same as shareToFriends but posts what 3, so the Handler runs shareToFriendsImageShow
     * instead.
     */
    public void shareToFriendsImage(String bigTitle, String title, String desc, String url, String image, String actionStr) {
        Message msg = Message.obtain();
        msg.what = 3;
        instance.bigTitle = bigTitle;
        instance.title = title;
        instance.desc = desc;
        instance.url = url;
        instance.image = image;
        instance.actionStr = actionStr;
        instance.handler.sendMessage(msg);
    }

    // 分享需要显示的分享图片
    public void shareToFriendsImageShow(String title, String desc, String url, String image) {
        String filePath = Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath() + "/res/" + image;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(Cocos2dxHelper.getActivity());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageSuccess();
                });
            }

            @Override
            public void onCancel() {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }

            @Override
            public void onError(FacebookException error) {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }
        });
        // The photo content is shown only when the SDK reports that it can show that content type;
        // otherwise the method returns without notifying native code.
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            ShareDialog.show(Cocos2dxHelper.getActivity(), sharePhotoContent);
        }
    }

    // 分享链接到页面
    public void shareToFriendsShow(String title, String desc, String url, String image) {
        ShareLinkContent sharePhotoContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(Cocos2dxHelper.getActivity());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageSuccess();
                });
            }

            @Override
            public void onCancel() {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }

            @Override
            public void onError(FacebookException error) {
                Cocos2dxHelper.runOnGLThread(()-> {
                    FBManager.nativeSendMessageFailed();
                });
            }
        });
        // The link content is shown only when the dialog reports that it supports that type;
        // otherwise nothing is shown and native code gets no result.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(Cocos2dxHelper.getActivity(), sharePhotoContent);
        }
    }
}
