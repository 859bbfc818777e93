/*
 * Connects the game to the Play Billing client. It opens a service connection, loads product
 * details, launches purchase flows, sends each completed purchase to native code for verification,
 * and consumes the purchase once the verification result comes back. A purchase travels
 * buyProductWithId, then a details query if the product is not cached, then launchBillingFlow,
 * onPurchasesUpdated, handlePurchase and verifyFromServer into native code. It returns through
 * verifyOver and consumeAsync to a native success or failure callback. The token-keyed mPurchases
 * map ties these steps together, currentStatus carries the verification outcome into the consume
 * callback, and every request passes through executeServiceRequest, which reconnects first when
 * the service is down.
 */
package com.es.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.es.analytis.HolaLog;
import com.es.billing.google.Security;
import com.es.utils.JNIBridge;
import com.es.utils.LangUtils;
import com.es.utils.LogUtils;
import com.google.common.collect.ImmutableList;

import R.Crypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The instance is registered as the client's purchases listener, so every launched flow reports
 * back into onPurchasesUpdated.
 */
public class BillingImpl extends BillingBase implements PurchasesUpdatedListener {
    private static final String TAG = "BillingGoogle";
    public static final String MARKET = "Google Play";

    /**
     * Holds the last status read from a verification result in verifyOver, and is 0 until then or
     * when the result has no status. The consume callback reports failure whenever it is negative,
     * even if consumption itself succeeded.
     */
    private int currentStatus;

    /**
     * A reference to BillingClient
     **/
    private BillingClient mBillingClient;

    /**
     * Purchases by purchase token.
     */
    private final Map<String, Purchase> mPurchases = new HashMap<>();
    /**
     * Response code of the most recent setup attempt; it stays -1 until the first
     * onBillingSetupFinished.
     */
    private int mBillingClientResponseCode = -1;


    /**
     * Set true only by a setup that answers OK and set false on disconnect; executeServiceRequest
     * reads it to decide whether to reconnect before running a request.
     */
    private boolean mIsServiceConnected;

    /**
     * Details caches keyed by product id, filled by the query methods. buyProductWithId launches
     * straight from them when the id is present, so a second purchase of the same product skips
     * the query.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    private Map<String, ProductDetails> mProductDetailsMap = new HashMap<>();

    /**
     * Used only for the package name written into the verification payload; the client itself is
     * built on the Cocos2d-x activity.
     */
    private Context mContext;

    /**
     * Tokens to be consumed.
     */
    private Set<String> mTokensToBeConsumed;
    /**
     * Activity that both builds the client and hosts every launched purchase flow, whatever
     * activity buyProductWithId receives.
     */
    private final Activity mActivity;

    /**
     * Payload from the latest buyProductWithId, which handlePurchase sends as the user id. It
     * applies to whichever purchase is handled next, including ones found by queryPurchases.
     * Before any purchase it is null and the userid key is left out of the payload.
     */
    private String mPayload;

    public BillingImpl(Context context) {
        Log.d(TAG, "Creating Billing client.");
        this.mContext = context;
        mActivity = Cocos2dxHelper.getActivity();
        // Pending purchases are enabled on the client, yet handlePurchase ignores any purchase not
        // in the PURCHASED state.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        Log.d(TAG, "Starting setup.");

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        startServiceConnection(() -> {
            Log.d(TAG, "Setup successful. Querying inventory.");
            // After setup, owned purchases are read again so that ones left unverified or
            // unconsumed go through handlePurchase, and then the billing country is stored.
            queryPurchases();
            saveBillingCountyCode();
        });
    }

    /**
     * Executes a service request. If the service is not currently connected, attempts to connect
     * to the service and then execute the request.
     *
     * @param runnable The request to execute.
     */
    private void executeServiceRequest(Runnable runnable) {
        // When connected, the request runs at once on the caller's thread. Otherwise it is handed
        // to startServiceConnection and runs only if that setup answers OK, so a failed reconnect
        // drops it with no callback.
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            startServiceConnection(runnable);
        }
    }

    /**
     * Start a purchase flow
     */
    public void initiatePurchaseFlow(final SkuDetails skuDetails) {
        // The flow's outcome does not come back here; it arrives through onPurchasesUpdated.
        executeServiceRequest(() -> {
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails).build();
            mBillingClient.launchBillingFlow(mActivity, purchaseParams);
        });
    }

    /**
     * Builds a flow for a single product from ProductDetails; buyProductWithId takes this path
     * when isProductDetailsSupported returns true.
     */
    public void initiatePurchaseFlow(final ProductDetails productDetails) {
        executeServiceRequest(() -> {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    .build()
                    );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        });
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the UI.
     */
    private void onQueryPurchasesFinished(BillingResult result, List<Purchase> purchases) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (mBillingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }

        Log.d(TAG, "Query inventory was successful.");
        // Update the UI and purchases inventory with new list of purchases
        onPurchasesUpdated(result, purchases);
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // Delegates to Security.verifyPurchase with a fixed key string, and an IOException
            // makes the check return false.
            return Security.verifyPurchase("BASE64_PUBLIC_KEY_PLACEHOLDER", signedData, signature);
        } catch (IOException e) {
            Log.e(TAG, "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    /**
     * Calls mBillingClient directly instead of going through executeServiceRequest, so it needs a
     * live client; queryPurchases calls it from inside its INAPP purchase callback.
     */
    public boolean areSubscriptionsSupported() {
        BillingResult billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public void buyProductWithId(Activity activity, String sku, String payload) {
        // The payload is stored first, so it is in place whether the flow launches now or after a
        // details query.
        mPayload = payload;
        // Takes the ProductDetails path when the feature check passes and the SkuDetails path
        // otherwise. In either path, a cache miss queries that one id as INAPP, and the Single
        // query launches the flow when details return. If that query fails or returns nothing, no
        // flow starts and native code gets no failure callback.
        if (isProductDetailsSupported()) {
            if (mProductDetailsMap.containsKey(sku)) {
                ProductDetails productDetail = mProductDetailsMap.get(sku);
                initiatePurchaseFlow(productDetail);
            } else {
                ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sku)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build());
                queryProductDetailsAsyncSingle(productList);
            }
        } else {
            if (mSkuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = mSkuDetailsMap.get(sku);
                initiatePurchaseFlow(skuDetails);
            } else {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                querySkuDetailsAsyncSingle(skuList, BillingClient.SkuType.INAPP);
            }
        }

    }

    /**
     * Consumes a verified purchase by token and reports the outcome to native code. No method here
     * removes tokens from mTokensToBeConsumed, so each token is consumed at most once per
     * instance.
     */
    public void consumeAsync(final String purchaseToken) {
        // If we've already scheduled to consume this token - no action is needed (this could happen
        // if you received the token when querying purchases inside onReceive() and later from
        // onActivityResult()
        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(purchaseToken)) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }
        mTokensToBeConsumed.add(purchaseToken);

        // Generating Consume Response listener
        final ConsumeResponseListener onConsumeListener = (result, purchaseToken1) -> {
            Log.d(TAG, "Consumption finished. Purchase: " + purchaseToken1 + "\n"
                    + "result: " + result.getResponseCode());
            // Looks up the purchase that handlePurchase stored under this token, so the native
            // callback can receive its first product id.
            Purchase purchase = mPurchases.get(purchaseToken1);
            // Native callbacks are queued on the Cocos2d-x GL view so they run on its GL thread
            // rather than on the billing callback thread.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
                // A negative verification status overrides the consume result. For example,
                // verifyOver with status -1 still consumes the purchase, but native code receives
                // nativePurchaseFailed; with status 0 or 1 the consume response code decides.
                if (currentStatus < 0) {
                    JNIBridge.nativePurchaseFailed(purchase.getProducts().get(0));
                    return;
                }
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    JNIBridge.nativePurchaseSuccess(purchase.getProducts().get(0));
                } else {
                    JNIBridge.nativePurchaseFailed(purchase.getProducts().get(0));
                }
            });

            Log.d(TAG, "End consumption flow.");
        };

        Runnable consumeRequest;

        // As we don't know which SKU we want to consume we just execute consume request by
        // purchase token
        consumeRequest = () -> {
            // Generating consumeParams
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build();

            mBillingClient.consumeAsync(consumeParams, onConsumeListener);
        };
        executeServiceRequest(consumeRequest);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroying the manager.");
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    @Override
    public boolean isProductDetailsSupported() {
        // Queries a feature named by a fixed string and treats every response code except -2 as
        // support, errors included; that result picks the ProductDetails path in buyProductWithId.
        BillingResult billingResult = mBillingClient.isFeatureSupported("fff");
        return billingResult.getResponseCode() != -2;
    }

    /**
     * Handles updated purchases and notifies invalid or canceled purchase.
     *
     * @param purchases List of updated purchases if present.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        // OK with a null list falls through to the last branch and is reported as a failure. Every
        // failure here calls nativePurchaseFailed with an empty product id, because no purchase is
        // known at this point.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> JNIBridge.nativePurchaseFailed(""));
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> JNIBridge.nativePurchaseFailed(""));
        }
    }

    /**
     * Prefetch variant that only caches the returned details; nothing is launched and a failed
     * query is ignored.
     */
    public void queryProductDetailsAsync(List<QueryProductDetailsParams.Product> productIds) {
        Runnable queryRequest = () -> {
            // queryProductDetailsAsync is an asynchronous call that will notify when the query
            // operation finishes.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productIds)
                            .build();
            mBillingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {
                        // Process the result
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (ProductDetails productDetails : productDetailsList) {
                                mProductDetailsMap.put(productDetails.getProductId(), productDetails);
                            }
                        }
                    });
        };
        executeServiceRequest(queryRequest);
    }

    /**
     * Purchase variant used by buyProductWithId. It caches each returned product and launches a
     * flow for it, so a list holding one id starts one flow.
     */
    public void queryProductDetailsAsyncSingle(List<QueryProductDetailsParams.Product> productIds) {
        Runnable queryRequest = () -> {
            // queryProductDetailsAsync is an asynchronous call that will notify when the query
            // operation finishes.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productIds)
                            .build();
            mBillingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {
                        // Process the result
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (ProductDetails productDetails : productDetailsList) {
                                mProductDetailsMap.put(productDetails.getProductId(), productDetails);
                                initiatePurchaseFlow(productDetails);
                            }
                        }
                    });
        };
        executeServiceRequest(queryRequest);
    }

    @Override
    public void queryPurchases() {
        // Reads owned INAPP purchases. When that query answers OK and subscriptions are supported,
        // it also starts a SUBS query whose callback appends its results into the same
        // purchasesList.
        Runnable queryToExecute = () -> {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchasesList) -> {
                long time = System.currentTimeMillis();
                // If there are subscriptions supported, we add subscription rows as well
                Log.i(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && areSubscriptionsSupported()) {
                    QueryPurchasesParams subscriptionQueryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build();
                    mBillingClient.queryPurchasesAsync(
                            subscriptionQueryPurchasesParams,
                            (subscriptionBillingResult, subscriptionPurchasesList) -> {
                                Log.i(TAG, "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - time) + "ms");

                                if (subscriptionBillingResult.getResponseCode()
                                        == BillingClient.BillingResponseCode.OK) {
                                    purchasesList.addAll(subscriptionPurchasesList);
                                } else {
                                    Log.e(TAG, "Got an error response trying to query subscription purchases");
                                }
                            });
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Skipped subscription purchases query since they are not supported");
                } else {
                    Log.w(TAG, "queryPurchases() got an error response code: " + billingResult.getResponseCode());
                }
                // Runs for every outcome of the INAPP query. onQueryPurchasesFinished drops non-OK
                // results and otherwise passes the list to onPurchasesUpdated, so owned purchases
                // take the same handlePurchase path as new ones.
                onQueryPurchasesFinished(billingResult, purchasesList);
            });
        };

        executeServiceRequest(queryToExecute);
    }

    /**
     * Queries Google Play Billing for sku details and returns result according to the listener passed.
     */
    public void querySkuDetailsAsync(List<String> skuList, String itemType) {
        // SkuDetails counterpart of queryProductDetailsAsync: it caches results by SKU and
        // launches nothing.
        Runnable queryRequest = () -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(itemType);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                            }
                        }
                    });
        };
        executeServiceRequest(queryRequest);
    }

    /**
     * Caches each returned SKU and launches a flow for it; if the query fails or returns nothing,
     * no purchase starts.
     */
    public void querySkuDetailsAsyncSingle(List<String> skuList, String itemType) {
        Runnable queryRequest = () -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(itemType);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                initiatePurchaseFlow(skuDetails);
                            }
                        }
                    });
        };
        executeServiceRequest(queryRequest);
    }

    /**
     * Fetches the billing country and stores it with Cocos2dxHelper.setStringForKey under
     * google_county_code. Nothing is written when the result is not OK or the config is null, so
     * an earlier value stays. It calls the client directly, so it expects a connected client; the
     * constructor runs it from the setup success callback.
     */
    public void saveBillingCountyCode() {
        Log.d(TAG, "saveBillingCountyCode: " + 1);
        GetBillingConfigParams getBillingConfigParams = GetBillingConfigParams.newBuilder().build();
        mBillingClient.getBillingConfigAsync(getBillingConfigParams, (billingResult, billingConfig) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (billingConfig != null) {
                    String google_county_code = billingConfig.getCountryCode();
                    Cocos2dxHelper.setStringForKey("google_county_code", google_county_code);
                }
            }
        });
    }

    /**
     * Start a set up Billing Service.
     *
     * @param executeOnSuccess The runnable to execute after successful set up. Can be null.
     */
    public void startServiceConnection(final Runnable executeOnSuccess) {
        // Each call starts a new connection attempt, and the runnable runs at most once, only
        // after a setup that answers OK.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());

                // The billing client is ready. You can query purchases here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The flag is set before the runnable runs, so requests issued inside it go
                    // straight to the client instead of reconnecting again.
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
                // Recorded for OK and failure alike, after the runnable has run.
                mBillingClientResponseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Setup failed. Response code: " );
                // Only the flag is cleared here; the next executeServiceRequest starts the
                // reconnect.
                mIsServiceConnected = false;
            }
        });
    }

    @Override
    public void verifyFromServer(String purchaseData, String signature, String userId, String sku) {
        // BillingManager.checkUnverifiedPurchase uses this overload. It only deletes the stored
        // order for the given id from the billing database and sends nothing to native code.
        BillingManager.getInstance().db().deleteOrder(sku);
    }

    @Override
    public void verifyOver(String result) {
        JSONObject root = LangUtils.parseJsonObject(result);
        Log.d("BillingGoogle", root.toString());
        // Status is stored before consumeAsync so the consume callback can read it; a missing
        // status reads as 0 through optInt. A purchaseToken not in mPurchases leads to no consume
        // and no native callback.
        currentStatus = root.optInt("status");
        String purchaseToken = root.optString("purchaseToken");
        Purchase purchase = mPurchases.get(purchaseToken);
        Log.d(TAG, "verifyOver finished: " + purchaseToken + "\n" + purchase);
        if (null != purchase) {
            consumeAsync(purchase.getPurchaseToken());
        }
    }

    /**
     * Builds the JSON passed to native code as PURCHASE_VERIFYORDER_NEW. It holds the signed
     * purchase JSON and signature, a nested stringer with the current time under secret stored as
     * payments, the order id (passed in the parameter named sku), the package name, the purchase
     * token, and userid only when it is non-null.
     */
    public void verifyFromServer(final String purchaseData, String signature, String userId, String sku, String purchaseToken) {
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer.object()
                    .key("data").value(purchaseData)
                    .key("signature").value(signature);
            JSONStringer key = new JSONStringer();
            key.object();
            key.key("secret").value(System.currentTimeMillis());
            key.endObject();
            jsonStringer.key("payments").value(key);
            jsonStringer.key("orderId").value(sku);
            jsonStringer.key("packagename").value(mContext.getPackageName());
            jsonStringer.key("purchaseToken").value(purchaseToken);
            if(userId != null){
                jsonStringer.key("userid").value(userId);
            }
            jsonStringer.endObject();
            final String allData = jsonStringer.toString();
            // Queued on the GL view so nativeVerifyOrder runs on the GL thread; verifyOver later
            // carries the result back into this class.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
                JNIBridge.nativeVerifyOrder(allData, "PURCHASE_VERIFYORDER_NEW");
            });

        } catch (JSONException e) {
            // On a JSON error nothing is sent to native code, but the HolaLog report below still
            // runs.
            LogUtils.e(e, "Failed to construct Purchase Object");
        }
        HolaLog.getInstance().logReport(userId, purchaseData, signature);
    }

    /**
     * Handles the purchase: a newly purchased item is recorded and sent for server verification.
     *
     * @param purchase Purchase to be handled
     */
    private void handlePurchase(Purchase purchase) {
        // Only purchases in the PURCHASED state are recorded and sent for verification; any other
        // state is ignored.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            String token = purchase.getPurchaseToken();
            // A token already in mPurchases is skipped, so a purchase delivered both by the
            // startup query and by an update is verified once per instance.
            if (!mPurchases.containsKey(token)) {
                synchronized (mPurchases) {
                    mPurchases.put(token, purchase);
                }
                String orderId = purchase.getOrderId();
                // An empty order id is replaced by a hash of purchase time and developer payload
                // joined as text. For example, time 1700 with payload abc gives
                // Crypto.hashHex("1700abc"), so the same purchase always gets the same id.
                if (orderId.isEmpty()) {
                    String newOrderId = Crypto.hashHex(purchase.getPurchaseTime() + purchase.getDeveloperPayload());
                    Log.d(TAG, "newOrderId" + newOrderId);
                    orderId = newOrderId;
                }
                // mPayload from the latest buyProductWithId is sent as the user id.
                verifyFromServer(purchase.getOriginalJson(), purchase.getSignature(), mPayload, orderId, token);
            } else {
                Log.i(TAG, "purchase contains purchase for purchaseToken:" + token);
            }
        }
    }

}
