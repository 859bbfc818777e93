/*
 * Keeps one SQLite event table behind a single worker thread. open builds the open helper and
 * starts the worker. submit posts each command to the worker's looper, so commands run one at a
 * time in the order they arrived. execute then inserts a row, hands the writable database to a
 * callback, or runs raw SQL. The listener map is concurrent, so register can run on any thread
 * while the worker reads it.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import app.listener.TableListener;
import app.settings.SettingsCache;
import app.util.Logger;

import db.DbCommand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The event table in SQLite, written by one worker thread that runs the submitted commands in
 * order. An insert tells the table's listener.
 */
public class SqliteEventStore implements EventStore {
    /**
     * Keyed by table name; a second register for the same table replaces the first listener.
     */
    private final Map<String, TableListener> listeners = new ConcurrentHashMap<>();
    private SQLiteOpenHelper helper;
    private Handler worker;

    @Override
    public void open(Context context, String dbName, int version) {
        helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + SettingsCache.TABLE_EVENTS
                        + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, type INTEGER,"
                        + " level INTEGER, date INTEGER, identifier TEXT, sendState TEXT DEFAULT '1',"
                        + " failtime INTEGER DEFAULT 0, extra_int INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A version change drops the events table and creates it empty, so stored events
                // do not survive an upgrade.
                db.execSQL("DROP TABLE IF EXISTS " + SettingsCache.TABLE_EVENTS);
                onCreate(db);
            }
        };
        // The worker survives repeated open calls, so this instance starts at most one thread,
        // while the helper is rebuilt each time.
        if (worker == null) {
            HandlerThread thread = new HandlerThread("aly_event_store");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
    }

    @Override
    public void register(String table, TableListener listener) {
        listeners.put(table, listener);
    }

    @Override
    public void submit(final DbCommand command) {
        // Before open there is no worker, so a command submitted then is dropped, not queued.
        if (worker == null) {
            return;
        }
        worker.post(new Runnable() {
            @Override
            public void run() {
                execute(command);
            }
        });
    }

    private void execute(DbCommand command) {
        try {
            // The database file is opened or created here on the worker, so onCreate and onUpgrade
            // also run on that thread.
            SQLiteDatabase db = helper.getWritableDatabase();
            switch (command.type) {
                case ALYDBOrderTypeInsert:
                    db.insert(command.table, null, command.values);
                    TableListener listener = listeners.get(command.table);
                    if (listener != null) {
                        // The listener runs synchronously on the worker, before the next queued
                        // command starts.
                        listener.onTrigger(command.table);
                    }
                    break;
                case ALYDBOrderTypeCallback:
                    command.callback.onDatabaseReady(command, db);
                    break;
                default:
                    // Any other command type is taken as raw SQL from command.sql.
                    db.execSQL(command.sql);
            }
        } catch (Throwable t) {
            // Each failure is logged and swallowed, so the worker goes on to the commands queued
            // after it.
            Logger.error("event store: " + t);
        }
    }
}
