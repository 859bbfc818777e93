package db;

import android.database.sqlite.SQLiteDatabase;

import cursor.CursorWrapper;

/**
 * Work handed to the event store's thread; the store calls onDatabaseReady with its database.
 */
public interface DbCallback {
    /**
     * Each callback is handed the command it answers, so one callback can serve several commands.
     */
    void onQueryResult(DbCommand command, CursorWrapper cursor);

    void onExecuteResult(DbCommand command, boolean result);

    void onDatabaseReady(DbCommand command, SQLiteDatabase database);
}
