/*
 * Keeps purchases in a SQLite table keyed by order id, so that a user's rows can be read back and
 * single rows removed. getUnVerifiedPurchase turns a user's rows into BillingRecord objects, and
 * deleteOrder removes one row by order id. No method in this class inserts rows.
 */
package com.es.billing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Purchases the game server has not verified yet, by user.
 */
public class BillingDataBase extends SQLiteOpenHelper {
    private static final String TABLE = "unverified_purchase";

    public static class BillingRecord {
        public String orderId;
        public String purchaseData;
        public String signature;
    }

    public BillingDataBase(Context context) {
        // The version is 1 and onUpgrade is empty, so raising this number would leave the existing
        // table unchanged.
        super(context, "billing.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // orderId is the primary key, so SQLite refuses a second row with the same order id.
        db.execSQL("CREATE TABLE " + TABLE + " (orderId TEXT PRIMARY KEY, userId TEXT, purchaseData TEXT, signature TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<BillingRecord> getUnVerifiedPurchase(String userId) {
        ArrayList<BillingRecord> records = new ArrayList<>();
        // try-with-resources closes the cursor even when reading throws. The columns are read by
        // position 0 to 2, so this projection order must match the getString indexes below.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"orderId", "purchaseData", "signature"},
                "userId = ?", new String[]{userId}, null, null, null)) {
            while (cursor.moveToNext()) {
                BillingRecord record = new BillingRecord();
                record.orderId = cursor.getString(0);
                record.purchaseData = cursor.getString(1);
                record.signature = cursor.getString(2);
                records.add(record);
            }
        }
        // A user with no rows gets an empty list, never null.
        return records;
    }

    public void deleteOrder(String orderId) {
        getWritableDatabase().delete(TABLE, "orderId = ?", new String[]{orderId});
    }
}
