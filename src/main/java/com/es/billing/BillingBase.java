package com.es.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * One store's billing: buying, querying owned purchases, and sending purchases to the game
 * server's verification.
 */
public abstract class BillingBase {
    /**
     * Each store runs its own purchase flow. Results that come back as activity results arrive
     * through onActivityResult.
     */
    public abstract void buyProductWithId(Activity activity, String sku, String payload);

    public abstract boolean isProductDetailsSupported();

    public abstract void queryPurchases();

    public abstract void verifyFromServer(String purchaseData, String signature, String userId, String orderId);

    public abstract void verifyOver(String result);

    /**
     * A store whose purchase flow answers through activity results takes them here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty by default. A store holding connections overrides it.
     */
    public void onDestroy() {
    }
}
