package androidx.fragment.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: the base of the replay store's tables. database is the database and tableName the
 * table's name, mapRow(cursor) maps a row (the table's own), findFirst and findAll read the rows whose column holds a
 * value (the first, or all), deleteWhere deletes them, and query (querySessions) reads the rows a selection picks.
 */
public class SqliteTable {
    public final SQLiteDatabase database;
    public final String tableName;

    public SqliteTable(SQLiteDatabase database, String tableName) {
        this.database = database;
        this.tableName = tableName;
    }

    /** The record of the cursor's current row; the table's subclass maps it. */
    public Object mapRow(Cursor cursor) {
        throw new UnsupportedOperationException("This table maps no rows");
    }

    /** The first row whose column holds the value, mapped, or null. */
    public final Object findFirst(String column, String value) {
        List rows = query(column + " = ?", new String[] {value}, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row of the table whose column holds the value, mapped. */
    public static List findAll(SqliteTable table, String column, String value) {
        return table.query(column + " = ?", new String[] {value}, null, null);
    }

    /** Deletes the rows whose column holds the value. */
    public final int deleteWhere(String column, String value) {
        return database.delete(tableName, column + " = ?", new String[] {value});
    }

    /** The rows the selection picks (all of them when it is null), in the given order, mapped. */
    public final List querySessions(String selection, String[] selectionArgs, String orderBy) {
        return query(selection, selectionArgs, orderBy);
    }

    /** The rows the selection picks (all of them when it is null), in the given order, mapped. */
    public final List query(String selection, String[] selectionArgs, String orderBy) {
        return query(selection, selectionArgs, orderBy, null);
    }

    private List query(String selection, String[] selectionArgs, String orderBy, String limit) {
        List rows = new ArrayList();
        try (Cursor cursor = database.query(tableName, null, selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                rows.add(mapRow(cursor));
            }
        }
        return rows;
    }
}
