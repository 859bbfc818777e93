package app.storage;

import android.content.Context;

import app.listener.TableListener;

import db.DbCommand;

public interface EventStore {
    /**
     * Submit before open is dropped by the SQLite store, without a log.
     */
    void open(Context context, String dbName, int version);

    void register(String table, TableListener listener);

    /**
     * Runs the command on the store's own thread, after those submitted before it.
     */
    void submit(DbCommand command);
}
