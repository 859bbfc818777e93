/*
 * Command kinds: DbOrderFactory tags inserts and callbacks, and forSql accepts any kind.
 */
package app.db;

public enum DbOrderType {
    ALYDBOrderTypeResetSendState,
    ALYDBOrderTypeInsert,
    ALYDBOrderTypeCallback
}
