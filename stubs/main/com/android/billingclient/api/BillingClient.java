package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Google Play Billing, which is not served: a billing client against one local Play
 * account. Nothing is ever paid unless a test's own call adds a purchase (addPurchase); a purchase
 * flow for a product without one ends as cancelled. Callbacks arrive on the main thread.
 */
public class BillingClient {
    private static final List<Purchase> account = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String PRODUCT_DETAILS = "fff";
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with no listener or enablePendingPurchases call; Play Billing's build()
         * throws in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The test's own call: the account pays for one purchase of the product, which the next
     * purchase flow for it delivers and purchase queries return until it is consumed.
     */
    public static Purchase addPurchase(String packageName, String productId) {
        Purchase purchase = new Purchase(packageName, productId, "GPA." + UUID.randomUUID(),
                UUID.randomUUID().toString(), System.currentTimeMillis());
        synchronized (account) {
            account.add(purchase);
        }
        return purchase;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always reports OK, through the main looper; onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.PRODUCT_DETAILS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    /**
     * Returns OK at once and shows no purchase screen; the outcome arrives only through the
     * listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductId();
        post(() -> {
            for (Purchase purchase : owned(ProductType.INAPP)) {
                if (purchase.getProducts().contains(productId) && !purchase.delivered) {
                    purchase.delivered = true;
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(purchase);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
                    return;
                }
            }
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        });
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        post(() -> {
            boolean consumed;
            synchronized (account) {
                consumed = account.removeIf(purchase -> purchase.getPurchaseToken().equals(params.getPurchaseToken()));
            }
            consumeListener.onConsumeResponse(result(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
        });
    }

    /**
     * Every requested id gets details, whether known or not; Play Billing returns only products
     * set up for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId()));
        }
        post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * Subscriptions, or any type other than INAPP, come back as an empty list.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = owned(params.getProductType());
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * The account's country is the device's.
     */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
        post(() -> configListener.onBillingConfigResponse(result(BillingResponseCode.OK),
                new BillingConfig(Locale.getDefault().getCountry())));
    }

    private static List<Purchase> owned(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(productType)) {
            synchronized (account) {
                purchases.addAll(account);
            }
        }
        return purchases;
    }
}
