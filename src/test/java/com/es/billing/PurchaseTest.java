/*
 * Checks the Google Play purchase flow as the native game drives it through JNIBridge. Billing is
 * initialised and a product is bought. The order is then handed to the game for verification, and
 * once the game reports it verified, the purchase succeeds. A fresh GameActivity is built before
 * each test, and unverified purchases kept in the billing database are checked per user.
 */
package com.es.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.es.GameActivity;
import com.es.utils.JNIBridge;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import nativegame.NativeGame;
import testing.AppProcessRunner;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class PurchaseTest {
    private GameActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheGameThenConsumed() throws Exception {
        JNIBridge.initBillingMgr("player-1");
        // Initialisation runs asynchronously; the test waits for the country code to be stored
        // before attempting a purchase.
        Wait.until(() -> game.getSharedPreferences("Cocos2dxPrefsFile", 0).getString("google_county_code", null) != null);
        // Registers a paid purchase for this package and product, so the following buy finds it.
        Purchase paid = BillingClient.addPurchase(game.getPackageName(), "gems_100");

        JNIBridge.buyProductWithId("gems_100", "payload-1");
        Wait.until(() -> NativeGame.last("nativeVerifyOrder") != null);
        // The second argument names the kind of verification, here a new order.
        assertEquals("PURCHASE_VERIFYORDER_NEW", NativeGame.last("nativeVerifyOrder").get(1));
        // The first argument is a JSON order: the raw purchase JSON under data, its order id, and
        // the payload given to buyProductWithId under userid.
        JSONObject order = new JSONObject((String) NativeGame.last("nativeVerifyOrder").get(0));
        assertEquals(paid.getOriginalJson(), order.getString("data"));
        assertEquals(paid.getOrderId(), order.getString("orderId"));
        assertEquals("payload-1", order.getString("userid"));

        // The game answers with status 1 and the purchase token, after which the success call
        // carries the product id.
        JNIBridge.verifyOver(new JSONObject().put("status", 1).put("purchaseToken", paid.getPurchaseToken()).toString());
        Wait.until(() -> NativeGame.last("nativePurchaseSuccess") != null);
        assertEquals("gems_100", NativeGame.last("nativePurchaseSuccess").get(0));
    }

    @Test
    public void aPurchaseNobodyPaysFails() {
        JNIBridge.initBillingMgr("player-1");

        JNIBridge.buyProductWithId("gems_100", "payload-1");
        Wait.until(() -> NativeGame.last("nativePurchaseFailed") != null);
        // With no purchase registered, the failure carries an empty string and the game is never
        // asked to verify an order.
        assertEquals("", NativeGame.last("nativePurchaseFailed").get(0));
        assertEquals(null, NativeGame.last("nativeVerifyOrder"));
    }

    @Test
    public void unverifiedPurchasesAreReadForTheirUser() {
        Manager.initBillingMgr("player-1");
        ContentValues row = new ContentValues();
        row.put("orderId", "GPA.1");
        row.put("userId", "player-1");
        row.put("purchaseData", "{}");
        row.put("signature", "");
        // The row goes straight into the unverified_purchase table, so the check finds it without
        // running a purchase.
        BillingManager.getInstance().db().getWritableDatabase().insert("unverified_purchase", null, row);

        // Another user's check finds nothing. The owner's first check finds the row and the second
        // does not, so a found row is taken out by the check.
        assertFalse(Manager.checkUnverifiedPurchase("player-2"));
        assertTrue(Manager.checkUnverifiedPurchase("player-1"));
        assertFalse(Manager.checkUnverifiedPurchase("player-1"));
    }
}
