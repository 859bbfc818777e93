/*
 * Builds DbCommand values in three shapes: raw SQL with a kind the caller chooses, a row insert
 * into a named table, and a callback that carries a data object. Each call makes a new command and
 * sets only its own shape's fields, so the others keep their defaults.
 */
package app.db;

import android.content.ContentValues;

import db.DbCallback;
import db.DbCommand;

public abstract class DbOrderFactory {

    public static DbCommand forSql(String sql, DbOrderType type) {
        DbCommand command = new DbCommand();
        command.type = type;
        command.sql = sql;
        return command;
    }

    public static DbCommand forInsert(String table, ContentValues values) {
        DbCommand command = new DbCommand();
        command.type = DbOrderType.ALYDBOrderTypeInsert;
        command.table = table;
        command.values = values;
        return command;
    }

    public static DbCommand forEvent(DbCallback callback, Object data) {
        DbCommand command = new DbCommand();
        command.type = DbOrderType.ALYDBOrderTypeCallback;
        command.callback = callback;
        command.data = data;
        return command;
    }
}
