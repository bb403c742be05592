package androidx.fragment.app;

import accounts.AccountEntry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;

import app.accounts.AccountFilter;

import com.welriren.mobilebanking.model.accounts.GenericAccountResult;

import java.util.ArrayList;
import java.util.List;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: as the base of app.input's overlays, it holds a view and its window; as the base of the
 * welcome widget's account loaders, a and b hold the session's business and retail models, u(out, types) adds the
 * entries of the loader's group, and c(types, out, results) adds one entry for each account of the results whose
 * product code holds one of the types and that out does not hold yet; as the base of the replay store's tables, a is
 * the database and b the table's name, r(cursor) maps a row (the table's own), h and k read the rows whose column holds
 * a value (the first, or all), g deletes them, and query (querySessions) reads the rows a selection picks.
 */
public class f_2 {
    private final View view;
    private final Window window;
    public Object a;
    public Object b;

    public f_2(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    public f_2() {
        this((View) null, (Window) null);
    }

    public f_2(SQLiteDatabase database, String table) {
        this((View) null, (Window) null);
        this.a = database;
        this.b = table;
    }

    /** The record of the cursor's current row; the table's subclass maps it. */
    public Object r(Cursor cursor) {
        throw new UnsupportedOperationException("This table maps no rows");
    }

    /** The first row whose column holds the value, mapped, or null. */
    public final Object h(String column, String value) {
        List rows = query(column + " = ?", new String[] {value}, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row of the table whose column holds the value, mapped. */
    public static List k(f_2 table, String column, String value) {
        return table.query(column + " = ?", new String[] {value}, null, null);
    }

    /** Deletes the rows whose column holds the value. */
    public final int g(String column, String value) {
        return ((SQLiteDatabase) a).delete((String) b, column + " = ?", new String[] {value});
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
        try (Cursor cursor = ((SQLiteDatabase) a).query((String) b, null, selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                rows.add(r(cursor));
            }
        }
        return rows;
    }

    /** The view this overlay stands for. */
    public final View n() {
        return view;
    }

    public void u(ArrayList accounts, List output) {
    }

    public static void c(List types, List out, List results) {
        for (Object result : results) {
            GenericAccountResult account = (GenericAccountResult) result;
            if (types.stream().anyMatch(new AccountFilter(account, 0)) && out.stream().noneMatch(new AccountFilter(account, 1))) {
                out.add(new AccountEntry(account.getAccountNumber()));
            }
        }
    }
}
