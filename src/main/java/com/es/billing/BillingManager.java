/*
 * A lazily created singleton that owns the billing implementation and its purchase database, and
 * forwards game calls to them. The market name is read by reflection from BillingImpl.MARKET when
 * the instance is first built. init(Context) then creates the database and the implementation.
 * Until init runs, buyItem, queryPurchase, verifyOver and checkUnverifiedPurchase do nothing or
 * return false. onDestroy releases both objects, so a later init builds fresh ones.
 */
package com.es.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.es.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BillingManager {
    /**
     * Forwards activity results to the current billing implementation, and returns true even when
     * no implementation exists.
     */
    PreferenceManager.OnActivityResultListener resultListener = (int requestCode, int resultCode, Intent data) -> {
        if (this.billing != null) {
            this.billing.onActivityResult(requestCode, resultCode, data);
        }
        return true;
    };
    public PreferenceManager.OnActivityResultListener getResultListener() {
        return resultListener;
    }
    private static BillingManager instance;
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
            instance.initMarket();
        }
        return instance;
    }

    public static final String MARKET_GOOGLE = "Google Play";
    public static final String MARKET_AMAZON = "Amazon";
    public static final String MARKET_HUAWEI = "Huawei";

    private BillingBase billing = null;

    private BillingDataBase billingDb = null;

    public BillingDataBase db() {
        return billingDb;
    }

    private String _Market = "";
    private String _userId = null;
    public String getMarket() { return _Market; }

    public void init(Context c) {
        if (billingDb == null) {
            billingDb = new BillingDataBase(c);
        }
        if (billing == null) {
            try {
                // Created through its Context constructor by reflection. Any failure is only
                // logged and billing stays null, so later purchase calls do nothing.
                billing = BillingImpl.class.getConstructor(Context.class).newInstance(c);
            } catch (Exception e) {
                LogUtils.e(e, "");
            }
        }
    }

    public void initMarket() {
        try {
            Field field = BillingImpl.class.getField("MARKET");
            _Market = (String)field.get(null);
            // Only when MARKET equals the Huawei name is a static no-arg init invoked on
            // BillingImpl; with the Google Play value shown, this branch is skipped.
            if (isHuawei()) {
                Method method = BillingImpl.class.getMethod("init");
                method.invoke(null);
            }
        } catch (Exception e) {
            LogUtils.e(e, "");
            return;
        }
    }

    public void buyItem(Activity a, String sku, String payload) {
        if (billing != null) {
            billing.buyProductWithId(a, sku, payload);
        }
    }

    public void queryPurchase() {
        if (billing != null) {
            billing.queryPurchases();
        }
    }

    public void onDestroy() {
        if (billing != null) {
            billing.onDestroy();
            billing = null;
        }
        if (billingDb != null) {
            billingDb.close();
            billingDb = null;
        }
    }

    public boolean isGoogle() { return _Market.equals(MARKET_GOOGLE); }
    public boolean isAmazon() { return _Market.equals(MARKET_AMAZON); }
    public boolean isHuawei() { return _Market.equals(MARKET_HUAWEI); }

    public void verifyOver(final String result) {
        if (billing != null) {
            billing.verifyOver(result);
        }
    }

    public boolean checkUnverifiedPurchase(String userId) {
        // The latest non-empty id is remembered, so a later call with null or an empty id reuses
        // it. If no id was ever given, the method returns false.
        if (userId != null && userId.length() > 0) {
            _userId = userId;
        }
        if (_userId == null) {
            return false;
        }
        if (billing != null && billingDb != null) {
            ArrayList<BillingDataBase.BillingRecord> ret = billingDb.getUnVerifiedPurchase(_userId);
            if (ret != null && ret.size() != 0) {
                // Each call submits only the first record that has purchase data, then returns
                // true. With this BillingImpl, that four-argument call deletes the record's order
                // from the database.
                for (BillingDataBase.BillingRecord record : ret) {
                    if (record.purchaseData != null) {
                        billing.verifyFromServer(record.purchaseData, record.signature, _userId, record.orderId);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
