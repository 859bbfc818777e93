/*
 * Wraps one Cursor set by setCursor, and every getter reads the current row. A caller calls
 * moveToFirst, loops while hasRow with moveToNext, and calls close at the end.
 */
package cursor;

import android.database.Cursor;

/**
 * A cursor read row by row: hasRow stays true until the cursor moves past its last row.
 */
public class CursorWrapper {
    private Cursor cursor;

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean hasRow() {
        // A null cursor or a cursor with zero rows counts as having no row.
        return cursor != null && cursor.getCount() > 0 && !cursor.isAfterLast();
    }

    /**
     * Throws NullPointerException if setCursor was never called.
     */
    public void moveToFirst() {
        cursor.moveToFirst();
    }

    public void moveToNext() {
        cursor.moveToNext();
    }

    public int getInt(int column, int defaultValue) {
        return cursor.isNull(column) ? defaultValue : cursor.getInt(column);
    }

    public Object getValue(String column) {
        int index = cursor.getColumnIndex(column);
        // An unknown column or an SQL NULL gives null instead of throwing.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public String getString(String column) {
        // getValue returns only a String or null, so this cast cannot fail.
        return (String) getValue(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
