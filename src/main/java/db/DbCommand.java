package db;

import android.content.ContentValues;

import app.db.DbOrderType;

/**
 * One order for the event store: a SQL statement, a row to insert, or a callback to run with the
 * database.
 */
public class DbCommand {
    public DbOrderType type;
    public String sql;
    public String table;
    public ContentValues values;
    public DbCallback callback;
    /**
     * Reaches the callback through the command it is handed with.
     */
    public Object data;
}
