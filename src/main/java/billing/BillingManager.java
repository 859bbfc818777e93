/*
 * Reports Google Play in-app purchases through PurchaseReporter from a lazily created singleton.
 * connect builds a BillingClient whose update listener reports every purchase in a successful
 * update. It then queries existing INAPP purchases, reports those in PURCHASED state, and starts
 * the connection with callbacks that only log in debug mode. The static playerId is sent with each
 * report and may be null.
 */
package billing;

import app.util.Logger;
import app.session.AnalysisController;
import purchase.PurchaseReporter;

import android.content.Context;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Iterator;
import java.util.List;

public class BillingManager {

	/**
	 * Created on the first getInstance call; later calls return it and ignore their context
	 * argument.
	 */
	private static BillingManager instance = null;

	Context context;
	BillingClient billingClient;
	public static String playerId = null;

	private BillingManager(Context context) {

		// A null context falls back to the context held by AnalysisController.
		if (context == null) {
			this.context = AnalysisController.getInstance().getContext();
		} else {
			this.context = context;
		}
	}

	public static BillingManager getInstance(Context context) {

		if (instance == null) {
			instance = new BillingManager(context);
		}

		return instance;
	}

	public void connect() {

		billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {



            @Override
			public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
				if (ALYSDKConstant.debugMode) {
					Logger.log("onPurchasesUpdated：getResponseCode = " + billingResult.getResponseCode());
				}
				// Response code 0 is the billing library's OK code; a failed result or a null list
				// reports nothing.
				if (billingResult.getResponseCode() ==  (0) && purchases != null) {
					for (Iterator it = purchases.iterator(); it.hasNext(); ) {
						Purchase purchase = (Purchase) it.next();
						// A missing playerId is only logged in debug mode; the report is still
						// sent with null.
						if (playerId == null) {
							if (ALYSDKConstant.debugMode) {
								Logger.log("taSdk支付自动上报参数中 " + "playerId = null");
							}
						}
						PurchaseReporter.report(playerId, purchase.getOriginalJson(), purchase.getSignature());

					}
				}
			}
		}).enablePendingPurchases().build();

		// Only one-time in-app products are queried here, not subscriptions.
		QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build();
		billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {


            @Override
			public void onQueryPurchasesResponse(BillingResult result, List purchases) {
				if (result.getResponseCode() ==  (0) && purchases != null) {

					for (Iterator it = purchases.iterator(); it.hasNext(); ) {
						Purchase purchase = (Purchase) it.next();

						// Purchases in other states, such as pending, are skipped here, while the
						// update listener reports each purchase whatever its state.
						if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
							if (playerId == null) {
								if (ALYSDKConstant.debugMode) {
									Logger.log("taSdk支付自动上报参数中 " + "playerId = null");
								}
							}
							PurchaseReporter.report(playerId, purchase.getOriginalJson(), purchase.getSignature());
						}

					}

				}
			}
		});

		//连接
		billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (ALYSDKConstant.debugMode) {
                    Logger.log("onBillingSetupFinished");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (ALYSDKConstant.debugMode) {
                    Logger.log("onBillingServiceDisconnected");
                }
            }
        });

	}

	public void disconnect() {

		// Only the field is cleared; a later connect builds a fresh client.
		if (billingClient != null) {
			billingClient = null;
		}
	}

}
